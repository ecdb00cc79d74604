/*
 * Shows the plan's price as a struck-through pre-discount amount followed by the total amount,
 * reading both from the plan state. The pre-discount amount is rebuilt from the product's price in
 * micros and the percentage in the discount text.
 */
package onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import com.airbnb.mvrx.Async
import app.theme2.AppTypography

// Price item: the price before the discount, struck through, followed by the total amount
@Composable
internal fun PremiumPriceItem(
    planState: State<Async<NewPurchasePremiumPlanDataItem?>>,
    pricePrefix: Any,
) {
    Spacer(modifier = Modifier.height(10.dp))

    // The number before '%' in the discount text is taken as the percentage off: "25% off" gives 1
    // - 25/100 = 0.75. A null or unparsable text counts as 0, giving a factor of 1.
    val discountFactor =
        1f -
            (
                planState.value()
                    ?.discountText
                    ?.substringBefore('%')
                    ?.toFloatOrNull() ?: 0f
            ) / 100

    // Undoes the discount: 7,490,000 micros is 7.49, and dividing by 0.75 gives about 9.99. A
    // factor of 0 (a 100% discount) divides by 1 instead, so there is no division by zero.
    val originalPrice: Double? =
        planState.value()
            ?.planPackage
            ?.product
            ?.price
            ?.amountMicros
            ?.let { it.toDouble() / 1000000 / (if (discountFactor == 0f) 1f else discountFactor) }

    // Two decimals in the device's default locale, so the separator can be a comma.
    val formattedPrice = String.format("%.2f", originalPrice)

    val annotated =
        buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append("$pricePrefix$formattedPrice")
            }
            // The total amount is 31sp at normal weight, overriding the bold 22sp base style for
            // that part only.
            withStyle(SpanStyle(fontSize = 31.sp, fontWeight = FontWeight.Normal)) {
                append(" " + planState.value()?.totalAmount)
            }
        }

    Text(
        text = annotated,
        modifier = Modifier.fillMaxWidth(),
        style =
            AppTypography.headlineTypography.h5.copy(
                color = colorResource(id = R.color.text_primary),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
    )
}
