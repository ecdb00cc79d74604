/*
 * Shows the splash screen by inflating a frame layout, adding the splash fragment to its container
 * and playing a slide-up exit animation when the activity finishes.
 */
package org.syretec.torlelio.features.splashScreenPage

import belderel.TorleLioApiService
import android.os.Bundle
import androidx.fragment.app.commit
import app.splashscreen.SplashScreenFragment
import app.ui.binding.FrameInputBinding
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.ParentAppCompatActivity
import org.koin.android.ext.android.inject

class SplashScreenActivity : ParentAppCompatActivity() {
    private val apiCalls by inject<TorleLioApiService>()
    /**
     * The transition is set after super.finish() so it replaces the default close animation for
     * this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_up, R.anim.no_change_animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: FrameInputBinding = FrameInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.commit {
                // The fragment is tagged with its simple class name so it can be found by that tag
                // later.
                add(R.id.frameContainer, SplashScreenFragment(), SplashScreenFragment::class.java.simpleName)
            }

    }

}
