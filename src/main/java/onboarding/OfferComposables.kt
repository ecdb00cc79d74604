/*
 * Defines the lazy-list items of an offer screen and a composable that shows them. padItem builds
 * a full-size LazyColumn inset by the padding it receives, and hands its content to
 * OfferListBuilder.instance, which adds the icon, title and subtitle items of this object in that
 * order. Text sizes and layout sizes go through scaledTextSize and scaledDp.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.spacing.VerticalSpacer
import app.theme2.AppTypography
import dimens.scaledDp
import dimens.scaledTextSize

internal object OfferComposables {
  /**
   * Puts 40 of space above a promo image fitted, with its aspect ratio kept, into a 352 wide by
   * 411 tall box.
   */
  val iconItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(scaledDp(40)))
    Image(
        painter = painterResource(R.drawable.promo_icon),
        contentDescription = null,
        modifier = Modifier.height(scaledDp(411)).width(scaledDp(352)),
        contentScale = ContentScale.Fit,
    )
  }

  /**
   * Bold, centered title at a scaled 21, coloured from the textColorNew resource, with 16 of space
   * below to separate it from the subtitle.
   */
  val titleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.easiest_circular_dial_title),
        style = AppTypography.headlineTypography.h5.copy(
            color = colorResource(R.color.textColorNew),
            fontSize = scaledTextSize(21).sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        ),
    )
    VerticalSpacer(16, Modifier)
  }

  /**
   * Adds no trailing space, since OfferListBuilder adds it as the last of the three items.
   */
  val subtitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.offer_outro_team_paper_diet_cycle_diary),
        style = AppTypography.headlineTypography.h5.copy(
            color = colorResource(R.color.textColorNew),
            fontSize = scaledTextSize(16).sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        ),
    )
  }

  // Offer list laid out inside the given content padding.
  val padItem: @Composable (PaddingValues) -> Unit = { pad ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(pad),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = OfferListBuilder.instance,
    )
  }
}
