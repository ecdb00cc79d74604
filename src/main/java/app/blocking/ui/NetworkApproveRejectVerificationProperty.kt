/*
 * Property reference selecting networkMessageApproveRejectVerification from
 * InAppBrowserBlockingState, for use as a state selector.
 */
package app.blocking.ui

import app.inappbrowser.state.InAppBrowserBlockingState

val NetworkApproveRejectVerificationProperty = InAppBrowserBlockingState::networkMessageApproveRejectVerification
