/*
 * Shows a player fragment for a video id read from the launching intent's extras. onCreate
 * inflates the layout, hides the action bar, then either finishes with an error toast when the id
 * is empty or, on first creation only, adds the fragment under a fixed tag. The image view and the
 * back button both go through a confirmation dialog that finds the fragment again by that tag.
 */
package org.syretec.torlelio.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras
import splitties.bundle.BundleSpec as ArgumentsStore
import app.ui.binding.ImageBindingBase
import app.blocker.prompts.DialogHelper
import org.syretec.torlelio.R
import app.toast.makeToastFromRes
import youtubeplayer.YoutubePlayerFragment

class YoutubeViewPlayerActivity : AppCompatActivity() {

    object VideoIdArgs : ArgumentsStore() {

        /**
         * Reads fall back to an empty string when the extra is absent, which onCreate treats as an
         * error.
         */
        private val videoIdDelegate = bundleOrDefault("")
        var mVideoIdObj by videoIdDelegate

        /** The name callers set the video id under; it is stored as [mVideoIdObj]. */
        var videoId: String
            get() = mVideoIdObj
            set(value) {
                mVideoIdObj = value
            }

    }

    lateinit var binding : ImageBindingBase

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        intent.withExtras(VideoIdArgs) {
            if (mVideoIdObj.isEmpty()) {
                makeToastFromRes(R.string.error_generic, this@YoutubeViewPlayerActivity, Toast.LENGTH_SHORT).show()
                finish()
            } else if (savedInstanceState == null) {
                YoutubePlayerFragment().apply fragment@{
                    videoId = mVideoIdObj
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.fragmentContainerView,this@fragment,"YoutubePlayerAttachFragment")
                        commit()
                    }
                }
            }
        }

        binding.imageView?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        DialogHelper.show(this, R.string.confirmation_exit_tutorial_player) { _ ->
            (supportFragmentManager.findFragmentByTag("YoutubePlayerAttachFragment") as YoutubePlayerFragment?)?.apply {
                val playerView = bindings.playerView
                // In the dialog callback, a missing view or a non-fullscreen player performs the
                // default back action, a fullscreen one only exits fullscreen, and an absent
                // fragment does nothing.
                if (playerView == null || !playerView.isFullScreen()) {
                    super.onBackPressed()
                } else {
                    playerView.fullScreenHelper.exitFullScreen(playerView)
                }
            }
        }
    }

}
