package onboarding

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsLogger
import app.onboarding.OnboardingPage
import app.onboarding.quiz.quizAnswerTracker
import com.google.android.play.core.review.ReviewManager
import dimens.scaledDp
import org.syretec.torlelio.R
import util.ResourceStrings

/** Highest score the scored quiz questions can add up to (30 + 10 + 10 + 30). */
private const val MAX_QUIZ_SCORE = 80

/** Score of an average user, in percent, shown next to the user's own. */
private const val AVERAGE_SCORE_PERCENT = 40

/**
 * The quiz result page: the user's score against the average, then a continue button that asks for
 * a Play review and moves on to the good-news page.
 */
@Composable
fun ReviewPromptScreen(selectedPage: MutableState<OnboardingPage>, reviewManager: ReviewManager) {
    val activity = LocalContext.current as Activity
    val scorePercent = remember { (quizAnswerTracker * 100 / MAX_QUIZ_SCORE).coerceIn(0, 100) }
    val results = remember {
        mutableStateListOf(
            Pair(
                Pair(
                    ResourceStrings.getString(R.string.quiz_result_your_score),
                    ResourceStrings.getString(R.string.quiz_result_average)
                ),
                Pair(scorePercent, AVERAGE_SCORE_PERCENT)
            )
        )
    }
    val expanded = remember { mutableStateOf(true) }
    val invasionInformation = remember { mutableStateOf("$scorePercent%") }

    Scaffold(
        modifier = Modifier.fillMaxSize().padding(horizontal = scaledDp(16)),
        backgroundColor = colorResource(R.color.black),
        bottomBar = {
            ContinueButton(text = stringResource(R.string.continueText)) {
                AnalyticsLogger.logEvent("quiz_result_next")
                // The review sheet is shown only when Play can provide one; either way the flow
                // continues.
                reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        reviewManager.launchReviewFlow(activity, request.result)
                            .addOnCompleteListener(ReviewCompleteListener())
                    }
                }
                selectedPage.value = OnboardingPage.GOOD_NEWS_NEW
            }
        },
        content = { pad -> QuizScaffoldContent(expanded, invasionInformation, results)(pad) }
    )
}

/**
 * One result: two labelled bars side by side, as high as their values.
 */
@Composable
fun ResultRow(labels: Pair<String, String>, first: Int, second: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        PercentageIncreaseOfResult(labels.first, first, colorResource(R.color.app_red_color))
        Spacer(Modifier.width(scaledDp(32)))
        PercentageIncreaseOfResult(labels.second, second, colorResource(R.color.purple_v1_color))
    }
}
