package app.state

/**
 * One-shot request to show the accountability-partner dialog when the onboarding screen opens:
 * 1 asks for it, 0 means nothing to show. OnBoardingFragment clears it when it shows the dialog.
 */
object OnboardingDialogState {
    var showAccountabilityDialog: Int = 0
}
