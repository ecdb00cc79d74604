/*
 * Property reference selecting requestedApData from InAppBrowserBlockingState, for use as a state
 * selector.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState

val RequestedApDataProperty = InAppBrowserBlockingState::requestedApData
