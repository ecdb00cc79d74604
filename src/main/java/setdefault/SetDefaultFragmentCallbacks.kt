package setdefault

/**
 * The fragment implements these and passes itself to the binding as tabState.
 */
interface SetDefaultFragmentCallbacks {
    fun onSkip()

    fun onSkipNext()

    /** The retry button after the browser list failed to load. */
    fun onRetry()
}
