/*
 * Shows five image-and-text slides before the onboarding flow moves on. OnboardingPager builds the
 * slide models once and keeps a saveable PagerState. It passes the models, the pager state and
 * selectedPage both to OnboardingQuizScreen in the bottom bar and to PornIsDrugPagerContent in the
 * body, and also gives the bottom bar a coroutine scope. Because both parts share that state, the
 * controls and the visible slide always read the same page index. PagerItem lays out one model as
 * an image, a title and a message.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel
import app.onboarding.OnboardingPage
import androidx.compose.material.MaterialTheme

@Composable
fun OnboardingPager(selectedPage: MutableState<OnboardingPage>) {
    val context = LocalContext.current
    // With no keys, the list is built once while this composable stays in composition, and its
    // strings are read through context.getString at that time rather than on each recomposition.
    // Both pager parts receive this same list, so adding or removing an entry changes the page
    // count for the controls and the body together.
    val pagerItems = remember {
        listOf(
            PornIsDrugPagerItemModel(
                image = R.drawable.pic_porn_is_largest_drug,
                title = context.getString(R.string.porn_is_addictive),
                message = context.getString(R.string.this_research_has_found_that_roughly_atta_345_percent_of_teen_boys_and_188_percent_of_teen_girls_might_be_addicted_to_porn)
            ),
            PornIsDrugPagerItemModel(
                image = R.drawable.pic_internet_addiction_research,
                title = context.getString(R.string.czechaoslovakia_scientific_search),
                message = context.getString(R.string.between_2019_and_2022_acute_addiction_risk_climbed_by_around_124_percent)
            ),
            PornIsDrugPagerItemModel(
                image = R.drawable.pic_how_does_porn_effect_on_your_brain,
                title = context.getString(R.string.you_may_not_notice_its_effects_until_this_research_asked_you),
                message = context.getString(R.string.on_psychology_and_psychiatry_journals_have_advanced_the_concept_that_compulsive_viewing_can_resemble_other_addictions)
            ),
            PornIsDrugPagerItemModel(
                image = R.drawable.pic_porn_fact,
                title = context.getString(R.string.this_forecast_was_discovered_in_the_american_journal_of_psychiatry),
                message = context.getString(R.string.published_by_columbia_university_and_the_new_york_state_psychiatric_institute)
            ),
            PornIsDrugPagerItemModel(
                image = R.drawable.pic_what_research_says_about_mental_mood,
                title = context.getString(R.string.abstract_of_a_study_published_in_cureushttps),
                message = context.getString(R.string.can_brain_imaging_tell_us_about_a_porn_addictionhttps_or_othe_s_which_observed_porn_to_these_addiction_measures)
            )
        )
    }

    // PagerState.Saver stores the current page, so the slide survives configuration changes and
    // state restoration; PagerState(0) starts on the first slide only when nothing was saved.
    val pagerState = rememberSaveable(saver = PagerState.Saver) {
        PagerState(0)
    }
    // Any coroutines the bottom bar launches with this scope are cancelled when OnboardingPager
    // leaves the composition.
    val coroutine = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(id = R.color.black)
    ) {
        // In the body, PornIsDrugPagerContent(...) returns a function that is called at once with
        // the Scaffold's paddingValues, which carry the bottom bar's height so the slides are not
        // drawn under the quiz controls.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            bottomBar = {
                OnboardingQuizScreen(
                    pagerState = pagerState,
                    items = pagerItems,
                    scope = coroutine,
                    uiData = selectedPage
                )
            },
            content = { paddingValues ->
                PornIsDrugPagerContent(
                    pagerState = pagerState,
                    pagerItems = pagerItems,
                    selectedStep = selectedPage
                )(paddingValues)
            }
        )
    }
}

/**
 * Lays out one slide. The 40.dp padding on every side plus the 220.dp image means the slide needs
 * 300.dp of width before the image starts to be squeezed.
 */
@Composable
fun PagerItem(model: PornIsDrugPagerItemModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crop scales the picture to fill the 220.dp square and cuts off whatever does not fit
        // that shape; a null contentDescription makes accessibility services skip it as
        // decoration.
        Image(
            modifier = Modifier
                .size(220.dp),
            painter = painterResource(id = model.image),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
        )
        // The 150.dp minimum height keeps slides with short text as tall as that, which limits how
        // much the layout jumps between pages. Dp.Unspecified sets no upper bound, so long
        // messages can still grow.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(150.dp, Dp.Unspecified),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // copy keeps every other attribute of the h5 style and overrides only colour, size,
            // weight and alignment.
            Text(
                text = model.title,
                style = MaterialTheme.typography.h5.copy(
                    color = colorResource(id = R.color.white),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )

            // The parent column aligns to Start, but each Text fills the full width and uses
            // TextAlign.Center, so the lines still appear centred. The message uses the same h5
            // base as the title, at 16.sp and normal weight.
            Text(
                text = model.message,
                style = MaterialTheme.typography.h5.copy(
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
