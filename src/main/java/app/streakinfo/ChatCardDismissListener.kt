/*
 * When a dialog closes, hides the fragment's header card if a chat user name is stored, and shows
 * it otherwise.
 */
package app.streakinfo

import android.content.DialogInterface
import android.view.View
import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoFragment
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class ChatCardDismissListener(val fragment: StreakInfoFragment) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Does nothing when binding is null.
        fragment.binding?.headerCard?.visibility = if (TorleLioAppSharePref.CHAT_USERNAME.isNotEmpty()) View.GONE else View.VISIBLE
    }

}
