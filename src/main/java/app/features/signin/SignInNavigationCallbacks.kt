/*
 * Contract for skip, policy and terms actions; the sign-in fragment implements it.
 */
package app.features.signin

interface SignInNavigationCallbacks {
    fun onSkip(isSkipPressed: Boolean)
    fun onPolicy()
    fun onTerms()
}
