/*
 * Draws a centred discount banner inside a lazy list item. It leaves a 10dp gap, then shows one
 * Text: the first line joins the plan's discount text with a localized "off on premium" phrase,
 * and the second line is the caller's title at a smaller size.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

@Composable
fun LazyItemScope.DiscountBannerItem(
    discountState: State<Async<NewPurchasePremiumPlanDataItem?>>,
    title: String,
) {
    Spacer(modifier = Modifier.height(10.dp))

    // Async's invoke yields the loaded item, or null while no item is held, so the next line
    // reaches it through a safe call.
    val discountText = discountState.value()
    val buildAnnotatedString = buildAnnotatedString {
        append("${discountText?.discountText} ${stringResource(R.string.str_off_on_premium)}\n")
        // The span overrides only the size. With a discount of "50%", the first line renders at
        // the base 48sp and the title at 40sp, both bold, red and centred.
        withStyle(
            SpanStyle(
                fontSize = 40.sp
            )
        ) {
            append(title)
        }
    }
    Text(
        text = buildAnnotatedString,
        modifier = Modifier.fillMaxWidth(),
        style = AppTypography.headlineTypography.h5.copy(
            color = colorResource(id = R.color.app_red_color),
            fontSize = 48.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    )
}
