package app.blocklist.search

/**
 * Shows the fragment's non-cancelable dialog when invoked.
 */
class DialogShowLambda(
    val fragment: BlocklistWhitelistFragment
) : Function0<Unit> {
    /**
     * Passed as the confirm action of the long-sentence dialog.
     */
    override operator fun invoke() {
        fragment.showNonCancelableDialog()
    }
}
