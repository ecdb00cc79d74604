/*
 * Draws one quiz answer as a Row whose look depends on whether the page index is 0 and whether the
 * option's id is in selectedOptions. The selection colour moves between the row background on the
 * first page and the text background on later pages, while the other surface gets a fixed colour.
 * Click handling comes from SelectableOptionModifier through Modifier.composed, which receives all
 * the shared state passed in here.
 */
package app.onboarding.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.onboarding.OnboardingPage
import app.theme2.AppTypography
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.CoroutineScope

@Composable
fun QuizOptionItem(option: QuizOption, pageIndexState: MutableState<Int>, advanceEnabledState: MutableState<Boolean>, answerState: MutableState<OnboardingPage>, selectedOptions: MutableList<Int>, scope: CoroutineScope, questionList: ArrayList<QuizCategory>) {
    // Both values are read during composition and drive every branch below, so the layout reflects
    // the page and selection as of that composition.
    val pageIndex = pageIndexState.value
    val isSelected = selectedOptions.contains(option.id)
    // The text and the icon tint share this colour, and only selection chooses between the two
    // resource ids; the page index has no effect on it.
    val optionTextColor = when {
        isSelected -> colorResource(id = 2131035253)
        else -> colorResource(id = 2131034292)
    }
    // On the first page the whole row is highlighted and shows an icon; on later pages only the text is
    val rowBackgroundColor = if (pageIndex == 0) {
        // For example, page 0 with the option selected gives row colour 2131034296 with 8 scaled
        // corners, while page 2 gives the row 2131035235 with no rounding.
        colorResource(id = if (isSelected) 2131034296 else 2131035104)
    } else {
        colorResource(id = 2131035235)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = scaledDp(0), vertical = scaledDp(4))
            .background(
                color = rowBackgroundColor,
                shape = RoundedCornerShape(if (pageIndex == 0) scaledDp(8) else scaledDp(0))
            )
            .composed {
                // Passes pageIndex != 0 as the first argument, which decides both the click
                // handler and whether a press indication is shown.
                SelectableOptionModifier(pageIndex != 0, selectedOptions, option, pageIndexState, advanceEnabledState, scope, answerState, questionList)
                    .invoke(this)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only first-page rows get the leading spacer and the 32-dp icon, whose painter switches
        // on isSelected.
        if (pageIndex == 0) {
            Spacer(modifier = Modifier.size(scaledDp(15)))
            Icon(
                painter = painterResource(id = if (isSelected) 2131165674 else 2131165551),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .size(32.dp),
                tint = optionTextColor
            )
            Spacer(modifier = Modifier.size(scaledDp(0)))
        }
        // This mirrors the row choice above: past page 0 the text box carries the selection colour
        // with 8 scaled corners, while on page 0 it takes 2131035235 with square corners.
        val textBackgroundColor = if (pageIndex != 0) {
            colorResource(id = if (isSelected) 2131034296 else 2131035104)
        } else {
            colorResource(id = 2131035235)
        }
        // weight(1f) lets the text fill the row width left after the optional icon, and its start
        // padding is 12 scaled beside the first-page icon and 15 otherwise.
        Text(
            text = option.text,
            modifier = Modifier
                .weight(1f)
                .background(
                    color = textBackgroundColor,
                    shape = RoundedCornerShape(if (pageIndex != 0) scaledDp(8) else scaledDp(0))
                )
                .padding(
                    start = if (pageIndex == 0) scaledDp(12) else scaledDp(15),
                    top = scaledDp(15),
                    end = scaledDp(15),
                    bottom = scaledDp(15)
                ),
            style = AppTypography.bodyTypography.body1.copy(
                color = optionTextColor,
                fontSize = scaledSp(16).sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left
            )
        )
    }
}
