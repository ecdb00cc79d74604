/*
 * Draws the onboarding quiz's single call-to-action button: a centered, 174dp-wide rounded box
 * with a label. Its tap handler is built from the pager state, item list, coroutine scope and
 * shared page state passed in. The composable holds no state of its own, so whatever a tap changes
 * flows through those parameters, notably the MutableState that callers observe.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.R
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel
import app.onboarding.OnboardingPage

@Composable
internal fun OnboardingQuizScreen(
    pagerState: PagerState,
    items: List<PornIsDrugPagerItemModel>,
    scope: CoroutineScope,
    uiData: MutableState<OnboardingPage>,
) {
    Box(
        Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
    ) {
        // Modifier order matters: clickable comes before background and padding, so the whole
        // 174dp box, padding included, takes taps, and the background fills that box before the
        // inner 16dp padding shrinks the text area.
        Box(
            Modifier
                .align(Alignment.Center)
                .width(174.dp)
                .clickable(onClick = NextPageClickAction(pagerState, items, scope, uiData))
                .background(colorResource(R.color.quiz_button_background), RoundedCornerShape(15.dp))
                .padding(16.dp),
        ) {
            // The label is centered in the box, and its size, weight and resource color override
            // those of the theme's h5 style.
            Text(
                text = stringResource(R.string.quiz_button_label),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                style = MaterialTheme.typography.h5.copy(
                    color = colorResource(R.color.quiz_button_text),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
