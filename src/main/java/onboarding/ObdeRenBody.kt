/*
 * Draws the intro offer page in Compose: IntroItemsBlock is the close bar and ObdeRenBody is the
 * scrolling content. ObdeRenBody reads offerRunning, offerCountdown and features inside the
 * LazyColumn builder, so a change to any of them rebuilds the list's items. The caller owns these
 * states, and this code only reads them.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.torlelio.R

/**
 * Top bar of the intro offer page: a close icon at the end that skips the offer.
 */
@Composable
fun IntroItemsBlock(onBack: () -> Unit) {
    // Arrangement.End puts the single icon at the end edge: right in left-to-right layouts and
    // left in right-to-left ones.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(16)),
        horizontalArrangement = Arrangement.End
    ) {
        // clickable comes after size, so the touch area is the 24 scaled-dp icon itself.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(scaledDp(24)).clickable(onClick = onBack)
        )
    }
}

/**
 * Body of the intro offer page: the time left while the offer runs, the intro items, then one
 * header per feature (text pair with its two icons).
 */
@Composable
fun ObdeRenBody(
    offerRunning: State<Boolean>,
    offerCountdown: State<String>,
    features: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the offer stops, the countdown item leaves the list and everything below it moves
        // up.
        if (offerRunning.value) {
            item {
                // offerCountdown is shown exactly as given; nothing here formats it.
                Text(
                    text = offerCountdown.value,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h5.copy(
                        color = colorResource(R.color.app_red_color),
                        fontSize = scaledSp(20).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        // It is called in the list scope, not inside item, so it adds its own entries between the
        // countdown and the features.
        IntroItemsList()
        // There is one item per feature, in list order, with no keys, so items are tracked by
        // position. For (("A", "B"), (x, y)), showPlanHeader gets the pair ("A", "B"), then x and
        // y.
        features.forEach { feature ->
            item {
                // The spacer belongs to the same item as the header, so every header, the first
                // one included, has 16 scaled dp above it.
                Spacer(Modifier.height(scaledDp(16)))
                showPlanHeader(feature.first, feature.second.first, feature.second.second)
            }
        }
    }
}
