package org.syretec.torlelio.activities

import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsLogger
import app.torlelio.listeners.AlertClickListener
import app.torlelio.listeners.AlertCloseListener
import app.ui.binding.ActionPairBinding
import org.syretec.torlelio.R

/**
 * Floating alert with the intent extras "alertTitle" and "alertMessage". The positive button acts
 * on "alertType" (1 and 2: the two steps of the help-me widget, 3: no internet, 4: a child's
 * uninstall request; see AlertClickListener); the second button only closes it.
 */
class AlertFlotingActivity : AppCompatActivity() {

    lateinit var binding: ActionPairBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must run before any content is set on the window.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_floting)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        supportActionBar?.hide()
        setFinishOnTouchOutside(false)
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildOpenParams(javaClass.simpleName))

        binding.titleText.text = intent.getStringExtra("alertTitle").orEmpty()
        binding.subtitleText.text = intent.getStringExtra("alertMessage").orEmpty()
        binding.primaryButton.setText(android.R.string.ok)
        binding.secondaryButton.setText(android.R.string.cancel)
        binding.primaryButton.setOnClickListener(AlertClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(AlertCloseListener(this, 0))
    }

    override fun onStart() {
        super.onStart()
        isShowing = true
    }

    override fun onStop() {
        super.onStop()
        isShowing = false
    }

    companion object {
        /** True while an alert is on screen, so a second one is not stacked on it. */
        @JvmStatic
        var isShowing: Boolean = false
    }
}
