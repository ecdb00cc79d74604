/*
 * Hosts the sign-in fragment shown at app start as a sheet that slides up from the bottom.
 * onCreate locks portrait, inflates the frame, logs an open event and adds the fragment. onStart
 * plays the slide-up animator on the container, and finish swaps in a slide-down exit.
 */
package org.syretec.torlelio.features.signInSignUpPage

import android.animation.AnimatorInflater
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.features.signin.SignInSignUpGlobalFragment2
import app.ui.binding.FrameSlotBinding
import org.syretec.torlelio.R

class SignInSignUpWhileAppStartActivity : AppCompatActivity() {
    lateinit var binding: FrameSlotBinding

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-down replaces the default closing animation.
        overridePendingTransition(
            R.anim.bottom_slide_down,
            R.anim.empty
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window enters with no animation because the slide-up comes from the animator in
        // onStart.
        this.overridePendingTransition(R.anim.empty, R.anim.bottom_slide_down)
        CommonUtils.lockPortraitOrientation(this)
        binding = FrameSlotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsLogger.logEvent(
            "AppSetup",
            AnalyticsLogger.buildOpenParams("SignInSignUpWhileAppStartActivity")
        )

        supportFragmentManager.beginTransaction()
            .add(
                binding.feedNavHostFragment.id,
                SignInSignUpGlobalFragment2(),
                "SignInSignUpGlobalFragment"
            )
            .commit()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the container slides up again whenever the screen returns to the
        // foreground.
        val animator =
            AnimatorInflater.loadAnimator(this, R.animator.bottom_slide_avg_half_up_interpolator)
        animator.setTarget(binding.feedNavHostFragment)
        animator.start()
    }
}
