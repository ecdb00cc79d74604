package org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude

/** The mode the included sign-in panel opens in. */
enum class SignInSignUpIncludeDefaultUIIdentifiers {
    SIGN_UP,
    SIGN_IN
}
