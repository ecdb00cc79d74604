package app.torlelio.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter as d_2
import org.syretec.torlelio.R
import org.syretec.torlelio.model.GetYoutubePlaylistVideoObj

/**
 * Binds playlist videos to rows with BaseQuickAdapter. Each row shows the video's name, and the
 * lock icon is hidden on every bind, so no row in this list shows a lock.
 */
class PlaylistVideoAdapter(layoutResId: Int, data: MutableList<GetYoutubePlaylistVideoObj>?) : d_2<GetYoutubePlaylistVideoObj, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: GetYoutubePlaylistVideoObj) {
        holder.setGone(R.id.lock_iv, true)
        holder.setText(R.id.name, item.videoName)
    }
}
