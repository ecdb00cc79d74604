/*
 * Draws one centered, full-width white line made of a string resource, the held label and another
 * string resource, then adds 16 of vertical space. Callers create it with the label and invoke it
 * inside a lazy-list item scope.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.spacing.VerticalSpacer
import app.theme2.AppTypography
import dimens.scaledTextSize

internal class FormattedTextItem(
  private val label: String,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    builder.append(stringResource(R.string.add_screen_save_once_off_best_fitting_plan_time_and_dial))
    // Both padding spaces are needed because append adds text with nothing between pieces; without
    // them the label would run into the neighbouring words.
    builder.append(" $label ")
    builder.append(stringResource(R.string.select_all))
    Text(
      text = builder.toAnnotatedString(),
      modifier = Modifier.fillMaxWidth(1.0F),
      style = AppTypography.headlineTypography.h5.copy(
        color = Color.White,
        fontSize = scaledTextSize(13).sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
      ),
    )
    VerticalSpacer(16, Modifier)
  }
}
