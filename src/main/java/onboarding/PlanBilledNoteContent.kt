/*
 * Builds and shows the centered white note under a plan. The note is the loaded plan's billed-note
 * text, optionally followed by a skip sentence and an underlined link. The link span carries a
 * "skip" annotation, which AnnotatedClickListener looks up on each tap to decide whether to call
 * onContinue.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.Async
import dimens.scaledSp
import org.syretec.torlelio.R
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

class PlanBilledNoteContent(
    private val onContinue: () -> Unit,
    private val showSkipOption: Boolean,
    private val planState: State<Async<NewPurchasePremiumPlanDataItem?>>
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        val builder = AnnotatedString.Builder()
        // When the Async holds no value, the text falls back to empty, so the note then starts
        // with just the trailing space.
        builder.append((planState.value.invoke()?.planBilledNoteText ?: "") + " ")
        if (showSkipOption) {
            builder.append(stringResource(R.string.skip_note) + " ")
            // The annotation wraps only the underlined phrase, so taps on the plan text or the
            // skip sentence do nothing; the pop below closes it.
            builder.pushStringAnnotation(tag = "skip", annotation = "skip")
            builder.withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(stringResource(R.string.skip_free_version))
            }
            builder.pop()
        }

        val note = builder.toAnnotatedString()

        ClickableText(
            text = note,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = 14.scaledSp.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.white),
                textAlign = TextAlign.Center
            ),
            onClick = remember(note, onContinue) {
                AnnotatedClickListener(note, onContinue)
            }
        )
    }
}
