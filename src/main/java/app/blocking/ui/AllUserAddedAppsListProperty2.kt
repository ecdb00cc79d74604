/*
 * Kotlin property reference to the allUserAddedAppsList getter of InAppBrowserBlockingState, whose
 * get reads the value directly.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to InAppBrowserBlockingState.getAllUserAddedAppsList.
object AllUserAddedAppsListProperty2 : PropertyReference1Impl(
    InAppBrowserBlockingState::class.java,
    "getAllUserAddedAppsList",
    "getGetAllUserAddedAppsList()Lcom/airbnb/mvrx/Async;",
    0
) {
    /**
     * The receiver is cast without a check, so it must be an InAppBrowserBlockingState.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as InAppBrowserBlockingState).allUserAddedAppsList
}
