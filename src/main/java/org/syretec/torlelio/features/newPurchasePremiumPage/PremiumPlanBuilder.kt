/*
 * Turns RevenueCat offerings into two plan lists for the premium purchase screen and hands them,
 * with a preselected plan, to the view model. invoke first reads the monthly price from the
 * offering picked by the feature flag. It then collects lite plans from the custom packages of the
 * "default" offering, and builds the standard monthly, annual and lifetime plans, filtered by the
 * fragment arguments. The private companion helpers build the lifetime item, the discount label
 * and the per-month price text from prices in micros. The selected plan is pushed before the
 * lists, and each call is guarded on its own.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import appcontext.AppContextProvider
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.googleProduct
import featureflags.FeatureFlags
import java.math.BigDecimal
import java.math.RoundingMode
import listutils.CollectionUtils
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import app.purchase.PlanItemStateUpdater
import app.purchase.PlanListsStateUpdater
import purchase.ProductId as PlanTimeType
import purchase.PurchaseOpenPurpose
import util.ResourceStrings

/**
 * Builds the premium plan lists from RevenueCat offerings and pushes the selected plan
 * and the plan lists to the view model state.
 */
class PremiumPlanBuilder(
    private val fragmentArg: NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg?,
    private val viewModel: NewPurchasePremiumPageViewModel,
) : (Offerings?) -> Unit {

    /**
     * Implements the (Offerings?) -> Unit function type, so an instance can be passed where an
     * offerings callback is expected. With null offerings every lookup short-circuits, so
     * selectPlan receives null and setPlanLists receives two empty lists.
     */
    override fun invoke(originalOffering: Offerings?) {
        // list holds the standard plans (monthly, annual, lifetime), while monthlyPlansList holds
        // only lite plans built from custom packages; both go to the view model separately.
        val list = ArrayList<NewPurchasePremiumPlanDataItem>()
        var priceSelected: NewPurchasePremiumPlanDataItem? = null
        val monthlyPlansList = ArrayList<NewPurchasePremiumPlanDataItem>()

        // Stays empty when the selected offering has no monthly package, and is later embedded in
        // the non-trial annual title.
        var monthlyPrice = ""
        // The flag decides which offering supplies the standard plans, the monthly reference price
        // and the discount baseline.
        val selectedOfferId =
            if (FeatureFlags.isEnabled()) "default" else "base"
        val monthlyPackage =
            originalOffering?.get(selectedOfferId)?.availablePackages
                ?.find { it.packageType == PackageType.MONTHLY }
        if (monthlyPackage != null) {
            monthlyPrice = monthlyPackage.product.price.formatted
        }

        // Lite plans are always read from the "default" offering, whatever the flag picked for
        // selectedOfferId.
        val selectedOffering = originalOffering?.let { originalOffering.get("default") }
        selectedOffering?.let { currentOffering ->
            currentOffering.availablePackages.forEach { currentPackage ->
                when (currentPackage.packageType) {
                    PackageType.CUSTOM -> {
                        // Only a custom package with exactly this identifier becomes a lite plan;
                        // other custom packages are ignored.
                        if (currentPackage.identifier == "Premium lite monthly" &&
                            currentPackage.identifier == "Premium lite monthly"
                        ) {
                            // The trial title carries the placeholders 987, 456 and 321
                            val finalTitle = if (currentPackage.product.defaultOption
                                    ?.freePhase?.billingPeriod?.iso8601 == "P3D"
                            ) {
                                // For a package whose free phase is the ISO 8601 period P3D, the
                                // placeholders are filled from the price: "987" gets the first
                                // character of the formatted price plus "0", for example "$4.99"
                                // gives "$0", and "$" is used if the formatted price is empty.
                                // "456" gets "$4.99/" followed by the month string.
                                val attrTitle = ResourceStrings.getString(R.string.try_premium_for_days)
                                    .replace("987", "${currentPackage.product.price.formatted.firstOrNull() ?: "$"}0")
                                    .replace("456", "${currentPackage.product.price.formatted}/${ResourceStrings.getString(R.string.month)}")
                                attrTitle.replace("321",
                                    AppContextProvider.getContext().resources.getString(R.string.for_3_days)
                                )
                            } else {
                                // Any other free phase, or none, falls back to the plain lite
                                // title.
                                ResourceStrings.getString(R.string.get_premium_lite)
                            }
                            // Passing PackageType.MONTHLY makes buildDiscountLabel take its else
                            // branch, so the card title of a lite item is empty. The breakdown
                            // uses CUSTOM, which divides by one month.
                            val newItem = NewPurchasePremiumPlanDataItem(
                                attrProductId = currentPackage.product.googleProduct?.productId ?: "",
                                planPackage = currentPackage,
                                attrTitle = BlockerApplication.instance.getString(R.string.monthly_lite),
                                attrCardTitle = buildDiscountLabel(originalOffering, selectedOfferId, currentPackage, PackageType.MONTHLY),
                                attrButtonTitle = BlockerApplication.instance.getString(R.string.this_plan_renews_monthly),
                                attrDescription = if (currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") {
                                    // The auto-renew notice appears only alongside the three-day
                                    // trial, matching attendFreeTrial.
                                    BlockerApplication.instance.getString(R.string.auto_renews_cancel)
                                } else {
                                    ""
                                },
                                attrPrice = currentPackage.product.price.formatted,
                                attendFreeTrial = currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                                attrPlanMonetizationSystem = finalTitle,
                                purchaseProvider = "google",
                                planTimeType = PlanTimeType.MONTHLY_LITE,
                                monthlyProductDetails = buildPriceBreakdown(currentPackage, PackageType.CUSTOM)
                            )
                            priceSelected = newItem

                            val showItem = priceSelected?.planPackage
                            if (showItem?.identifier == "Premium lite monthly") {
                                // Lite items go only into monthlyPlansList, never into list.
                                monthlyPlansList.add(newItem)
                            } else {
                                AppLogger.log("==>>")
                            }

                        }

                    }
                    // Only custom packages become lite plans here.
                    else -> {}
                }
            }
        }

        // If CollectionUtils.selectPlan returns an item, the lite list shrinks to that single
        // item; on null the list is left unchanged.
        if (monthlyPlansList.isNotEmpty() == true) {
            val priceSelected: NewPurchasePremiumPlanDataItem? = CollectionUtils.selectPlan(monthlyPlansList)
            if (priceSelected != null) {
                monthlyPlansList.clear()
                monthlyPlansList.add(priceSelected)
            }
        }

        // When opened for OPEN_PURPOSE_UPDATE_GOOGLE, only the lifetime package of the selected
        // offering is offered, and the filter identifier is ignored.
        if (fragmentArg?.mOpenPurposeType == PurchaseOpenPurpose.OPEN_PURPOSE_UPDATE_GOOGLE) {

            originalOffering?.get(selectedOfferId)?.availablePackages?.find {
                it.packageType == PackageType.LIFETIME
            }?.let { currentPackage ->

                val newItem = buildLifetimePlan(originalOffering, selectedOfferId, currentPackage)
                list.add(newItem)
            }

        } else {
            // A null or empty identifier shows every monthly, annual and lifetime package;
            // otherwise only the package with that exact identifier is kept.
            val showOnlyPlanPackageIdentifier = fragmentArg?.mShowOnlySelectedPlanIdentifier
            AppLogger.log("mShowOnlySelectedPlanIdentifier==>>$showOnlyPlanPackageIdentifier")
            var item: NewPurchasePremiumPlanDataItem? = null
            originalOffering?.get(selectedOfferId)?.availablePackages?.forEach { currentPackage ->
                priceSelected = when (currentPackage.packageType) {
                    PackageType.MONTHLY -> {
                        if (showOnlyPlanPackageIdentifier == currentPackage.identifier
                            || showOnlyPlanPackageIdentifier.isNullOrEmpty()
                        ) {
                            val attrTitle =
                                if (currentPackage?.product?.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") {
                                    val trialTitle = ResourceStrings.getString(R.string.try_premium_for_days)
                                        .replace("987", "${currentPackage.product.price.formatted.firstOrNull() ?: "$"}0")
                                        .replace(
                                            "456",
                                            "${currentPackage.product.price.formatted}/${
                                                ResourceStrings.getString(
                                                    R.string.month
                                                )
                                            }"
                                        )
                                    trialTitle.replace("321", AppContextProvider.getContext().resources.getString(R.string.for_3_days))
                                } else {
                                    ResourceStrings.getString(R.string.get_premium_lite)
                                }

                            // As with lite items, PackageType.MONTHLY gives an empty discount
                            // label, and no price breakdown is attached.
                            NewPurchasePremiumPlanDataItem(
                                attrProductId = currentPackage.product.googleProduct?.productId ?: "",
                                planPackage = currentPackage,
                                attrTitle = BlockerApplication.instance.getString(R.string.monthly),
                                attrCardTitle = buildDiscountLabel(originalOffering, selectedOfferId, currentPackage, PackageType.MONTHLY),
                                attrButtonTitle = BlockerApplication.instance.getString(R.string.this_plan_renews_monthly),
                                attrDescription = if (currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") {
                                    BlockerApplication.instance.getString(R.string.auto_renews_cancel)
                                } else {
                                    ""
                                },
                                attrPrice = currentPackage.product.price.formatted,
                                attendFreeTrial = currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                                attrPlanMonetizationSystem = attrTitle,
                                purchaseProvider = "google",
                                planTimeType = PlanTimeType.MONTHLY,
                                monthlyProductDetails = ""
                            )
                        } else {
                            null
                        }
                    }
                    PackageType.ANNUAL -> {
                        if (showOnlyPlanPackageIdentifier == currentPackage.identifier
                            || showOnlyPlanPackageIdentifier.isNullOrEmpty()
                        ) {

                            // A new annual item is built while item is null; otherwise item is
                            // returned in its place.
                            if (item == null) {

                                val attrTitle =
                                    if (currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") {
                                        val trialTitle = ResourceStrings.getString(R.string.try_premium_for_days)
                                            .replace("987", "${currentPackage.product.price.formatted.firstOrNull() ?: "$"}0")
                                            .replace(
                                                "456",
                                                "${currentPackage.product.price.formatted}/${ResourceStrings.getString(R.string.year)}"
                                            )
                                        // The annual trial title uses the year unit and the annual
                                        // three-day string, then adds a newline and an asterisked
                                        // per-month breakdown, e.g. "*(only $5…)" for a price of
                                        // 59.99.
                                        trialTitle.replace("321", AppContextProvider.getContext().resources.getString(R.string.for_3_days_annual)) +
                                                "\n*${buildPriceBreakdown(currentPackage, PackageType.ANNUAL)}"
                                    } else {
                                        // This title joins its parts with an HTML line break and
                                        // the &#42; asterisk entity, unlike the trial title's
                                        // plain newline. It quotes monthlyPrice, which is empty
                                        // when there is no monthly package.
                                        ResourceStrings.getString(R.string.get_premium) + "<br>&#42;" +
                                                BlockerApplication.instance.getString(R.string.monthly_price) + ": " +
                                                monthlyPrice + BlockerApplication.instance.getString(R.string.billed_monthly)
                                    }

                                NewPurchasePremiumPlanDataItem(
                                    attrProductId = currentPackage.product.googleProduct?.productId ?: "",
                                    planPackage = currentPackage,
                                    attrTitle = BlockerApplication.instance.getString(R.string.annual),
                                    attrCardTitle = buildDiscountLabel(originalOffering, selectedOfferId, currentPackage, PackageType.ANNUAL),
                                    attrButtonTitle = BlockerApplication.instance.getString(R.string.this_plan_renews_yearly),
                                    attrDescription = if (currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") {
                                        BlockerApplication.instance.getString(R.string.auto_renews_cancel)
                                    } else {
                                        ""
                                    },
                                    attrPrice = currentPackage.product.price.formatted,
                                    attendFreeTrial = currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                                    attrPlanMonetizationSystem = attrTitle,
                                    purchaseProvider = "google",
                                    planTimeType = PlanTimeType.ANNUAL,
                                    monthlyProductDetails = buildPriceBreakdown(currentPackage, PackageType.ANNUAL)
                                )
                            } else {
                                item
                            }

                        } else {
                            null
                        }
                    }
                    PackageType.LIFETIME -> {
                        if (showOnlyPlanPackageIdentifier == currentPackage.identifier
                            || showOnlyPlanPackageIdentifier.isNullOrEmpty()
                        ) {

                            buildLifetimePlan(originalOffering, selectedOfferId, currentPackage)
                        } else {
                            null
                        }
                    }
                    else -> {
                        AppLogger.log("packageType==>>else==>${currentPackage.packageType}")
                        null
                    }
                }
                if (priceSelected != null) {
                    // The cast is needed because priceSelected is a local var captured and
                    // modified inside the lambda, so Kotlin cannot smart-cast it after the null
                    // check.
                    list.add(priceSelected as NewPurchasePremiumPlanDataItem)
                }
            }

            AppLogger.log("==>plans $list")

            // With more than two plans, the first two swap places. For example, MONTHLY, ANNUAL,
            // LIFETIME becomes ANNUAL, MONTHLY, LIFETIME. With two or fewer, the offering's order
            // is kept.
            if (list.size > 2) {
                list[0] = list[1].also { list[1] = list[0] }
            }
        }

        try {
            // The standard list is searched first and the lite list second, matching planTimeType
            // against mSelectedSubPlan. With no match, or no fragment argument, null is selected.
            val currentSelectedPlan = list.find { it.planTimeType == fragmentArg?.mSelectedSubPlan } ?: monthlyPlansList.find { it.planTimeType == fragmentArg?.mSelectedSubPlan }
            AppLogger.log("==>dwu2 $currentSelectedPlan")
            viewModel.selectPlan(currentSelectedPlan)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        // Kept in its own try so the lists are still pushed when selecting the plan throws;
        // exceptions are only logged.
        try {
            AppLogger.log("==>dwu3 $list")
            viewModel.setPlanLists(list, monthlyPlansList)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }

    }

    /**
     * These helpers keep no state. They read strings through BlockerApplication.instance and work
     * only from the package and offerings passed in.
     */
    private companion object {

        /**
         * Builds the lifetime (LTD) plan item.
         */
        fun buildLifetimePlan(originalOffering: Offerings?, selectedOfferId: String, currentPackage: Package): NewPurchasePremiumPlanDataItem {
            val attrTitle = ResourceStrings.getString(R.string.get_ltd)
            return NewPurchasePremiumPlanDataItem(
                attrProductId = currentPackage.product.googleProduct?.productId ?: "",
                planPackage = currentPackage,
                attrTitle = BlockerApplication.instance.getString(R.string.lifetime),
                attrSubTitle = "",
                attrCardTitle = buildDiscountLabel(originalOffering, selectedOfferId, currentPackage, PackageType.LIFETIME),
                attrButtonTitle = BlockerApplication.instance.getString(R.string.this_plan_renew_never),
                attrDescription = "",
                attrPrice = currentPackage.product.price.formatted,
                attendFreeTrial = currentPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                attrPlanMonetizationSystem = attrTitle,
                purchaseProvider = "google",
                planTimeType = PlanTimeType.LIFETIME,
                monthlyProductDetails = ""
            )
        }

        /**
         * Builds the discount label for annual and lifetime plans.
         * The monthly price is multiplied by 12 (annual) or 24 (lifetime)
         * and compared with the price of the current plan.
         */
        fun buildDiscountLabel(
            offering: Offerings?,
            offeringId: String,
            currentPackage: Package,
            packageType: PackageType
        ): String {
            // The monthly package of the same offering serves as the price baseline. Without one,
            // the baseline is 0 and no label is produced.
            val monthLyProductDetails =
                offering?.get(offeringId)?.availablePackages?.find { it.packageType == PackageType.MONTHLY }?.product

            val original = when (packageType) {
                // Lifetime is compared against 24 monthly payments and annual against 12; any
                // other type yields 0 and thus an empty label.
                PackageType.LIFETIME -> (monthLyProductDetails?.price?.amountMicros
                    ?: 0L) * 12 * 2
                PackageType.ANNUAL -> (monthLyProductDetails?.price?.amountMicros
                    ?: 0L) * 12
                else -> 0L
            }

            // Worked example: a monthly price of 9_990_000 micros gives an annual baseline of
            // 119_880_000. An annual price of 59_990_000 yields 49.96, which toInt truncates to
            // 49, giving "49% " plus the today string. A price above the baseline gives a negative
            // value, which is clamped to "0".
            val discountAmount = if (original != 0L) {
                try {
                    ((original.toDouble() - currentPackage.product.price.amountMicros) / original.toDouble() * 100).toInt()
                        .let { if (it >= 0) "$it" else "0" }
                } catch (e: Exception) {
                    AppLogger.logError(e)
                    ""
                }
            } else {
                ""
            }

            AppLogger.log("discountAmount==>>$discountAmount")

            // Both "0" and "" produce an empty label, so a plan never shows a zero-percent
            // discount.
            return if (discountAmount.isNotEmpty() && discountAmount != "0")
                "$discountAmount% ${BlockerApplication.instance.getString(R.string.today_caps)}"
            else
                ""
        }

        /**
         * Builds the per-month price breakdown string shown for a plan.
         */
        fun buildPriceBreakdown(currentPackage: Package, packageType: PackageType): String {
            // icon is typed Any because it holds a Char when the formatted price has a first
            // character, and the String "" when indexing throws on an empty price.
            val icon: Any = try {
                currentPackage.product.price.formatted[0]
            } catch (e: Exception) {
                AppLogger.logError(e)
                ""
            }

            // Each divisor is the month count times 1_000_000 micros per currency unit, so
            // dividing amountMicros yields the price per month in whole currency units. Types not
            // listed are treated as one month.
            val monthlyNumberOfMonth = when (packageType) {
                PackageType.ANNUAL -> 12_000_000
                PackageType.SIX_MONTH -> 6_000_000
                PackageType.THREE_MONTH -> 3_000_000
                else -> 1_000_000
            }

            // The per-month value is rounded up to a whole unit. For example, 59_990_000 /
            // 12_000_000 = 4.999… gives 5, and a custom 4_990_000 gives 5. The result reads like
            // "(only $5" followed by the billed-monthly string and ")".
            return "(${
                BlockerApplication.instance.getString(R.string.only)
            } $icon${
                BigDecimal((currentPackage.product.price.amountMicros.toDouble() / monthlyNumberOfMonth).toString())
                    .setScale(0, RoundingMode.UP)
            }${
                BlockerApplication.instance.getString(R.string.billed_monthly)
            })"
        }
    }
}
