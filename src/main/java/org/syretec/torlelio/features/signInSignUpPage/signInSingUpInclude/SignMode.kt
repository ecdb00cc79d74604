package org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude

/** Whether the included panel signs up a new account or signs in an existing one. */
enum class SignMode {
    SIGN_UP,
    SIGN_IN
}
