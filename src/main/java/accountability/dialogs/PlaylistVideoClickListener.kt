/*
 * Opens the player activity for a tapped playlist video, passing the video's id through the
 * activity's VideoIdArgs bundle.
 */
package accountability.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import splitties.bundle.with
import org.syretec.torlelio.activities.YoutubeViewPlayerActivity
import org.syretec.torlelio.model.GetYoutubePlaylistVideoObj

class PlaylistVideoClickListener(private val owner: Any) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The owner must be a YoutubePlaylistVideosDialog, which is the class that registers this
        // listener; any other type throws ClassCastException here.
        val dialog = owner as YoutubePlaylistVideosDialog
        val video = adapter.data[position] as GetYoutubePlaylistVideoObj
        val context = dialog.context
        val intent = Intent(context, YoutubeViewPlayerActivity::class.java)
        // A freshly built Intent has no extras, so a new Bundle is created, given the video id,
        // then installed with replaceExtras.
        var extras: Bundle? = intent.getExtras()
        if (extras == null) {
            extras = Bundle()
        }
        val videoIdArgs = YoutubeViewPlayerActivity.VideoIdArgs
        extras.with(videoIdArgs) { videoId = video.videoId }
        intent.replaceExtras(extras)
        context.startActivity(intent)
    }
}
