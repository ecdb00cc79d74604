/*
 * Property reference object that reads selectAppPageTagList from InAppBrowserBlockingState. Its
 * get casts the receiver, so any other receiver type throws.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState
import kotlin.jvm.internal.PropertyReference1Impl

object SelectAppPageTagListRef : PropertyReference1Impl(
    InAppBrowserBlockingState::class.java,
    "getSelectAppPageTagList",
    "getGetSelectAppPageTagList()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as InAppBrowserBlockingState).selectAppPageTagList
}
