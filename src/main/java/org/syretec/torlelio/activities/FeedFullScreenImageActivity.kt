package org.syretec.torlelio.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsLogger
import app.torlelio.listeners.ImageLoadHideListener
import app.torlelio.listeners.SwitchingClickListener
import app.ui.binding.ZoomImageBinding
import com.bumptech.glide.Glide
import org.syretec.torlelio.R
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras

/**
 * Shows one feed image on its own, full screen, where it can be pinched to zoom. The close icon
 * finishes the page; without an image URL the page closes at once.
 */
class FeedFullScreenImageActivity : AppCompatActivity() {

    object Args : BundleSpec() {
        var mImageUrl by bundleOrDefault("")
    }

    lateinit var binding: ZoomImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_full_screen_image)
        AnalyticsLogger.logEvent("Other", AnalyticsLogger.buildOpenParams("FeedFullScreenImageActivity"))
        binding.icon.setOnClickListener(SwitchingClickListener(this, 0))

        val imageUrl = withExtras(Args) { mImageUrl }
        if (imageUrl.isEmpty()) {
            finish()
            return
        }
        // The progress overlay shows until the image arrives or fails.
        binding.actionBar.frame.visibility = View.VISIBLE
        binding.actionBar.progressBar.visibility = View.VISIBLE
        Glide.with(this)
            .load(imageUrl)
            .listener(ImageLoadHideListener(binding.actionBar.frame))
            .into(binding.zoomImage)
    }
}
