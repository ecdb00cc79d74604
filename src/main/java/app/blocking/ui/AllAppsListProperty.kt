/*
 * Property reference selecting allAppsList from InAppBrowserBlockingState, for use as a state
 * selector.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState

val AllAppsListProperty = InAppBrowserBlockingState::allAppsList
