/*
 * Lays out two PercentageIncreaseOfResult entries side by side in a centered, full-width row with
 * a height of 170, with 20 of space above and 16 below. Each entry receives a string resource, a
 * number and one of the colours held by the instance.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlin.Pair
import dimens.scaledDp

/**
 * Of the nested pair, the row reads prices.second.first for the left entry and
 * prices.second.second for the right one.
 */
internal class PriceRowItem(
  private val prices: Pair<Color, Pair<Color, Color>>,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    Spacer(Modifier.height(scaledDp(20)))
    val modifier: Modifier = Modifier.fillMaxWidth().height(scaledDp(170))
    // Bottom alignment makes entries of different heights share the row's bottom edge within its
    // fixed 170 height.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom) {
      PercentageIncreaseOfResult(stringResource(R.string.circular_holiday), 32,
          prices.second.first)
      // Fixed 32 of scaled horizontal gap between the two entries; Arrangement.Center centres the
      // entries and the gap as one group.
      Spacer(Modifier.width(scaledDp(32)))
      PercentageIncreaseOfResult(stringResource(R.string.text_price_details_table), 1300,
          prices.second.second)
    }
    Spacer(Modifier.height(scaledDp(16)))
  }
}
