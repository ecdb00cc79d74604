/*
 * Holds two composable lambdas: one that emits nothing, and a lazy-list title item with spacing
 * below it.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.spacing.VerticalSpacer
import dimens.scaledTextSize

internal object PlaceholderComposables {
  /**
   * An empty body, so calling it draws no UI.
   */
  val placeholderContent: @Composable () -> Unit = {}

  /**
   * Takes its style from MaterialTheme.typography rather than AppTypography, and sets a scaled 25,
   * semibold, centered. The VerticalSpacer adds 12 below.
   */
  val placeholderTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.main_summary_check_title),
        style = MaterialTheme.typography.h5.copy(
            color = colorResource(R.color.textColorNew),
            fontSize = scaledTextSize(25).sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        ),
    )
    VerticalSpacer(12, Modifier)
  }
}
