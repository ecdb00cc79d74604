/*
 * Handles a back or more-info click. On the purchase intro screen it logs a more_info click and
 * shows a BenefitsFragment whose try-for-free callback targets that activity. On the feature
 * details screen it reads the feature from the intent's extras, logs a back event named after the
 * feature type and then leaves the screen.
 */
package app.torlelio.listeners

import splitties.bundle.withExtras
import android.view.View
import accountability.dialogs.BenefitsFragment
import accountability.dialogs.BenefitsFragment.Companion.TAG
import app.analytics.AnalyticsLogger
import app.model.enums.FeatureKind
import androidx.appcompat.app.AppCompatActivity as e_2
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsActivity

/**
 * kind 0 expects an IntroPremiumPurchaseActivity, and any other kind a
 * TorleLioLandingPageFeatureDetailsActivity; owner is typed e_2 and cast to match.
 */
class BackOrMoreInfoClickListener(
    private val owner: e_2,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(owner as IntroPremiumPurchaseActivity) {
                    AnalyticsLogger.logEvent(
                        "PurchasePremium",
                        AnalyticsLogger.buildClickParams(
                            "IntroPremiumPurchaseActivity",
                            "more_info",
                        ),
                    )
                    BenefitsFragment().apply {
                        // this@with is the activity, the receiver of with, not the fragment that
                        // apply makes plain this.
                        onTryForFree = ActivityCallbackFunction(this@with, 0)
                        show(this@with.supportFragmentManager, TAG)
                    }
                }
            }
            else -> {
                with(owner as TorleLioLandingPageFeatureDetailsActivity) {
                    // FeatureDetailsArgs is shared, so it is read-only and bound to this
                    // intent's extras only while reading; withExtras resets both, even if
                    // navigation throws.
                    withExtras(TorleLioLandingPageFeatureDetailsActivity.FeatureDetailsArgs) {
                        val args = this
                        // For example, a feature typed ACTIVITY_SCHEDULING gives
                        // back_activity_scheduling, and a null featureType gives just back_.
                        val eventName = "back_${args.feature.featureType?.name?.lowercase() ?: ""}"
                        AnalyticsLogger.logPageClick(
                            "HomePage",
                            "TorleLioLandingPageFeatureDetailsActivity",
                            eventName,
                        )
                        // Only the activity scheduling feature leaves through onBackPressed, so it
                        // takes the normal back path; every other feature calls finish() directly.
                        if (args.feature.featureType == FeatureKind.ACTIVITY_SCHEDULING) {
                            onBackPressed()
                        } else {
                            finish()
                        }
                    }
                }
            }
        }
    }
}
