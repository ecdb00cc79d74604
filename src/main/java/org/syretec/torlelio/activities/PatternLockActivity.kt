/*
 * Shows a pattern-lock screen that locks portrait orientation and logs a page-switch event when it
 * is created. It picks its title and shows or hides the message text depending on whether a
 * pattern password is already stored. It then reads the purpose from the intent extras and
 * configures the pattern view. The click and pattern listeners are each given this activity, which
 * keeps the pattern input, the purpose, the binding and the shake animation in its own fields.
 */
package org.syretec.torlelio.activities

import org.syretec.torlelio.R
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.torlelio.listeners.ActionClickListener
import app.torlelio.listeners.CloseClickListener
import app.torlelio.listeners.PatternLockCompleteListener
import app.ui.binding.PatternLockBindingBase
import app.analytics.AnalyticsLogger
import splitties.bundle.BundleSpec as ArgumentsStore
import splitties.bundle.bundleOrDefault as argumentOrDefault
import splitties.bundle.withExtras
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.CommonUtils

class PatternLockActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_PURPOSE = 0
    }

    lateinit var binding: PatternLockBindingBase
    /**
     * Loaded in onCreate; as a lateinit field it throws if it is read before that.
     */
    lateinit var animation: Animation
    var patternInput = ""
    /**
     * Overwritten in onCreate from PurposeHolder, where a missing extra gives 1, so this 0 holds
     * only until onCreate runs.
     */
    var openPurposeType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.lockPortraitOrientation(this)
        binding = PatternLockBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsLogger.logEvent("SwitchPage", AnalyticsLogger.buildOpenParams("PatternLockActivity"))
        animation = AnimationUtils.loadAnimation(this, R.anim.pattern_shake)
        // An empty stored pattern password means no pattern has been set yet, so a different title
        // is shown and the message text is hidden; otherwise the message text is shown and its
        // click goes to ActionClickListener.
        if (TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.isEmpty()) {
            binding.titleText?.text = resources.getText(2131888277)
            binding.messageText?.visibility = View.GONE
        } else {
            binding.titleText?.text = resources.getText(2131886988)
            binding.messageText?.visibility = View.VISIBLE
        }
        // withExtras exposes the intent extras through PurposeHolder for this block only; with no
        // extra present the delegate's default of 1 is used, not DEFAULT_PURPOSE.
        intent.withExtras(PurposeHolder) { openPurposeType = mOpenPurposeType }
        binding.messageText?.setOnClickListener(ActionClickListener(this, 0))
        binding.imageView?.setOnClickListener(CloseClickListener(this, 0))
        binding.patternLockView.setDotCount(3)
        // Dimension resources are floats in pixels, and toInt truncates them to whole pixels.
        binding.patternLockView.setDotNormalSize(resources.getDimension(2131100496).toInt())
        binding.patternLockView.setDotSelectedSize(resources.getDimension(2131100495).toInt())
        binding.patternLockView.setPathWidth(resources.getDimension(2131100497).toInt())
        binding.patternLockView.setAspectRatioEnabled(true)
        binding.patternLockView.setAspectRatio(2)
        binding.patternLockView.setViewMode(0)
        binding.patternLockView.setDotAnimationDuration(150)
        binding.patternLockView.setPathEndAnimationDuration(100)
        binding.patternLockView.setCorrectStateColor(ContextCompat.getColor(this, 2131035253))
        binding.patternLockView.setInStealthMode(false)
        binding.patternLockView.setTactileFeedbackEnabled(true)
        binding.patternLockView.setInputEnabled(true)
        // Registered last, once every appearance and input setting is in place.
        binding.patternLockView.addPatternLockListener(PatternLockCompleteListener(this))
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }

    /**
     * Typed view of the intent extras, where mOpenPurposeType is keyed by its property name and
     * falls back to 1 when it is absent.
     */
    object PurposeHolder : ArgumentsStore() {
        var mOpenPurposeType by argumentOrDefault(1)
    }
}
