/*
 * Hosts NewPurchasePremiumPageFragment in a full-screen, untitled window that outside touches
 * cannot close. The launching intent's extras are read through FloatingActivityArgs, where each
 * absent key falls back to a default, and are packed into the fragment's Mavericks argument. The
 * fragment is added under a fixed tag, and onActivityResult uses that tag to find it and forward
 * the results the activity receives.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import app.ui.binding.FrameBindingBase
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.with
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment
import purchase.ProductId
import purchase.PurchaseOpenPurpose
import purchase.PurchaseOpenSource

class PremiumFlotingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, because Android requires window features to be set
        // before content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        val binding: FrameBindingBase = FrameBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the window size to match the parent
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Log page open
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildOpenParams(
                "PremiumFlotingActivity"
            )
        )

        // Hide the action bar
        supportActionBar?.hide()

        // Disable dialog dismissing on outside touch
        setFinishOnTouchOutside(false)

        // Read the intent extras through the argument spec, released again afterwards
        val args = FloatingActivityArgs
        // The finally block runs the release even if building or adding the fragment throws.
        // A missing extras bundle is replaced by an empty one rather than passed as null.
        (intent.extras ?: Bundle()).with(args) {

            // Mavericks reads a fragment's arguments from the "mavericks:arg" key, so the argument
            // object must sit under exactly that name.
            NewPurchasePremiumPageFragment().apply {
                setArguments(
                    bundleOf(
                        Pair(
                            "mavericks:arg",
                            NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg(
                                true,
                                mIsNeedToPerformAction = args.mIsNeedToPerformAction,
                                mOpenPurposeType = args.mOpenPurposeType ,
                                mSelectedSubPlan = args.mSelectedSubPlan ,
                                mOpenFrom = args.mOpenFrom ,
                                mShowOnlySelectedPlanIdentifier = args.mShowOnlySelectedPlanIdentifier
                            )
                        )
                    )
                )
            }.also {

                val transaction = supportFragmentManager.beginTransaction()
                // This tag must match the one looked up in onActivityResult; with any other tag
                // the lookup returns null and results are not forwarded.
                transaction.replace(R.id.simple_frame_layout_container, it, "NewPurchasePremiumFragment")
                // Commit without allowing state loss
                transaction.commit()
            }
        }

    }

    /**
     * A singleton spec whose properties read the bundle that with binds for the length of its
     * block. For an intent with no extras, the fragment gets OTHER, OPEN_PURPOSE_PURCHASE, false
     * and LIFETIME for the first four fields.
     */
    object FloatingActivityArgs : BundleSpec() {

        var mOpenFrom : PurchaseOpenSource by bundleOrDefault(PurchaseOpenSource.OTHER)

        var mOpenPurposeType : PurchaseOpenPurpose by bundleOrDefault(PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE)

        var mIsNeedToPerformAction : Boolean by bundleOrDefault(false)

        var mSelectedSubPlan : ProductId by bundleOrDefault(ProductId.LIFETIME)

        var mShowOnlySelectedPlanIdentifier : String by bundleOrDefault("")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("onActivityResult: &&**==>> ")
        AppLogger.log("onActivityResult: requestCode ==>> $requestCode")
        AppLogger.log("onActivityResult: resultCode ==>> $resultCode")
        AppLogger.log("onActivityResult: data ==>> $data")
       // Any exception from the fragment's handler is logged and swallowed, so the activity
       // carries on.
       try {
          // This is null when the fragment was never added, and the safe call below then skips
          // forwarding.
          val newPurchasePremiumFragment =  supportFragmentManager.findFragmentByTag("NewPurchasePremiumFragment")
           newPurchasePremiumFragment?.onActivityResult(requestCode, resultCode, data)
       }catch (e : Exception){
           AppLogger.logError(e)
       }

    }

    override fun onBackPressed() {
        finish()
        // Zero enter and exit animations make the close instant.
        overridePendingTransition(0, 0)
    }
}
