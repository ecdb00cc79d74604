package org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import app.ui.binding.FrameBindingBase
import i.e_2
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment
import purchase.ProductId
import purchase.PurchaseOpenPurpose
import purchase.PurchaseOpenSource

class PremiumFlotingActivity : e_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, otherwise Android throws.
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
        Q()?.a()

        // Disable dialog dismissing on outside touch
        setFinishOnTouchOutside(false)

        // Read the intent extras through the argument spec, released again afterwards
        val args = FloatingActivityArgs
        // The finally block runs the release even if building or adding the fragment throws.
        try {
            args.b(true)
            // A missing extras bundle is replaced by an empty one rather than passed as null.
            args.a(intent.extras ?: Bundle())

            // Every args property is read here, while the extras are still attached.
            NewPurchasePremiumPageFragment().apply {
                // The fragment reads its arguments under the "mavericks:arg" key.
                W0(
                    n1.d_2.a(
                        Pair(
                            "mavericks:arg",
                            NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg(
                                true,
                                isNeedToPerformAction = args.mIsNeedToPerformAction,
                                openPurposeType = args.mOpenPurposeType ,
                                selectedSubPlan = args.mSelectedSubPlan ,
                                openFrom = args.mOpenFrom ,
                                showOnlySelectedPlanIdentifier = args.mShowOnlySelectedPlanIdentifier
                            )
                        )
                    )
                )
            }.also {

                val transaction = androidx.fragment.app.a_2(N())
                // This tag must match the one onActivityResult uses to find the fragment.
                transaction.e(R.id.simple_frame_layout_container, it, "NewPurchasePremiumFragment")
                // Commit without allowing state loss
                transaction.g(false)
            }
        } finally {
            args.a(null)
            args.b(false)
        }

    }

    object FloatingActivityArgs : jd.e_2() {

        var mOpenFrom : PurchaseOpenSource by jd.a_2.b(this, PurchaseOpenSource.OTHER)

        var mOpenPurposeType : PurchaseOpenPurpose by jd.a_2.b(this, PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE)

        var mIsNeedToPerformAction : Boolean by jd.a_2.b(this, false)
        private set

        var mSelectedSubPlan : ProductId by jd.a_2.b(this, ProductId.LIFETIME)
        private set

        var mShowOnlySelectedPlanIdentifier : String by jd.a_2.b(this, "")
        private set

    }

    /**
     * Results are forwarded to the purchase fragment found by its tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("onActivityResult: &&**==>> ")
        AppLogger.log("onActivityResult: requestCode ==>> $requestCode")
        AppLogger.log("onActivityResult: resultCode ==>> $resultCode")
        AppLogger.log("onActivityResult: data ==>> $data")
       try {
          // Null when no fragment with that tag has been added, and then nothing is forwarded.
          val newPurchasePremiumFragment =  N().D("NewPurchasePremiumFragment")
           newPurchasePremiumFragment?.onActivityResult(requestCode, resultCode, data)
       }catch (e : Exception){
           // Errors from the fragment's handling are logged and not rethrown.
           AppLogger.logError(e)
       }

    }

    /**
     * Finishes with no exit animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }
}
