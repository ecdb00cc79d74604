package app.feed.username

/**
 * Implemented by the dialog and bound to the layout through setSummaryData.
 */
interface FeedSetUserNameCallbacks {
    fun dismissWithCallback()
    fun submitUserName()

    /** The layout's confirm button submits the name. */
    fun onConfirm() = submitUserName()
}
