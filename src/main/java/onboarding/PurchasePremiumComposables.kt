/*
 * Holds the premium page's row content as lambdas usable by lazy-list items: a framed banner
 * image, a bold disclaimer and a body text. The bottom-bar slot places those three rows in a
 * padded lazy column through PurchasePremiumLazyListContent.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R
import app.theme2.AppTypography

internal object PurchasePremiumComposables {
    /**
     * Because the padding comes after the rounded gradient-coloured background, a thin 2dp frame
     * of that colour surrounds the 217 by 347dp image.
     */
    val premiumBannerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
        Box(
            modifier =
                Modifier
                    .background(
                        color = colorResource(id = R.color.purchase_gradient),
                        shape = RoundedCornerShape(5.dp),
                    )
                    .padding(2.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.something_1),
                contentDescription = null,
                modifier =
                    Modifier
                        .height(347.dp)
                        .width(217.dp),
            )
        }
    }

    /**
     * Disclaimer row, with 44dp above it and 16dp below, separating it from the banner before it
     * and the body text after it.
     */
    val premiumDisclaimerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(44.dp))
        Text(
            text = stringResource(id = R.string.appskeleton_premium_page_disclaimer),
            style =
                AppTypography.headlineTypography.h5.copy(
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 21.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                ),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Body text row. It has no spacers of its own, so the gap above it comes from the disclaimer's
     * trailing 16dp.
     */
    val premiumInfoItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.appskeleton_premium_page_body),
            style =
                AppTypography.headlineTypography.h5.copy(
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                ),
        )
    }

    /**
     * The padding goes on the lazy column, so its rows stay clear of the edges while the list
     * still fills the available space.
     */
    val premiumBottomBarItem: @Composable (PaddingValues) -> Unit = { pad ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(pad),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Adds the banner, disclaimer and body rows, in that order.
            PurchasePremiumLazyListContent.invoke(this)
        }
    }
}
