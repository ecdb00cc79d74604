/*
 * Holds one lazy-list item lambda that lays out a decorative image and a tip text side by side in
 * a full-width row, padded above and below. Every size, both layout and text, goes through
 * scaledDp or scaledTextSize, so the block grows or shrinks as one unit. The text colour comes
 * from a colour resource and the type style from AppTypography.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.material.Text
import app.theme2.AppTypography
import dimens.scaledDp
import dimens.scaledTextSize

internal object InfoComposables {
  /**
   * Shows an icon beside tip text, with 25 of space above and 20 below, all scaled through
   * scaledDp.
   */
  val infoItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(scaledDp(25)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // ContentScale.Fit keeps the drawable's aspect ratio inside the 109 by 76 box, and the null
      // contentDescription leaves the image out of accessibility announcements.
      Image(
          painter = painterResource(R.drawable.ic_day_free),
          contentDescription = null,
          modifier = Modifier.width(scaledDp(109)).height(scaledDp(76)),
          contentScale = ContentScale.Fit,
      )
      // Spacer.size sets both sides; in the row only its 14 of width acts as the gap, and its 14
      // of height is below the image's 76, so it never sets the row height.
      Spacer(Modifier.size(scaledDp(14)))
      // With no weight, the text is measured after the image and gap and gets the remaining row
      // width. Its 30 line height against the 22 font adds room between wrapped lines.
      Text(
          stringResource(R.string.offer_outro_tip_tracker_reports),
          style = AppTypography.headlineTypography.h5.copy(
              fontSize = scaledTextSize(22).sp,
              fontWeight = FontWeight.SemiBold,
              textAlign = TextAlign.Start,
              lineHeight = scaledTextSize(30).sp,
          ),
          color = colorResource(R.color.textColorNew),
      )
    }
    Spacer(Modifier.height(scaledDp(20)))
  }
}
