package app.permission

/**
 * The choice the user makes on a permission screen: allow (go to the system setting) or skip.
 */
interface PermissionActionListener {
    fun onAllowClicked()

    fun onSkipClicked()
}
