/*
 * Renders one onboarding feature page, chosen by selectedScreen from a fixed list of three, with a
 * continue button that hands off to the question page. A tap disables the button, then a coroutine
 * waits, logs the current index, switches selectedPage to the question flow, waits again and
 * advances selectedScreen unless it is already on the last feature, and finally re-enables the
 * button. The caller owns both page and index states; this composable only reads and writes them.
 */
package app.onboarding.quiz

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import components.ComposeHelper
import app.onboarding.OnboardingPage
import onboarding.ContinueButton
import app.analytics.AnalyticsLogger
import util.ResourceStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dimens.scaledDp
import dimens.scaledSp

@Composable
fun FeatureDescriptionComp(
    selectedPage: MutableState<OnboardingPage>,
    selectedScreen: MutableState<Int>,
    coroutineScope: CoroutineScope
) {
    // Built once and kept across recompositions, so the strings are fetched only on first
    // composition; each entry pairs a drawable id with its heading and subtitle, at indices 0 to
    // 2.
    val featureList = remember {
        arrayListOf(
            Pair(
                R.drawable.focus, Pair(
                    ResourceStrings.getString(R.string.tell_us_if_you_are_addicted),
                    ResourceStrings.getString(R.string.tell_us_if_you_are_addicted_1)
                )
            ),
            Pair(
                R.drawable.settings, Pair(
                    ResourceStrings.getString(R.string.set_strict_rules),
                    ResourceStrings.getString(R.string.set_strict_rules_1)
                )
            ),
            Pair(
                R.drawable.pointing_hand, Pair(
                    ResourceStrings.getString(R.string.use_what_you_need),
                    ResourceStrings.getString(R.string.use_blocker_2)
                )
            )
        )
    }


    // This flag is set back to true only after both delays, so the button ignores taps for roughly
    // 700 ms after each accepted one.
    var isEnabled by remember { mutableStateOf(true) }
    Scaffold(
        modifier = Modifier.padding(horizontal = scaledDp(16)),
        bottomBar = {
            ContinueButton(text = stringResource(id = R.string.continue_btn_text),
                onClick = {
                    if(selectedScreen.value<=featureList.size-1)
                    {
                        // ignore taps while the page change is still running
                        if(isEnabled)
                        {
                            isEnabled = false
                            // Launched in the caller-supplied scope, so that scope's lifetime, not
                            // this composable's, decides whether the later steps run.
                            coroutineScope.launch(Dispatchers.Default) {
                                delay(200)
                                // The event name carries the index before it advances; the first
                                // tap logs changed_page_to_ques_0.
                                AnalyticsLogger.logEvent("changed_page_to_ques_" + selectedScreen.value)
                                // Switches to the question page first; the index only changes 500
                                // ms later.
                                selectedPage.value =
                                    OnboardingPage.QUESTION_FOR_FLOW2
                                delay(500)
                                // Clamps at the last feature: with three entries, index 2 stays 2,
                                // so later taps keep logging changed_page_to_ques_2 and reopening
                                // the questions.
                                if(selectedScreen.value<featureList.size-1)
                                    selectedScreen.value++
                                isEnabled = true
                            }
                        }
                    }
                })
        },
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(it),
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // Each item reads selectedScreen.value, so a change of index recomposes these
                // items with the next feature's icon and texts.
                item {
                    ComposeHelper.spacer(20, Modifier)
                    Image(
                        painter = painterResource(featureList[selectedScreen.value].first), //icon of feature.
                        contentDescription = null,
                        modifier = Modifier.size(scaledDp(370)),
                    )
                }
                item {
                    ComposeHelper.spacer(20, Modifier)
                    Text(
                        text = featureList[selectedScreen.value].second.first, //heading of feature
                        style = MaterialTheme.typography.h5.copy(
                            color = colorResource(id = 2131034362),
                            fontSize = scaledSp(23).sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    )
                    ComposeHelper.spacer(20, Modifier)
                }
                item {
                    Text(
                        text = featureList[selectedScreen.value].second.second, //subtitle of feature
                        style = MaterialTheme.typography.h5.copy(
                            color = colorResource(id = 2131034362),
                            fontSize = scaledSp(17).sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
        },
        backgroundColor = Color.White
    )

}
