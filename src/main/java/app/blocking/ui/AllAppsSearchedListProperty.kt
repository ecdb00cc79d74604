/*
 * Property reference selecting allAppsSearchedList from InAppBrowserBlockingState, for use as a
 * state selector.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState

val AllAppsSearchedListProperty = InAppBrowserBlockingState::allAppsSearchedList
