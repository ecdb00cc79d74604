package app.tips

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

/**
 * Who guards the user's switches: nobody chosen yet, the user alone, or a friend.
 */
enum class BuddyType(private val textRes: Int) {
    NONE(R.string.accountability_buddy),
    OWN(R.string.be_my_own_buddy),
    HAVE_FRIEND(R.string.connect_with_accountability_partner);

    /** The type's title, as the buddy choice cards and the own-buddy page show it. */
    val value: String
        get() = BlockerApplication.getAppContext().getString(textRes)
}
