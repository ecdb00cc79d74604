/*
 * Shows the intro premium screen: a feature list, prices fetched from RevenueCat offerings, and
 * buttons wired to listener classes. The purchase path runs through checkSignInThenPurchase, which
 * calls launchPremiumPurchase directly for a Firebase user. With no user, it starts an anonymous
 * sign-in and hands the result to SignInCompleteListener. launchPremiumPurchase opens
 * PremiumFlotingActivity for the annual plan and passes sourceLabel. onCreate and finish both
 * override the window transitions, so entry and exit use the same slide resource.
 */
package org.syretec.torlelio.activities

import app.analytics.AnalyticsLogger
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import app.billing.AnnualDiscountCalculator
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.blocker.prompts.CommonUtils
import app.ui.binding.ViewState
import app.torlelio.listeners.AlreadyPaidOrDismissClickListener
import app.torlelio.listeners.BackOrMoreInfoClickListener
import app.torlelio.listeners.MoreInfoClickListener
import app.torlelio.listeners.PurchaseOrBlockAction
import listeners.ScreenRetryClickListener
import listeners.SignInCompleteListener
import app.torlelio.listeners.TryForFreeClickListener
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import purchase.ProductId
import purchase.PurchaseOpenPurpose
import splitties.bundle.putExtras

class IntroPremiumPurchaseActivity : AppCompatActivity() {

    lateinit var binding: ViewState
    /**
     * Set in onCreate; checkSignInThenPurchase reads it, so calling that before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var auth: FirebaseAuth
    /**
     * Read only by launchPremiumPurchase, which forwards it unchanged as
     * mShowOnlySelectedPlanIdentifier.
     */
    var sourceLabel = ""

    companion object {
        const val NO_VALUE = 0

        /**
         * Static form that works on a given activity instance. The activity-scoped
         * addOnCompleteListener drops the listener when that activity stops, so a sign-in
         * finishing after that is not delivered.
         */
        @JvmStatic
        fun checkSignInThenPurchase(introPremiumActivity: IntroPremiumPurchaseActivity) {
            introPremiumActivity.apply {
                auth.currentUser?.let {
                    AppLogger.logDebug("sign in user exist")
                    launchPremiumPurchase()
                } ?: run {
                    auth.signInAnonymously()
                        .addOnCompleteListener(
                            this,
                            SignInCompleteListener(this)
                        )
                }
            }
        }
    }

    /** Buys straight away for a signed-in user, after an anonymous sign-in otherwise. */
    fun checkSignInThenPurchase() = checkSignInThenPurchase(this)

    /**
     * Asks the premium page to preselect ANNUAL and act on it right away. It is started from this
     * activity, so no task flags are needed. Failures are only logged.
     */
    fun launchPremiumPurchase() {
        try {
            var intent = Intent(this@IntroPremiumPurchaseActivity, PremiumFlotingActivity::class.java)
            // Launch arguments are written into the intent's extras bundle
            intent.putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
                mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
                mIsNeedToPerformAction = true
                mSelectedSubPlan = ProductId.ANNUAL
                mShowOnlySelectedPlanIdentifier = sourceLabel
            }
            startActivity(intent)
        }catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The incoming screen gets no animation and the outgoing one uses the slide resource;
        // finish passes the same pair in reverse order.
        overridePendingTransition(R.anim.none, R.anim.intro_premium_activity_slide_up_animation)

        binding = ViewState.inflate(layoutInflater).apply {
            setContentView(root)
        }

        auth = FirebaseAuth.getInstance()
        
