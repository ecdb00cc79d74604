/*
 * Fills the intro purchase screen with plan text once a package arrives: it stores the package
 * identifier on the activity, builds subtitle, header and summary strings from the price and the
 * free phase, and writes them into the binding. With a package present it also shows a per-month
 * price worked out from the price in micros and the billing length. A null package still fills
 * every text field, with empty price parts.
 */
package app.torlelio.listeners

import android.annotation.SuppressLint
import app.blocker.prompts.CommonUtils
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.Unit
import logging.AppLogger
import org.syretec.torlelio.activities.IntroPremiumPurchaseActivity
import org.syretec.torlelio.core.BlockerApplication

/**
 * Invoked with a package or null; title is written to titleText unchanged.
 */
class PackagePriceBinder(
    private val activity: IntroPremiumPurchaseActivity,
    private val title: String,
) : (Package?) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(packageToPurchase: Package?) {
        val binding = activity.binding
        CommonUtils.toggleViewState(
            null, binding.headerLayout.frame, true, binding.rootLayout
        )
        // With no package the label becomes an empty string, not null.
        activity.sourceLabel = packageToPurchase?.identifier ?: ""

        val priceBilled = packageToPurchase?.product?.price?.formatted ?: ""

        val subscriptionDescription =
            if (packageToPurchase?.product?.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D")
                activity.getString(2131886324) + " - " + activity.getString(2131888508)
            else activity.getString(2131886324)

        val trailingText = "${activity.getString(2131886437)} $priceBilled"

        // The !! in the three-day branch cannot fail, because matching P3D already required every
        // link of that chain to be non-null.
        val summary =
            if (packageToPurchase?.product?.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") {
                "${BlockerApplication.ContextHolder.getAppContext().getString(2131888068)} ${BlockerApplication.ContextHolder.getAppContext().getString(2131888078)} ${BlockerApplication.ContextHolder.getAppContext().getString(2131888070)} ${packageToPurchase!!.product.price.formatted} ${
                    BlockerApplication.ContextHolder.getAppContext()
                        .getString(2131888071)
                } ${BlockerApplication.ContextHolder.getAppContext().getString(2131888078)}, ${BlockerApplication.ContextHolder.getAppContext().getString(2131888072)} ${BlockerApplication.ContextHolder.getAppContext().getString(2131888073)} ${BlockerApplication.ContextHolder.getAppContext().getString(2131888074)}"
            } else "${BlockerApplication.ContextHolder.getAppContext().getString(2131888078)} ${BlockerApplication.ContextHolder.getAppContext().getString(2131888070)} ${packageToPurchase?.product?.price?.formatted ?: ""} ${
                BlockerApplication.ContextHolder.getAppContext().getString(2131888071)
            } ${BlockerApplication.ContextHolder.getAppContext().getString(2131888078)}, ${BlockerApplication.ContextHolder.getAppContext().getString(2131888072)} ${BlockerApplication.ContextHolder.getAppContext().getString(2131888073)}"

        binding.titleText.text = title
        binding.subtitleText.text = subscriptionDescription
        binding.headerText.text = trailingText
        binding.tvMoreInfoHeader.text = summary
        if (packageToPurchase != null) {
            val type = packageToPurchase.packageType
            val price: Any = try {
                // Takes the first character of the formatted price as a currency prefix; an empty
                // string throws, which is logged and replaced by an empty prefix.
                packageToPurchase.product.price.formatted[0]
            } catch (e: Exception) {
                AppLogger.logException(e)
                ""
            }

            // Micros per billing period, used to turn the price into a per-month amount
            val per =
                when {
                    type == PackageType.THREE_MONTH -> 3000000
                    type == PackageType.SIX_MONTH -> 6000000
                    type == PackageType.ANNUAL -> 12000000
                    // Checked after the package types, so an offering named annual_exp is spread
                    // over twelve months only when its type matched none of the cases above.
                    packageToPurchase.offering == "annual_exp" -> 12000000
                    else -> 1000000
                }
            val monthlyText = BlockerApplication.ContextHolder.getAppContext().getString(2131886998)
            val amountMicros = packageToPurchase.product.price.amountMicros
            val monthlyAmount = amountMicros.toDouble() / per
            // Example: a THREE_MONTH package at 29,990,000 micros gives 9.9966..., which rounds up
            // to 10 with no decimals.
            val perMonthPrice =
                BigDecimal(String.format("%s", monthlyAmount)).setScale(0, RoundingMode.UP)
            val suffixText = BlockerApplication.ContextHolder.getAppContext().getString(2131887864)
            // Prefix and amount are joined with no space, so a price formatted as $29.99 on a
            // three-month plan shows as $10 between the two strings.
            binding.detailText.text = "($monthlyText $price$perMonthPrice$suffixText)"
        }

        return
    }
}
