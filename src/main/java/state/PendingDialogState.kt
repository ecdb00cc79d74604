package state

/**
 * A dialog waiting to be shown on the setting screen: 1 when the partner use-type choice is still
 * to be asked, 0 when nothing is pending.
 */
object PendingDialogState {
    @Volatile
    var pendingFlag: Int = 0
}
