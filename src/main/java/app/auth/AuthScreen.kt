package app.auth

/**
 * Auth Screen State
 * Defines all possible authentication screen states
 */
enum class AuthScreen {
    SIGN_UP,
    SIGN_IN,
    WELCOME,
    FORGOT_PASSWORD,
    EMAIL_SENT
}
