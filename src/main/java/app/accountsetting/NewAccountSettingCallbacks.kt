/*
 * Actions the account setting screen asks its host to perform.
 */
package app.accountsetting

interface NewAccountSettingCallbacks {
    fun showDialog()

    fun onManageSubscriptionClick()

    fun closeScreen()
}
