package org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude

/** A sign-in method the included panel starts by itself when it opens, if any. */
enum class SignInSignUpIncludeSignInMethodIdentifiers {
    NO_ACTION,
    GOOGLE_SIGN_IN,
    EMAIL_SIGN_IN
}
