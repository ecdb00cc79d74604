/*
 * A () -> Unit callback that hands each invocation to the listener's onSkipClicked.
 */
package app.ui.permission

import app.permission.PermissionActionListener

class DismissAction(private val permissionHandler: PermissionActionListener) : () -> Unit {
    override fun invoke() {
        permissionHandler.onSkipClicked()
    }
}
