/*
 * Dispatches a two-argument callback by kind, either to price loading on the intro purchase screen
 * or to adding an app on the blocker apps dialog. Price loading chains a PackagePriceBinder into a
 * PackageLookup for the given sku and hands that lookup to both handlers of an offerings request.
 * Adding an app logs the click and builds a prefixed key from the package name. Only when
 * checkBlockName accepts that key does it add the app, either directly or through the partner flow
 * chosen by a stored preference.
 */
package app.torlelio.listeners

import accountability.dialogs.AddAppHandler
import accountability.dialogs.BlockerAppsDialog
import accountability.dialogs.DirectActionClickAction
import accountability.dialogs.LongSentenceDialog
import accountability.dialogs.ComponentLookup
import app.analytics.AnalyticsLogger
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import app.billing.PackageLookup
import app.blocker.prompts.CommonUtils
import switchpage.OptionalUnitCallback
import app.model.enums2.PartnerSentenceType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlin.Unit
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity
import org.syretec.torlelio.model.SelectAppModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Kind 0 expects two strings; any other kind expects a SelectAppModel and a Number position, and a
 * mismatched argument fails the cast.
 */
class PurchaseOrBlockAction(private val target: Any?, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 ->
                pricePlaceholder(
                    first as String,
                    second as String,
                    target as IntroPremiumPurchaseActivity
                )
            else ->
                addAppToBlockList(
                    first as SelectAppModel,
                    (second as Number).toInt(),
                    target as BlockerAppsDialog
                )
        }
    }
}

private fun pricePlaceholder(
    sku: String,
    discount: String,
    activity: IntroPremiumPurchaseActivity
) {
    // An empty discount skips the offerings request and only toggles the header view state.
    if (discount.isEmpty()) {
        val binding = activity.binding
        CommonUtils.toggleViewState(
            null, binding.headerLayout.frame, true, binding.rootLayout
        )
    } else {
        // Binder, lookup and request are built in one chain; both offerings handlers wrap the same
        // lookup, so success and failure reach one object.
        PackagePriceBinder(
            activity = activity,
            title = discount,
        )
            .let { PackageLookup(it, sku) }
            .also { l ->
                    Purchases.sharedInstance.getOfferingsWith(
                        OfferingsErrorHandler(l),
                        OfferingsSuccessHandler(l),
                    )
            }
    }
}

private fun addAppToBlockList(
    selectClickModel: SelectAppModel,
    position: Int,
    dialog: BlockerAppsDialog
) {
    AnalyticsLogger.logEvent(
        "BlockWhiteListPage",
        AnalyticsLogger.buildClickParams("BlockerAppsDialog", "block_app_add")
    )
    // The key prefix depends on which list the dialog is showing
    if (dialog.showTabs) {
        "3_" + selectClickModel.appPackageName
    } else {
        "6_" + selectClickModel.appPackageName
    }
        .let {
            // Example: with showTabs false and package name com.example.app the key checked is
            // 6_com.example.app; if the check fails nothing else happens.
            if (CommonUtils.checkBlockName(it)) {
                val addAppHandler = AddAppHandler(dialog, selectClickModel, position)
                val hostActivity = dialog.activity
                // The lookup runs only when runAppAction first reads the value, and then only once
                // even across threads; the directAction path never uses it.
                val componentLookup = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentLookup(hostActivity))
                if (dialog.showTabs)
                    // With tabs shown the app is added at once, without any partner step.
                    addAppHandler.invoke("directAction")
                else {
                    // longSentences opens a sentence dialog whose callback wraps
                    // DirectActionClickAction, timeDelay uses TIME_DELAY, and any other value
                    // falls back to PARTNER_FRIEND.
                    when (val accessibilityPreferenceForPartner =
                        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE) {
                        "longSentences" -> {
                            val directAction = DirectActionClickAction(addAppHandler, dialog)
                            val sentenceDialog = LongSentenceDialog(
                                hostActivity, 11, OptionalUnitCallback(directAction)
                            )
                            sentenceDialog.show()
                        }

                        "timeDelay" -> {
                            dialog.runAppAction(
                                selectClickModel, it, componentLookup, PartnerSentenceType.TIME_DELAY
                            )
                        }

                        else -> {
                            dialog.runAppAction(
                                selectClickModel, it, componentLookup, PartnerSentenceType.PARTNER_FRIEND
                            )
                        }
                    }
                }
            }
        }
}
