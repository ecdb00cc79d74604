/*
 * Holds the intro list's rows as composable lambdas stored as object properties, so each is
 * created once and can be passed by reference as item content. The header, title and subtitle rows
 * take a LazyItemScope receiver, and IntroItemsList adds them. footerItem is the reverse: it
 * builds a whole LazyColumn, padded by the PaddingValues it receives, and calls IntroItemsList
 * inside it.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography
import org.syretec.torlelio.R
import dimens.scaledDp
import dimens.scaledTextSize

object ObdeRenItems {

    /**
     * Top row: 60 scaled dp of space, then the 333 by 295 scaled dp intro image. The background is
     * applied before the padding, so a 1 scaled dp band of half-transparent black (alpha 0x80)
     * with 10 scaled dp rounded corners frames the image.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(60.scaledDp)
        )
        Box(
            modifier = Modifier
                .background(Color(0x80000000), RoundedCornerShape(10.scaledDp))
                .padding(1.scaledDp),
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_intro),
                    contentDescription = null,
                    modifier = Modifier
                        .height(295.scaledDp)
                        .width(333.scaledDp)
                )
            })
    }

    /**
     * Title row, with 60 scaled dp above and 16 below. The h5 style is copied with colour, size,
     * weight and alignment overridden, so any other h5 attributes carry over.
     */
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(60.scaledDp)
        )

        Text(
            text = stringResource(R.string.intro_title),
            style = AppTypography.headlineTypography.h5.copy(
                color = colorResource(R.color.intro_text),
                fontSize = 21.scaledTextSize.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        Spacer(Modifier.height(16.scaledDp))
    }

    /**
     * The subtitle has no spacing of its own and relies on the title's trailing 16 scaled dp
     * spacer. It uses 16 scaled text size and semi-bold, where the title uses 21 and bold.
     */
    val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.intro_subtitle),
            style = AppTypography.headlineTypography.h5.copy(
                color = colorResource(R.color.intro_text),
                fontSize = 16.scaledTextSize.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Unlike the other rows, this has no LazyItemScope receiver, so it cannot be passed to item();
     * it fills all available space inside the given padding.
     */
    val footerItem: @Composable (PaddingValues) -> Unit = { pad ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header, title and subtitle rows are all centred horizontally by this column.
            IntroItemsList()
        }
    }
}
