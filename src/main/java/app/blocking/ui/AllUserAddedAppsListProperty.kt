/*
 * Property reference selecting allUserAddedAppsList from InAppBrowserBlockingState, for use as a
 * state selector.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState

val AllUserAddedAppsListProperty = InAppBrowserBlockingState::allUserAddedAppsList
