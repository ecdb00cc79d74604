/*
 * Property reference selecting detectedAppsList, which AppsList collects to fill its lazy column.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState

val DetectedAppsProperty = InAppBrowserBlockingState::detectedAppsList
