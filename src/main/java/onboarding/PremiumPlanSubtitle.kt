package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.callbacks.StringConcatUtils
import com.airbnb.mvrx.Async
import java.util.Locale
import kotlin.jvm.internal.Lambda
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

class PremiumPlanSubtitle(val isFreeTrial: MutableState<Boolean>, planState: MutableState<Async<NewPurchasePremiumPlanDataItem>>, val currency: String?) : Lambda<kotlin.Unit>(3), Function3<LazyItemScope, Composer, Int, kotlin.Unit> {
    /**
     * Kept as a read-only State; reading value during composition makes this item recompose when
     * the plan changes.
     */
    val planState: State<Async<NewPurchasePremiumPlanDataItem>> = planState

    override fun invoke(_this: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // invoke() on the Async can be null, so each field read falls back on its own.
            val planTitle = planState.value.invoke()?.planTitle ?: ""
            // The group wraps the branch that calls stringResource, so changing isFreeTrial swaps
            // the group cleanly.
            composer.startReplaceableGroup(-1418965001)
            // Locale.ROOT keeps the uppercasing the same whatever the device language.
            val discountedText = if (isFreeTrial.value) (planState.value.invoke()?.freeTrialText ?: "").uppercase(Locale.ROOT) else StringConcatUtils.concat(stringResource(2131888227, composer), " ", planState.value.invoke()?.discountText)
            composer.endReplaceableGroup()
            // A null amount becomes the text "null".
            val perMonthAmount = planState.value.invoke()?.perMonthAmount.toString()
            val fnb = AnnotatedString.Builder()
            // Currency comes directly before the total, e.g. "₹" and 499 give "₹499"; a null on
            // either side becomes "null".
            fnb.append(currency.toString())
            fnb.append(planState.value.invoke()?.totalAmount.toString())
            showDiscountedPlan(planTitle, discountedText, fnb.toAnnotatedString(), perMonthAmount, "", 0L, composer, 24576, 32)
        }
    }
}