        // Log activity open
        AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildOpenParams(this.javaClass.simpleName))

        CommonUtils.toggleViewState(
            null,
            binding.headerLayout.frame,
            false,
            binding.rootLayout
        )

        // One calculator instance goes to both handlers, so whether the fetch succeeds or fails,
        // the asynchronous result reaches the same PurchaseOrBlockAction.
        AnnualDiscountCalculator(
            PurchaseOrBlockAction(this, 0)
        ).also {
            Purchases.sharedInstance.getOfferingsWith(
                OfferingsErrorHandler(it),
                OfferingsSuccessHandler(it)
            )
        }

        // Each of the four rows gets an icon and two texts: a main line and a secondary line
        // wrapped in a grey font tag. Both strings come from the application context.
        binding.featureList.apply {
            imageView1.setImageDrawable(AppCompatResources.getDrawable(this@IntroPremiumPurchaseActivity, R.drawable.custom_icon_set_timer))
            imageView2.setImageDrawable(AppCompatResources.getDrawable(this@IntroPremiumPurchaseActivity, R.drawable.custom_icon_schedule))
            imageView3.setImageDrawable(AppCompatResources.getDrawable(this@IntroPremiumPurchaseActivity, R.drawable.custom_icon_profile))
            imageView4.setImageDrawable(AppCompatResources.getDrawable(this@IntroPremiumPurchaseActivity, R.drawable.custom_icon_category))
            CommonUtils.setBoldAndNormalText(
                textView1,
                BlockerApplication.ContextHolder.getAppContext().getString(R.string.set_screen_time_limits_to_enhance_minimalism),
                "<font color='#C0C0C0'>${BlockerApplication.ContextHolder.getAppContext().getString(R.string.nine_categories_to_choose)}</font>"
            )
            CommonUtils.setBoldAndNormalText(
                textView2,
                BlockerApplication.ContextHolder.getAppContext().getString(R.string.schedule_focus_mode_more_than_two_hours),
                "<font color='#C0C0C0'>${BlockerApplication.ContextHolder.getAppContext().getString(R.string.schedule_focus_mode_focus_mode_longer_than_two_hours)}</font>"
            )
            CommonUtils.setBoldAndNormalText(
                textView3,
                BlockerApplication.ContextHolder.getAppContext().getString(R.string.create_profiles_to_switch_between_activities_quickly),
                "<font color='#C0C0C0'>${BlockerApplication.ContextHolder.getAppContext().getString(R.string.create_custom_profiles_for_sleep_focus_workout_etc)}</font>"
            )
            CommonUtils.setBoldAndNormalText(
                textView4,
                BlockerApplication.ContextHolder.getAppContext().getString(R.string.choose_from_many_setup_categories),
                "<font color='#C0C0C0'>${BlockerApplication.ContextHolder.getAppContext().getString(R.string.thirty_categories_to_choose_from)}</font>"
            )
            // Hidden here even though a listener is attached below; a GONE view receives no clicks
            // until something makes it visible.
            tvMoreInfo.visibility = View.GONE
        }

        // The close and more-info listeners take 0 as their second argument, matching the 0 given
        // to PurchaseOrBlockAction above.
        binding.apply {
            closeButton.setOnClickListener(AlreadyPaidOrDismissClickListener(this@IntroPremiumPurchaseActivity, 0))
            noButton.setOnClickListener(MoreInfoClickListener(this@IntroPremiumPurchaseActivity))
            featureList.tvMoreInfo.setOnClickListener(BackOrMoreInfoClickListener(this@IntroPremiumPurchaseActivity, 0))
            retryButton.setOnClickListener(ScreenRetryClickListener())
            tryForFreeButton.setOnClickListener(TryForFreeClickListener(this@IntroPremiumPurchaseActivity))
        }
    }

    /**
     * Every finish, including those started by the listeners, plays the reversed slide transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.intro_premium_activity_slide_up_animation, R.anim.none)
    }

    /**
     * Each time the screen becomes visible, the animator resource is loaded twice, and each copy
     * targets featureList and starts at once.
     */
    override fun onStart() {
        super.onStart()
        val animatorSet = AnimatorSet()
        val hideAnimator = (
            AnimatorInflater.loadAnimator(this@IntroPremiumPurchaseActivity,
                R.animator.switch_page_hide_animation)
        ).apply {
            setTarget(binding.featureList)
            start()
        }
        val showAnimator = (
                AnimatorInflater.loadAnimator(this@IntroPremiumPurchaseActivity,
                    R.animator.switch_page_hide_animation)
                ).apply {
                    setTarget(binding.featureList)
                    start()
                }
        animatorSet.apply {
            play(hideAnimator).with(showAnimator)
        }
    }
}
