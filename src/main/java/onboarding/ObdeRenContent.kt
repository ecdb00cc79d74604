/*
 * Lays out the premium intro screen as a stack: a 400 scaled dp background area made of two copies
 * of one image, covered by a transparent Scaffold. IntroItemsBlock fills the top bar,
 * PremiumScreenContent fills the bottom bar and ObdeRenBody fills the body. The plan, page,
 * loading, message and CTA states pass straight through to those composables, and the function
 * reads none of them itself. The LoadingIndicator is emitted last, with context and showLoading.
 */
package onboarding

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.compose.widgets.LoadingIndicator
import org.syretec.torlelio.R
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import dimens.scaledDp
import com.airbnb.mvrx.Async

/**
 * Every parameter is forwarded unchanged to a child composable, so each one's meaning is set by
 * the function that receives it.
 */
@Composable
fun ObdeRenContent(
    context: Context,
    showLoading: Boolean,
    onBack: () -> Unit,
    pageState: State<String>,
    selectedPlanState: State<Async<NewPurchasePremiumPlanDataItem?>>,
    plansState: State<Async<List<NewPurchasePremiumPlanDataItem?>>>,
    viewModel: IntroPremiumNewViewModel,
    onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    loadingState: State<Boolean>,
    messageState: Any,
    ctaState: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) {
    // Box children are drawn in declaration order, so the background images come first and the
    // Scaffold paints over them.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both images share one drawable, and the second is aligned to the bottom-end corner and
        // drawn over the first.
        Box(
            modifier = Modifier
                .height(400.scaledDp)
        ) {
            // ContentScale.Crop fills the 700 by 400 scaled dp bounds, and scale(1.3f) then
            // enlarges the result a further 30% around its centre.
            Image(
                painter = painterResource(id = R.drawable.intro_background),
                contentDescription = null,
                modifier = Modifier
                    .height(400.scaledDp)
                    .width(700.scaledDp)
                    .scale(1.3f)
                    .clipToBounds(),
                contentScale = ContentScale.Crop
            )
            // This is a smaller 200 by 150 scaled dp copy with no extra zoom.
            Image(
                painter = painterResource(id = R.drawable.intro_background),
                contentDescription = null,
                modifier = Modifier
                    .height(150.scaledDp)
                    .width(200.scaledDp)
                    .scale(1.0f)
                    .clipToBounds()
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.Crop
            )
        }
        // The transparent background lets the images show through, and the 16 scaled dp horizontal
        // padding applies to the bars and the body alike.
        Scaffold(
            modifier = Modifier.fillMaxSize().padding(16.scaledDp, 0.scaledDp),
            topBar = {
                IntroItemsBlock(
                    onBack = onBack
                )
            },
            bottomBar = {
                PremiumScreenContent(messageState, selectedPlanState, plansState, viewModel, onPlanSelected)
            },
            backgroundColor = Color.Transparent
        ) {
            ObdeRenBody(loadingState, pageState, ctaState)
        }
    }
    // It is emitted after the Box, not inside it, so its position comes from whatever layout calls
    // ObdeRenContent.
    LoadingIndicator(context, showLoading)
}
