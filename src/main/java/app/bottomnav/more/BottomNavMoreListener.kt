package app.bottomnav.more

/**
 * Receives taps on the More tab's entries, by the entry's itemId.
 */
fun interface BottomNavMoreListener {
    fun onItemClick(itemId: Int)
}
