/*
 * Property reference object that reads selectedTabIndex from InAppBrowserBlockingState. Its get
 * returns that Int boxed as Any.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState
import kotlin.jvm.internal.PropertyReference1Impl

object SelectedTabIndexRef : PropertyReference1Impl(
    InAppBrowserBlockingState::class.java,
    "selectedTabIndex",
    "getSelectedTabIndex()I",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as InAppBrowserBlockingState).selectedTabIndex
}
