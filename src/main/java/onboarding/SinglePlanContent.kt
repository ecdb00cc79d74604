/*
 * Lays out the single-plan premium page from state that its caller owns. A Box stacks the Scaffold
 * and the loading indicator. The Scaffold shows the close bar only when onClose is given, and it
 * passes the plan state to PlanListHost in its bottom bar. Its column turns the title, the
 * subtitle and the plan texts into centred lines. A null onClose also disables the bottom bar and
 * gives it a dismiss action that does nothing.
 */
package onboarding

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.compose.widgets.LoadingIndicator
import com.airbnb.mvrx.Async
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

/**
 * The single-plan premium page: the close icon, the plan title and subtitle, and the plan with its
 * purchase button at the bottom. While isLoading the loading overlay covers the page.
 * showSecondOffer and showFreeTrial add the second-offer and free-trial lines of the title block.
 */
@Composable
fun SinglePlanContent(
    context: Context,
    isLoading: Boolean,
    showSecondOffer: Boolean,
    onClose: (() -> Unit)?,
    showFreeTrial: Boolean,
    selectedPlan: State<Async<NewPurchasePremiumPlanDataItem?>>,
    planSubtitle: String,
    onPurchaseContinue: (NewPurchasePremiumPlanDataItem?) -> Unit,
    isFreeTrial: MutableState<Boolean>,
    title: String,
    currency: Any
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The 16 scaled-dp horizontal inset applies to both bars and to the content. The
        // background is transparent, so whatever lies behind the Box shows through.
        Scaffold(
            modifier = Modifier.fillMaxSize().padding(horizontal = scaledDp(16)),
            backgroundColor = Color.Transparent,
            topBar = { if (onClose != null) IntroItemsBlock(onClose) },
            bottomBar = {
                PlanListHost(
                    plansState = selectedPlan,
                    discountText = currency.toString(),
                    onPlanClick = onPurchaseContinue,
                    enabled = onClose != null,
                    onDismiss = onClose ?: {},
                    isLoading = isFreeTrial
                )
            }
        ) { pad ->
            Column(
                modifier = Modifier.fillMaxSize().padding(pad),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // listOfNotNull drops any missing line, and only the subtitle is also dropped when
                // it is empty; an empty discount or free-trial text still makes a line. Example:
                // title "Go Premium", subtitle "", showSecondOffer true with discount text "50%
                // off" and showFreeTrial false give ["Go Premium", "50% off"]. While
                // selectedPlan.value() yields null, both plan lines are left out.
                val lines = listOfNotNull(
                    title,
                    planSubtitle.takeIf { it.isNotEmpty() },
                    selectedPlan.value()?.discountText?.takeIf { showSecondOffer },
                    selectedPlan.value()?.freeTrialText?.takeIf { showFreeTrial }
                )
                // The title is never null and comes first, so index 0 is always the title: bold 24
                // sp with 24 scaled dp above it. Every other line is medium 16 sp with 8 scaled dp
                // above it.
                lines.forEachIndexed { index, line ->
                    Text(
                        text = line,
                        modifier = Modifier.fillMaxWidth().padding(top = scaledDp(if (index == 0) 24 else 8)),
                        style = MaterialTheme.typography.h5.copy(
                            color = colorResource(R.color.text_primary),
                            fontSize = scaledSp(if (index == 0) 24 else 16).sp,
                            fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
        // As the Box's last child, the indicator is drawn above the Scaffold.
        LoadingIndicator(context, isLoading)
    }
}
