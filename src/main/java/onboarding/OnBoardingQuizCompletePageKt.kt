/*
 * Shows the screen that follows the last quiz answer: an animation, a thank-you line, and a
 * progress bar above a building-your-program caption. A coroutine started on first composition
 * fills the bar one step per second, then writes QUIZ_RESULT into the shared page state, so the
 * caller's page switch moves the user on. The timer and the bar share one remembered counter, and
 * the bar's max must match the repeat count for the bar to end full.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.OnboardingPage
import app.theme2.ThemeColors
import app.theme2.AppTypography
import app.compose.widgets.LottieAnimation
import kotlinx.coroutines.delay
import org.syretec.torlelio.R

@Composable
fun OnBoardingQuizCompletePage(selectedPage: MutableState<OnboardingPage>) {
    val context = LocalContext.current
    // Counter of finished steps, read by ProgressBar; remember keeps it across recompositions, but
    // it starts again at 0 if the page leaves and re-enters composition.
    val progress = remember { mutableStateOf(0) }


    // Keyed on Unit, so the effect runs once per entry into composition and is cancelled, page
    // switch included, if the screen is removed first.
    LaunchedEffect(Unit) {
        // Each step bumps the counter before waiting, so the bar reads 1 at once, 2 after one
        // second, 3 after two, 4 after three, and the page changes after four seconds.
        repeat(4) {
            progress.value++
            delay(1000)
        }


        selectedPage.value = OnboardingPage.QUIZ_RESULT

    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ThemeColors.paletteShade31,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
            )

            LottieAnimation(context, "quiz_complete_animation.json", Modifier.size(200.dp))

            Text(
                text = stringResource(R.string.thank_you_for_your_response),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
            )

            // The weighted spacer takes the leftover column height, pushing the progress bar and
            // caption down toward the 100dp bottom spacer.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            // 240dp minus 24dp padding on each side leaves 192dp for the bar, with 10dp below it
            // before the caption.
            Box(
                modifier = Modifier
                    .width(240.dp)
                    .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 10.dp)
            ) {
                ProgressBar(
                    progress = progress.value,
                    max = 4,
                    backgroundColor = ThemeColors.paletteShade30,
                    progressColor = colorResource(id = R.color.purple_v1_color)
                )
            }

            Text(
                text = stringResource(R.string.building_your_program),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
            )



            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )



        }

    }

}
