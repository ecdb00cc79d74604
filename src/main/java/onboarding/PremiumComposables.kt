/*
 * Fixed lazy-list item bodies for the premium screen. They provide 60-unit top and bottom spacers,
 * a bold, centered 24sp activation title, a full-width 16-unit gap, and a footer with the billed
 * note in bold 13sp followed by a spacer. Sizes go through scaledSp and scaledDp before use.
 */
package onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import components.ComposeHelper
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.torlelio.R
import app.theme2.AppTypography

object PremiumComposables {
    val topSpacer: @Composable LazyItemScope.() -> Unit = { ComposeHelper.VerticalSpacer(60, Modifier) }
    /**
     * Both text items copy the h5 style and override its color, size, weight and alignment. The
     * base h5 therefore supplies only the remaining attributes.
     */
    val subtitleText: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(R.string.premium_activate), modifier = Modifier.fillMaxWidth(),
            style = AppTypography.headlineTypography.h5.copy(color = Color.White, fontSize = 24.scaledSp.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center))
    }
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = { ComposeHelper.VerticalSpacer(60, Modifier) }

    /**
     * Unlike the ComposeHelper spacers, this one spans the full width, and its height comes from
     * scaledDp.
     */
    val paddedSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.fillMaxWidth().height(16.scaledDp)) }
    /**
     * The closing spacer applies navigation bar insets as well as its 16-unit height, because this
     * item ends the list.
     */
    val footerContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.premium_billed_note),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.headlineTypography.h5.copy(
                color = Color.White,
                fontSize = 13.scaledSp.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(16.scaledDp).navigationBarsPadding())
    }
}
