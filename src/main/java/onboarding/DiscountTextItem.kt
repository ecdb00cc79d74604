/*
 * Renders one centered, full-width white text line built as a string resource, then the label,
 * then a second string resource, followed by 16 of vertical space from VerticalSpacer. The label
 * is fixed when the instance is built, and the composable body runs when the instance is called
 * with a lazy-list item scope.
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

internal class DiscountTextItem(
  private val label: String,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    builder.append(stringResource(R.string.profile_feedback_option_day_plan_breakfast))
    // The builder joins pieces with no separator, so these spaces keep the label apart from both
    // resource texts: a label of 5 gives first text + " 5 " + second text.
    builder.append(" $label ")
    builder.append(stringResource(R.string.marks_program_title))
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
