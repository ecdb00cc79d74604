package app.onboarding.quiz

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingPage

/**
 * The good-news page after the quiz result: the plans teaser list with the button that continues
 * to the porn-is-a-drug pages.
 */
@Composable
fun QuizResultScreen(selectedPage: MutableState<OnboardingPage>) {
    Scaffold(
        modifier = Modifier.padding(horizontal = 16.dp),
        bottomBar = { GoodNewsButton(selectedPage) },
        backgroundColor = Color.White,
        content = LazyListItems.columnItem
    )
}
