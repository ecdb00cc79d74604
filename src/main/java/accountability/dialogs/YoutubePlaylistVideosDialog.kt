/*
 * Non-cancellable dialog that lists the videos of the first playlist it receives. Creation
 * inflates the binding and fills a PlaylistVideoAdapter from the first entry's videoList. Item
 * taps go to PlaylistVideoClickListener, which opens the player with the video's id. Taps on the
 * image view go to SignInClickListener2 with this dialog and code 1.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.torlelio.adapter.PlaylistVideoAdapter
import app.torlelio.listeners.SignInClickListener2
import logging.AppLogger
import app.ui.binding.RecyclerListBaseBinding
import org.syretec.torlelio.R
import org.syretec.torlelio.model.GetYoutubePlaylistVideoObj
import org.syretec.torlelio.model.GetYoutubePlaylistVideosData

class YoutubePlaylistVideosDialog(@JvmField val context: Context, private val playlistModels: MutableList<GetYoutubePlaylistVideosData>) : Dialog(context) {
    lateinit var binding: RecyclerListBaseBinding
    private var adapter: PlaylistVideoAdapter? = null
    private val videos: ArrayList<GetYoutubePlaylistVideoObj> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView or
        // the window throws.
        window?.requestFeature(1)
        binding = RecyclerListBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
        window?.setLayout(-1, -2)
        setCancelable(false)
        AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildOpenParams("NotFreeDisclaimerVideosDialog"))
        val recyclerView = binding.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(getContext())
        adapter = PlaylistVideoAdapter(R.layout.item_playlist_video, null)
        binding.recyclerView?.adapter = adapter
        // Defaults to empty, so when playlistModels is empty and first() throws
        // NoSuchElementException, the dialog shows an empty list.
        var list: List<GetYoutubePlaylistVideoObj> = ArrayList()
        try {
            list = playlistModels.first().videoList
        } catch (e: Exception) {
            AppLogger.error(e)
        }
        // Cleared before refilling, so a second onCreate does not append duplicate videos.
        videos.clear()
        videos.addAll(list)
        adapter?.setList(videos)
        adapter?.setOnItemClickListener(PlaylistVideoClickListener(this))
        binding.imageView?.setOnClickListener(SignInClickListener2(this, 1))
    }
}
