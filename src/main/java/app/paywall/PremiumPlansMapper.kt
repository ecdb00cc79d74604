/*
 * Turns RevenueCat offerings into the paywall's plan cards and hands them, with the annual plan
 * picked out, to the onLoaded callback. invoke picks the offering by a feature flag and walks its
 * packages in order. It builds one item per monthly, annual or lifetime package and drops every
 * other type. Labels come from string resources read through the application context, with prices
 * taken from each package's formatted price. The companion's discountPercent compares each package
 * with a reference price derived from the monthly package of the same offering, and
 * formatSavingsLabel renders a per-month amount rounded up.
 */
package app.paywall


import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.googleProduct
import featureflags.FeatureFlags
import appcontext.AppContextProvider
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Implements the function type (Offerings?) -> Unit, so an instance can be passed wherever such a
 * callback is accepted; onLoaded receives all built plans plus the annual one, or null when there
 * is none.
 */
class PremiumPlansMapper(private val onLoaded: (Pair<List<NewPurchasePremiumPlanDataItem>, NewPurchasePremiumPlanDataItem?>) -> Unit) :
    (Offerings?) -> Unit {

    override fun invoke(offerings: Offerings?) {
        val packages: ArrayList<NewPurchasePremiumPlanDataItem> = ArrayList()
        var annualItem: NewPurchasePremiumPlanDataItem? = null
        // Selects the offering to read: "default" when the flag is on, otherwise "base". A null
        // offerings object or a missing key yields no packages, so onLoaded gets an empty list and
        // null.
        val offeringKey = if (FeatureFlags.isEnabled()) "default" else "base"
        val offering = offerings?.get(offeringKey)
        val monthlyPrice =
            offering?.availablePackages?.firstOrNull { it.packageType == PackageType.MONTHLY }
                ?.product?.price?.formatted
                .orEmpty()

        // Packages are mapped in the offering's order, and the list passed to onLoaded keeps that
        // order.
        offering?.availablePackages?.forEach { rcPackage ->
            val item = when (rcPackage.packageType) {
                PackageType.MONTHLY -> {
                    // A free phase whose ISO 8601 billing period is exactly P3D counts as a trial;
                    // any other length, or no free phase, counts as no trial.
                    val hasTrial = rcPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D"
                    // The trial note joins nine pieces with single spaces, except for a comma and
                    // space before the Play-settings clause; the package's formatted price is the
                    // fourth piece.
                    val subtitle = if (hasTrial) {
                        with(BlockerApplication.ContextHolder.getAppContext()) {
                            val text1 = getString(R.string.label_days_free_trial_try_3_days_free)
                            val text2 =
                                getString(R.string.label_days_free_trial_then_billed_monthly)
                            val text3 = getString(R.string.label_days_free_trial_billed_at)
                            val text4 = rcPackage.product.price.formatted
                            val text5 = getString(R.string.label_and_cancel_anytime)
                            val text6 =
                                getString(R.string.label_days_free_trial_then_billed_monthly)
                            val text7 =
                                getString(R.string.label_days_free_trial_ancel_anytime_in_the)
                            val text8 =
                                getString(R.string.label_days_free_trial_google_play_settings)
                            val text9 = getString(R.string.title_settings)
                            buildString {
                                append(text1)
                                append(" ")
                                append(text2)
                                append(" ")
                                append(text3)
                                append(" ")
                                append(text4)
                                append(" ")
                                append(text5)
                                append(" ")
                                append(text6)
                                append(", ")
                                append(text7)
                                append(" ")
                                append(text8)
                                append(" ")
                                append(text9)
                            }
                        }
                    } else {
                        // Without a trial the same note is built minus the leading trial text and
                        // the trailing settings title.
                        with(BlockerApplication.ContextHolder.getAppContext()) {
                            val text1 =
                                getString(R.string.label_days_free_trial_then_billed_monthly)
                            val text2 = getString(R.string.label_days_free_trial_billed_at)
                            val text3 = rcPackage.product.price.formatted
                            val text4 = getString(R.string.label_and_cancel_anytime)
                            val text5 =
                                getString(R.string.label_days_free_trial_then_billed_monthly)
                            val text6 =
                                getString(R.string.label_days_free_trial_ancel_anytime_in_the)
                            val text7 =
                                getString(R.string.label_days_free_trial_google_play_settings)
                            buildString {
                                append(text1)
                                append(" ")
                                append(text2)
                                append(" ")
                                append(text3)
                                append(" ")
                                append(text4)
                                append(" ")
                                append(text5)
                                append(", ")
                                append(text6)
                                append(" ")
                                append(text7)
                            }
                        }
                    }

                    // The monthly card's free-trial text is empty when there is no trial, and its
                    // perMonthAmount is left empty.
                    NewPurchasePremiumPlanDataItem(
                        planId = rcPackage.product.googleProduct?.productId.orEmpty(),
                        planPackage = rcPackage,
                        planTitle = BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_pro_plan_3_days_free),
                        discountText = discountPercent(
                            offerings,
                            offeringKey,
                            rcPackage,
                            PackageType.MONTHLY
                        ),
                        freeTrialText = if (hasTrial) BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_days_free_week_subscription) else "",
                        planTitleExtra = BlockerApplication.ContextHolder.getAppContext().getString(R.string.tag_most_popular),
                        totalAmount = rcPackage.product.price.formatted,
                        hasFreeTrial = hasTrial,
                        planBilledNoteText = subtitle,
                        paymentMethod = "google",
                        planTimeType = ProductId.MONTHLY,
                        perMonthAmount = ""
                    )
                }

                PackageType.ANNUAL -> {
                    if (annualItem == null) {
                        val hasTrial = rcPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D"
                        val subtitle = if (hasTrial) {
                            run {
                                val text1 = AppContextProvider.appContext.resources.getString(R.string.label_days_free_trial_no_payment_now)
                                // Uses the first character of the formatted price, or "$" when
                                // that string is empty, followed by a 0; for example "$9.99" gives
                                // "$0".
                                val text2 = (rcPackage.product.price.formatted.firstOrNull() ?: "$")
                                    .let { character -> "${character}0" }
                                val billingCycle = AppContextProvider.appContext.resources.getString(R.string.label_year)
                                // The full annual price followed by a slash and the year label.
                                val text3 = rcPackage.product.price.formatted + "/" + billingCycle
                                val text4 =
                                    AppContextProvider.appContext.resources.getString(R.string.title_then)
                                // Fill the template's placeholders in turn
                                val text5 = text1.replace("987", text2).replace("456", text3)
                                // The trial note is then followed by a new line, an asterisk, the
                                // save label and the rounded per-month amount from
                                // formatSavingsLabel.
                                text5.replace("321", text4)
                            } + "\n*" + BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_save) + " " + formatSavingsLabel(
                                rcPackage,
                                PackageType.ANNUAL
                            )
                        } else {
                            AppContextProvider.appContext.resources.getString(R.string.title_plan_year_price)
                        }
                        // Repeats the three-day trial test, so freeTrialSummary and hasFreeTrial
                        // agree with hasTrial.
                        val freeTrialSummary = if (rcPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") {
                            AppContextProvider.appContext.resources.getString(R.string.no_payment_now)
                        } else ""

                        NewPurchasePremiumPlanDataItem(
                            planId = rcPackage.product.googleProduct?.productId.orEmpty(),
                            planPackage = rcPackage,
                            planTitle = BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_pro_plan_name_all_access),
                            discountText = discountPercent(
                                offerings,
                                offeringKey,
                                rcPackage,
                                PackageType.ANNUAL
                            ),
                            freeTrialText = freeTrialSummary,
                            planTitleExtra = BlockerApplication.ContextHolder.getAppContext().getString(R.string.label_most_popular_value),
                            totalAmount = rcPackage.product.price.formatted,
                            hasFreeTrial = rcPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                            planBilledNoteText = subtitle,
                            paymentMethod = "google",
                            planTimeType = ProductId.ANNUAL,
                            perMonthAmount = formatSavingsLabel(rcPackage, PackageType.ANNUAL)
                        )
                    } else {
                        annualItem
                    }
                }

                // Lifetime cards never show free-trial text, yet hasFreeTrial still reflects any
                // three-day free phase on the product; billedEveryMonthText is set only for this
                // plan type.
                PackageType.LIFETIME -> {
                    NewPurchasePremiumPlanDataItem(
                        planId = rcPackage.product.googleProduct?.productId.orEmpty(),
                        planPackage = rcPackage,
                        planTitle = BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_lifetime),
                        billedEveryMonthText = BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_one_time_access),
                        discountText = discountPercent(
                            offerings,
                            offeringKey,
                            rcPackage,
                            PackageType.LIFETIME
                        ),
                        freeTrialText = "",
                        planTitleExtra = BlockerApplication.ContextHolder.getAppContext().getString(R.string.label_best_value),
                        totalAmount = rcPackage.product.price.formatted,
                        hasFreeTrial = rcPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                        planBilledNoteText = AppContextProvider.appContext.resources.getString(R.string.title_lifetime_one_time_payment),
                        paymentMethod = "google",
                        planTimeType = ProductId.LIFETIME,
                        perMonthAmount = ""
                    )

                }

                else -> {
                    // Any other package type, such as weekly, is logged and mapped to null, so the
                    // check below leaves it out of the list.
                    AppLogger.log("packageType==>>else==>" + rcPackage.packageType)
                    null
                }
            }
            if (item != null) {
                packages.add(item)
            }
        }
        // The first annual item in list order is reported separately; this is null when the
        // offering has no annual package.
        val annualProduct =
            packages.firstOrNull { it.planTimeType == ProductId.ANNUAL }

        // onLoaded is called once per invoke, synchronously, even when the list is empty.
        onLoaded.invoke(Pair(packages, annualProduct))
    }

    companion object {
        /**
         * Compares a package's price with a reference price built from the monthly package of the
         * same offering. It returns a whole percentage such as "33%", or an empty string when
         * there is no saving. All prices are in micros.
         */
        private fun discountPercent(
            offerings: Offerings?,
            offeringKey: String,
            rcPackage: Package?,
            packageType: PackageType
        ): String {
            val offering = offerings?.get(offeringKey)
            // Without a monthly package the reference is 0, and every package type then returns an
            // empty string.
            val rcMonthlyPrice = offering?.availablePackages?.firstOrNull {
                it.packageType == PackageType.MONTHLY
            }
                ?.product?.price?.amountMicros ?: 0
            // Package types other than the three below keep oldPrice at 0 and also return an empty
            // string.
            var oldPrice = 0L
            when (packageType) {
                PackageType.MONTHLY -> {
                    // Double the monthly price
                    oldPrice = rcMonthlyPrice.times(2)
                }
                PackageType.LIFETIME -> {
                    // Double the price of twelve monthly payments
                    oldPrice = rcMonthlyPrice.times(12).times(2)
                }
                PackageType.ANNUAL -> {
                    // Twelve monthly payments
                    oldPrice = rcMonthlyPrice.times(12)
                }

                else -> {}
            }
            var discountPercent = ""
            if (oldPrice != 0L)
                try {
                    // Worked example: a monthly price of 10,000,000 micros and an annual price of
                    // 80,000,000 give an oldPrice of 120,000,000. Then (120,000,000 − 80,000,000)
                    // / 120,000,000 × 100 = 33.3, which toInt truncates to 33. Adding 0.0 forces
                    // floating-point division so the fraction is kept. A null package throws here
                    // and is logged, leaving the result empty.
                    val discount = ((oldPrice - rcPackage!!.product.price.amountMicros) / (0.0 + oldPrice)).times(
                        100
                    ).toInt()
                    // A package that costs more than the reference gives a negative discount. That
                    // discount is clamped to 0, and the check below turns 0 into an empty string.
                    discountPercent = (if (discount > 0) discount else 0).toString()

                } catch (e: Exception) {
                    AppLogger.logError(e)
                }
            AppLogger.log("discountAmount==>>$discountPercent")
            // Only a positive percentage gets a percent sign.
            return if (discountPercent.isNotEmpty() && discountPercent != "0") {
                "$discountPercent%"
            } else ""
        }

        /**
         * Builds a label from the currency symbol, a whole amount and the per-month suffix; for
         * annual packages the amount is divided by twelve, and it is always rounded up.
         */
        fun formatSavingsLabel(rcPackage: Package, packageType: PackageType) = buildString {
            // The symbol is just the first character of the formatted price; an empty price string
            // throws, is logged and leaves the symbol empty.
            val currencySymbol = try {
                rcPackage.product.price.formatted[0]
            } catch (e: Exception) {
                AppLogger.logError(e)
                ""
            }
            // Micros per month of the plan: an annual price is spread over twelve months
            val monthlyDivisor = if (packageType == PackageType.ANNUAL) {
                // One million micros per currency unit times twelve months.
                12000000
            } else {
                1000000
            }
            // Example: an annual price of 59,990,000 micros / 12,000,000 = 4.999…, which rounds up
            // to 5; a monthly price of 9,990,000 / 1,000,000 = 9.99 becomes 10. The BigDecimal is
            // parsed from the double's printed string, not built from the double, so it does not
            // carry the exact binary expansion into the rounding.
            val monthlyAmount = BigDecimal(
                (rcPackage.product.price.amountMicros.toDouble() / monthlyDivisor).toString()
            ).setScale(0, RoundingMode.UP)
            // The symbol and amount are joined with no space, and the per-month text follows
            // directly after them.
            append("$currencySymbol$monthlyAmount")
            append("${BlockerApplication.ContextHolder.getAppContext().getString(R.string.title_per_month)}")
        }

    }
}
