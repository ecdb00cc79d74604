package accountability.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import org.syretec.torlelio.activities.YoutubeViewPlayerActivity
import org.syretec.torlelio.model.GetYoutubePlaylistVideoObj

/**
 * Each method casts owner to the type it needs, so an owner of the wrong type throws
 * ClassCastException.
 */
class PlaylistVideoClickListener(private val owner: Any) : M3.b_2, N4.a_2.d_2 {

    override fun a(adapter: K3.d_2<*, *>, view: View, position: Int) {
        val dialog = owner as YoutubePlaylistVideosDialog
        val video = adapter.f[position] as GetYoutubePlaylistVideoObj
        val context = dialog.context
        val intent = Intent(context, YoutubeViewPlayerActivity::class.java)
        var extras: Bundle? = intent.getExtras()
        if (extras == null) {
            extras = Bundle()
        }
        val videoIdArgs = YoutubeViewPlayerActivity.VideoIdArgs
        try {
            videoIdArgs.a(extras)
            videoIdArgs.videoId = video.videoId
        } finally {
            videoIdArgs.a(null)
        }
        intent.replaceExtras(extras)
        context.startActivity(intent)
    }

    override fun b(timeUs: Long): Long {
        val metadata = owner as N4.s_2
        // Multiplying before dividing keeps sub-second precision: timeUs 2,500,000 with e 48,000
        // gives 120,000.
        return u5.J_2.j(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }
}
