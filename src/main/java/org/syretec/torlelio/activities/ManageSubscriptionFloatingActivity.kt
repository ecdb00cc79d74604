/*
 * Runs a floating subscription-management screen that records why a user cancels, asks for the
 * purchase to be cancelled and reports the outcome. onCreate inflates the binding and wires
 * listeners that receive this activity. The companion's updateStateViews and submitCancelReason
 * both read that binding, so they depend on onCreate having run first. updateStateViews also
 * stores the chosen state in pendingState. submitCancelReason stores the rating in two analytics
 * services, then toggles views around the cancel request and opens a success or failure dialog
 * from its callback.
 */
package org.syretec.torlelio.activities

import analytics.AnalyticsClient
import analytics.EventProperties
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import belderel.TorleLioApiCalls
import com.clevertap.android.sdk.CleverTapAPI
import app.ui.binding.VideoFormBaseBinding
import accountability.dialogs.SuccessFailDialog
import java.util.Locale
import app.torlelio.listeners.CancelConfirmClickListener
import app.torlelio.listeners.CancelSubscriptionClickListener
import app.torlelio.listeners.CloseDialogClickListener
import app.torlelio.listeners.KeepSubscriptionClickListener
import app.torlelio.listeners.PlanRadioListener
import app.torlelio.listeners.YoutubePlayerInitListener
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.subscription.SubscriptionManager
import playerutils.FullScreenHelper
import app.blocker.prompts.CommonUtils

class ManageSubscriptionFloatingActivity : AppCompatActivity() {

    lateinit var binding: VideoFormBaseBinding
    val stateHandler: FullScreenHelper = FullScreenHelper(this)
    val billingHelper: SubscriptionManager = SubscriptionManager()
    /**
     * Stays -1 until updateStateViews stores a state here.
     */
    var pendingState: Int = -1

    /**
     * The rating goes both into the analytics client's profile and, when a CleverTap instance
     * exists, into the CleverTap profile, under the same key.
     */
    fun submitCancelReason(rating: Int) {
        val eventBuilder = EventProperties()
        // The escaped dollar makes the literal operation name $set, so the rating is stored on the
        // user's profile under "CancelSubPreReason".
        eventBuilder.addOperation(rating, "\$set", "CancelSubPreReason")
        val analyticsClient = AnalyticsClient.getInstance()
        analyticsClient.identify(eventBuilder)
        val cleverTapInstance: CleverTapAPI? = CleverTapAPI.getDefaultInstance(
            BlockerApplication.Companion.getAppContext()
        )
        if (cleverTapInstance != null) {
            val androidMap = mapOf(
                Pair("CancelSubPreReason", rating)
            )
            cleverTapInstance.pushProfile(androidMap)
        }
        // Called with false before the request, and the callback calls it again with true, so
        // whatever state it sets is reversed once the result arrives, success or failure.
        CommonUtils.toggleViewState(
           binding.section3, binding.pagerBinding.frame,false,binding.section2)
        // Passes the two preference constants as they stand. Only the Boolean result in the
        // callback chooses the dialog.
        TorleLioApiCalls().cancelGooglePurchase(
            TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME,
            TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN,
            { res ->
                CommonUtils.toggleViewState(
                    binding.section3,
                    binding.pagerBinding.frame,
                    true,
                    binding.section2
                )
                // On true, the success dialog is given a FeedbackFinishAction that carries the
                // rating. On false, it gets a CancelFinishAction without it.
                if (res) {
                    val cancelResponseSuccessViewStrings = resources.getText(R.string.cancel_response_success_view_B).toString()
                    SuccessFailDialog(
                        this,
                        cancelResponseSuccessViewStrings,
                        true,
                        FeedbackFinishAction(this, rating)
                    ).show()
                } else {
                    // show a fail popup
                    val cancelResponseFailedViewStrings = resources.getText(R.string.cancel_response_failed_view_B).toString()
                    SuccessFailDialog(
                        this,
                        cancelResponseFailedViewStrings,
                        false,
                        CancelFinishAction(this)
                    ).show()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492905)
        // Screen content comes from the inflated binding. The second setContentView replaces what
        // the first one set.
        binding = VideoFormBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A touch outside the floating window does not finish it, so it closes only through its
        // own listeners.
        setFinishOnTouchOutside(false)
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildOpenParams("ManageSubscriptionFloatingActivity")
        )
        binding.radioGroup?.setOnCheckedChangeListener(PlanRadioListener(this))
        binding.secondaryButton.setOnClickListener(CancelConfirmClickListener(this))
        binding.tertiaryButton.setOnClickListener(KeepSubscriptionClickListener(this, 0))
        binding.thumbnail?.setOnClickListener(CloseDialogClickListener(this))
        binding.section3.setOnClickListener(CancelSubscriptionClickListener(this))
    }

    companion object {
        const val DEFAULT_STATE = 0


        /**
         * Static entry point that listeners can call with the activity. It records the state
         * before changing any views.
         */
        fun updateStateViews(activity:ManageSubscriptionFloatingActivity , state: Int) {
            activity.pendingState = state
            // Only an "en" default language shows the video player. Every other language hides the
            // player and shows the title and subtitle instead.
            if(Locale.getDefault().getLanguage() == "en") {
                activity.binding.titleView?.visibility = View.GONE
                activity.binding.subtitleView?.visibility = View.GONE
                activity.binding.section3.visibility = View.GONE
                activity.binding.primaryButton.visibility = View.GONE
                activity.binding.section1.visibility = View.VISIBLE
                activity.binding.titleView.visibility = View.GONE
                // Registering the player view as a lifecycle observer lets it receive this
                // activity's lifecycle events. The init listener gets the same state.
                activity.lifecycle.addObserver(activity.binding.playerView)
                activity.binding.playerView?.initialize(
                    YoutubePlayerInitListener(
                        activity,
                        state
                    )
                )
            }else {
                activity.binding.titleView?.visibility = View.VISIBLE
                activity.binding.subtitleView?.visibility = View.VISIBLE
                activity.binding.primaryButton.visibility = View.GONE
                activity.binding.section3.visibility = View.GONE
                activity.binding.section1.visibility = View.VISIBLE
                activity.binding.playerView.visibility = View.GONE

                // Only states 2 and 5 set a title here. For example, state 3 on a French locale
                // shows the title view but leaves its text unchanged.
                when (state) {
                    2 -> {
                        val titleText = activity.resources.getText(2131886911)
                        activity.binding.titleView.setText(titleText)
                    }

                    5 -> {
                        val titleText = activity.resources.getText(2131887590)
                        activity.binding.titleView.setText(titleText)
                    }
                }
            }
        }
    }
}
