/*
 * Lays out a full-screen horizontal pager of PornIsDrugPagerItemModel pages with a row of dot
 * indicators beneath it, and overlays a top-right button that moves the onboarding flow to its
 * next step. The pager, the dots and the button all read the same PagerState, so swiping changes
 * which dot is highlighted and whether the button shows. selectedStep is never read here; it is
 * only handed to PagerNextClickAction, which writes it when the button is clicked.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.onboarding.OnboardingPage
import app.compose.widgets.PagerIndicator
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import dimens.scaledDp
import dimens.scaledTextSize
import org.syretec.torlelio.R
import org.syretec.torlelio.features.onBoardingQuiz.data.PornIsDrugPagerItemModel

@OptIn(ExperimentalPagerApi::class)
internal class PornIsDrugPagerContent(
    private val pagerState: PagerState,
    private val pagerItems: List<PornIsDrugPagerItemModel>,
    private val selectedStep: MutableState<OnboardingPage>
) {

    /**
     * The padding goes on the Column only, so the button strip aligned TopEnd is placed against
     * the unpadded edge of the outer Box.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The background comes after the padding in the chain, so its colour fills only the
            // area inside the padding.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .align(Alignment.Center)
                    .background(colorResource(id = 2131035253)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The page count is pagerItems.size, so adding or removing items changes the
                // pages, the dots and the last-page check together.
                HorizontalPager(
                    count = pagerItems.size,
                    modifier = Modifier.fillMaxWidth(),
                    state = pagerState
                ) { pageIndex ->
                    val pageData = pagerItems[pageIndex]
                    // The page gets the whole list plus its index; since count equals
                    // pagerItems.size, pageIndex always falls within that list.
                    OnboardingPagerPage(pagerItems, pageIndex)
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // One indicator per item, marked selected when its index equals currentPage;
                    // on page 2 of 4, only the third dot is selected.
                    pagerItems.forEachIndexed { index, _ ->
                        PagerIndicator(
                            isSelected = index == pagerState.currentPage,
                            colorResource(id = 2131034147),
                            0,
                            2131165727,
                            8.scaledDp,
                            4.scaledDp,
                            colorResource(id = 2131035196)
                        )
                    }
                }

                // A 16 gap below the dots ends the column.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(16.scaledDp))
            }

            // The skip/continue button is hidden on the last page.
            if (pagerState.currentPage != pagerItems.size - 1) {
                // A full-width strip pinned to the top of the outer Box, drawn after the Column so
                // it lies over the pager.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopEnd)
                ) {
                    // Pushes the button to the right end of the strip, 16 in from the edges.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .wrapContentSize()
                            .padding(16.scaledDp)
                    ) {
                        // Modifier order matters here: the rounded background and the click area
                        // both include the inner 22 by 12 padding, and the semantics block sets
                        // the button's content description.
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .background(colorResource(id = 2131035196), RoundedCornerShape(10.scaledDp))
                                .clickable(onClick = PagerNextClickAction(pagerState, pagerItems, selectedStep))
                                .padding(horizontal = 22.scaledDp, vertical = 12.scaledDp)
                                .semantics(mergeDescendants = false, properties = SkipButtonSemantics)
                        ) {
                            Text(
                                text = if (pagerState.currentPage == pagerItems.size - 1) {
                                    stringResource(R.string.skip)
                                } else {
                                    stringResource(R.string.continue_next)
                                },
                                modifier = Modifier.wrapContentSize(),
                                style = MaterialTheme.typography.headlineMedium.copy(
                                    color = colorResource(id = 2131034147),
                                    fontSize = 17.scaledTextSize.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
