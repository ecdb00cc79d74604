/*
 * Provides two stateless display composables. One is a feature row that pairs an icon with a title
 * and a message. The other is a plan card that shows a discount badge, a plan title, the billed
 * total and the per-month price. Both only read the model passed in and handle no clicks. Their
 * colors come from app resources or fixed white, and their labels from string resources.
 */
package app.premium.introscreen

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.syretec.torlelio.features.obdeRenScreen.data.ObdeRenFeaturesModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

@Composable
fun ObdeRenFeatureRow(obdeRenFeaturesModel: ObdeRenFeaturesModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // A null featureIcon falls back to the ic_check_custom drawable, so every row shows an
        // icon.
        Image(
            painter = painterResource(
                obdeRenFeaturesModel.featureIcon ?: R.drawable.ic_check_custom
            ), contentDescription = null, modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(8.dp))
        // Title and message share one annotated string: the title ends with a newline, and the
        // message follows with a leading space. For title "Sync" and message "Backs up data", the
        // text reads "Sync", then " Backs up data" on the next line.
        val text = buildAnnotatedString {
            append(obdeRenFeaturesModel.featureTitle + "\n")
            // This span overrides the Text's bold white style for the message only, giving it
            // normal weight and the secondary text color.
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.intro_premium_secondary_text_color),
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(" " + obdeRenFeaturesModel.featureMessage)
            }
        }
        // White color, 15 sp size and bold weight apply to the whole string unless the span above
        // replaces them.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
            ),
        )
    }
}

@Composable
fun PremiumPlanCard(newPurchasePremiumPlanDataItem: NewPurchasePremiumPlanDataItem?) {
    // Modifier order matters here: the first 16 dp padding works as a margin outside the
    // translucent black rounded background, and the second padding insets the content inside that
    // background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        val gradient = Brush.linearGradient(
            colors = listOf(
                colorResource(id = R.color.gradient_color_dark),
                colorResource(R.color.gradient_color_start)
            )
        )
        // Pill-shaped badge filled with a dark-to-start gradient and aligned to the column's end
        // edge.
        Box(
            Modifier
                .background(gradient, RoundedCornerShape(50.dp))
                .padding(horizontal = 8.dp, vertical = 1.dp)
                .align(Alignment.End)
        ) {
            // With a null item or null discountText, the safe call yields null, and string
            // concatenation prints it as the word null followed by the daily_save string.
            Text(
                text = newPurchasePremiumPlanDataItem?.discountText + " " + stringResource(
                    R.string.daily_save
                ),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
        // Calling toString on a null planTitle, or on a null item, likewise produces the text
        // null.
        Text(
            text = newPurchasePremiumPlanDataItem?.planTitle.toString(),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left
            )
        )
        // The billed label comes first, then a space, then totalAmount; a null amount also prints
        // as null.
        Text(
            text = stringResource(R.string.daily_billed) + " " + newPurchasePremiumPlanDataItem?.totalAmount,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Left
            )
        )
        // The per-month amount follows the daily_cancel_anytime_start string, and the whole line
        // is wrapped in parentheses.
        Text(
            text = "(" + stringResource(R.string.daily_cancel_anytime_start) + " " + newPurchasePremiumPlanDataItem?.perMonthAmount + ")",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Left
            )
        )
    }
}
