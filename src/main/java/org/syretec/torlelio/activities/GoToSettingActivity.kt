/*
 * Setup screen with a settings button, a skip link and a Lottie animation, which reports its
 * opening to two analytics services. onCreate inflates the container binding, logs an AppSetup
 * event and wires the button to ActivityClickListener. The skip link's visibility depends on user
 * status and device maker. A result with request code 8001 sends the app to its start screen.
 * onStart applies the container layout through the binding, so onCreate must assign binding first.
 */
package org.syretec.torlelio.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsClient
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.clevertap.android.sdk.CleverTapAPI
import app.ui.binding.ComposeContainerBinding
import listeners.ActivityClickListener
import listeners.SkipClickListener
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.json.JSONObject
import accessibility.MyAccessibilityServiceUtils
import app.blocker.prompts.CommonUtils as AppUtils
import helpers.ActivityUiUtils

class GoToSettingActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0;
    }

    /**
     * Nullable and only set inside the try block, so a failed lookup leaves it null and its later
     * uses are skipped.
     */
    private var skipButton: TextView? = null

    override fun finish() {
        super.finish()
        // The transition is set right after finish so that it applies to this close.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.debug("onActivityResult==>>" + requestCode)
        // Cleared on every result, whatever the request code.
        MyAccessibilityServiceUtils.prepared = false

        // Only 8001 navigates; any other code just logs and clears the flag.
        if (requestCode == 8001) {
            AppUtils.navigateToStartScreenWithAppContext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        ActivityUiUtils.setupWindow(this)
        // binding is lateinit and declared further down; it is assigned outside the try block.
        binding = ComposeContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Failures in view lookup or animation are logged rather than crashing the screen.
        try {

            // Report that this screen was opened
            kotlin.run {
                // One map feeds both services: it is turned into JSON through Gson for
                // AnalyticsClient and passed as is to CleverTap.
                val params = HashMap<String, Any>()
                params["open"] = "GoToSettingActivity"
                // Each service has its own catch, so a failure in one does not stop the other.
                try {
                    AnalyticsClient.getInstance().logEvent("AppSetup", JSONObject(Gson().toJson(params)))
                } catch (ex: Exception) {
                    AppLogger.error(ex)
                }
                try {
                    val cleverTapDefaultInstance =
                        CleverTapAPI.getDefaultInstance(BlockerApplication.getContext())
                    // getDefaultInstance may return null, in which case the event is simply not
                    // sent.
                    cleverTapDefaultInstance?.pushEvent("AppSetup", params)
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }

            val lottie_view = findViewById<LottieAnimationView>(R.id.goto_setting_lottie_anim)
            val gotoSettingButton = findViewById<Button>(R.id.gotoSetting_button)
            skipButton = findViewById<TextView>(R.id.txtSkip)

            // Skip is offered to returning users and on Xiaomi devices
            if (TorleLioAppSharePref.NEW_USER && !TorleLioAppSharePref.MOBILE_COMPANY_NAME.equals(
                    "xiaomi",
                    true
                )
            ) {
                // Example: a new user on a non-Xiaomi phone meets both conditions and sees no skip
                // link, while a new user on Xiaomi, or any returning user, sees it. The maker
                // check ignores case.
                skipButton?.visibility = View.GONE
            } else {
                skipButton?.visibility = View.VISIBLE
            }

            // The listener is attached even when the link is hidden.
            skipButton?.setOnClickListener(SkipClickListener)
            gotoSettingButton?.setOnClickListener(ActivityClickListener(this))
            lottie_view.playAnimation()
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    private lateinit var binding: ComposeContainerBinding
    override fun onDestroy() {
        super.onDestroy()
        // Sets a shared flag in the common utilities whenever this screen is torn down.
        AppUtils.isActivityDestroyed = true
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not just the first, so the layout is applied again each time the
        // screen comes back into view.
        ActivityUiUtils.applyContainerLayout(true, binding.flMainContainer, this@GoToSettingActivity)
    }
}
