/*
 * Forwards a click on the YouTube player screen to the activity's back-press handling.
 */
package app.torlelio.listeners

import android.view.View
import org.syretec.torlelio.activities.YoutubeViewPlayerActivity

class YoutubeBackClickListener(
    private val activity: YoutubeViewPlayerActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
