package app.tips

/**
 * Who guards the user's switches: nobody chosen yet, the user alone, or a friend.
 */
enum class BuddyType {
    NONE,
    OWN,
    HAVE_FRIEND
}
