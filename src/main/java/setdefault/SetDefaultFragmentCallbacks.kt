package setdefault

/**
 * The fragment implements these and passes itself to the binding as tabState.
 */
interface SetDefaultFragmentCallbacks {
    fun onSkip()

    fun onSkipNext()
}
