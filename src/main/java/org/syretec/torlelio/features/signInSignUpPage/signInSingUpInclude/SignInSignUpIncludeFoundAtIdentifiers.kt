package org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude

/** The screen that hosts the included sign-in panel. */
enum class SignInSignUpIncludeFoundAtIdentifiers {
    OPEN_FROM_SIGN_IN_ACTIVITY
}
