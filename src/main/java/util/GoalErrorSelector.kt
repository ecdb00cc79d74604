package util

/**
 * Click callback. Its companion holds the code the main screen reads once to pick its default
 * tab, and ItemClickListener is the event that is handed each registered listener in turn.
 */
fun interface GoalErrorSelector {
    fun onClick()

    /** An event delivered to one listener; the listener type is up to the event. */
    fun interface ItemClickListener {
        fun invoke(selection: Any)
    }

    companion object {
        /** 0 when there is nothing to route; MainActivity resets it to 0 after routing. */
        @JvmStatic
        var errorCode: Int = 0
    }
}
