/*
 * Builds a scrolling, horizontally centred list with a placeholder title item followed by one row
 * of two sections, each drawn by renderSection from a string resource, an item list and three
 * resource IDs. The padding passed in is applied to the whole list.
 */
package onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import dimens.scaledDp

@Composable
fun PlanCardsSectionContent(
    primaryItems: ArrayList<AnnotatedString>,
    secondaryItems: ArrayList<AnnotatedString>,
    paddingValues: PaddingValues
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // Passes this item's LazyItemScope receiver on to the placeholder title helper.
            PlaceholderComposables.placeholderTitleItem(this)
        }

        item {
            // Both columns share one full-size box and are pinned to its start and end edges, so
            // the primary items sit on the left and the secondary items on the right.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.align(Alignment.CenterStart)) {
                    // This spacer sits above the primary section, while the matching one in the
                    // secondary column sits below it, so the two sections are offset vertically
                    // from each other by 30 scaled units.
                    Spacer(modifier = Modifier.height(scaledDp(30)))
                    renderSection(
                        stringResource(2131887796),
                        primaryItems,
                        2131165866,
                        2131034413,
                        2131035099
                    )
                }

                Column(modifier = Modifier.align(Alignment.CenterEnd)) {
                    renderSection(
                        stringResource(2131886572),
                        secondaryItems,
                        2131165336,
                        2131034296,
                        2131035100
                    )
                    Spacer(modifier = Modifier.height(scaledDp(30)))
                }
            }
        }
    }
}
