/*
 * Builds the premium purchase screen as layers inside one full-size Box: a dimmed background
 * image, a scrollable list, a gradient purchase button anchored at the bottom and a loading
 * overlay on top. The list holds the close button, an offer or intro card with the feature rows,
 * the plan card and the billing note. The offer flag, price and features arrive as State objects,
 * so reading their values during composition makes the screen recompose when the caller updates
 * them. The selected plan is read only when the button is tapped, and it is handed to
 * onPlanSelected.
 */
package app.premium.introscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.widgets.LoadingIndicator
import app.theme2.AppTypography
import com.airbnb.mvrx.Async
import org.syretec.torlelio.R
import org.syretec.torlelio.features.obdeRenScreen.data.ObdeRenFeaturesModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

/** Premium plan screen content: background image, scrollable plan list, purchase button and loading indicator. */
@Composable
fun PremiumPlanContent(
    showLoader: Boolean,
    onBackClick: () -> Unit,
    isOfferRunning: State<Boolean>,
    priceText: State<String>,
    featuresList: State<List<ObdeRenFeaturesModel>>,
    planItem: NewPurchasePremiumPlanDataItem?,
    onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    selectedPlanState: State<Async<NewPurchasePremiumPlanDataItem?>>
) {
    // Children of this Box are drawn in declaration order, so the background image sits lowest,
    // the list above it, then the button, and the loading indicator last so it covers everything
    // else.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
    ) {
        // Half alpha over the black Box background darkens the artwork, and Fit keeps the whole
        // image visible, leaving black bars where its aspect ratio differs from the screen.
        Image(
            painter = painterResource(id = R.drawable.premium_screen_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.5f),
            contentScale = ContentScale.Fit
        )

        // Everything inside this list scrolls together, while the purchase button and loader are
        // siblings outside it and stay in place.
        LazyColumn {
            item { CloseButtonItem(onBackClick) }

            item {
                // Padding comes before background, so the translucent card is inset by 16dp on
                // every side instead of filling the item edge to edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(16.dp))
                ) {
                    // Reading isOfferRunning.value here subscribes this composition to it, so
                    // flipping the flag swaps between the yellow discount banner and the plain
                    // centred heading.
                    if (isOfferRunning.value) {
                        // Only the top corners are rounded to 16dp, matching the card's
                        // RoundedCornerShape(16.dp), so the banner follows the card's top edge
                        // while its flat bottom meets the rows below.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.accent_yellow),
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 0.dp
                                    )
                                )
                                .padding(
                                    start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_sale_off_percentage),
                                contentDescription = null,
                                modifier = Modifier.size(48.dp)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Column {
                                Text(
                                    text = stringResource(R.string.this_is_for_one_time_the_first_upgrade) + " ",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.Black,
                                    style = MaterialTheme.typography.displayMedium.copy(
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Start
                                    )
                                )
                                // The price is appended after a dash: with priceText holding
                                // "4.99" the line reads the localized discount text followed by "
                                // - 4.99", and it updates whenever priceText changes.
                                Text(
                                    text = stringResource(R.string.discounted_first_premium_upgrade_from_you) + " - " + priceText.value,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = colorResource(R.color.accent_orange),
                                    style = MaterialTheme.typography.displayMedium.copy(
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Start
                                    )
                                )
                            }
                        }
                        // This gap appears only in the offer branch, because the plain heading
                        // gets its spacing from its own 20dp padding.
                        Spacer(modifier = Modifier.height(20.dp))
                    } else {
                        Text(
                            text = stringResource(R.string.this_is_for_one_time_the_first_upgrade),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.displayMedium.copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // All feature rows sit inside a single list item, so they are composed
                    // together rather than lazily, and a long features list is laid out in full.
                    featuresList.value.forEach { item ->
                        ObdeRenFeatureRow(item)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            item { PremiumPlanCard(planItem) }

            item {
                Text(
                    text = planItem?.planBilledNoteText.toString(),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = colorResource(R.color.plan_billed_note_text),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // This adds a small trailing gap after the billing note. Because the purchase button
            // is not part of the scrollable content, it can still overlap the lower part of the
            // list.
            item { Spacer(modifier = Modifier.height(8.dp)) }
        }

        // Purchase button pinned to the bottom; passes the currently selected plan (or null) on click.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.premium_button_gradient_start),
                            colorResource(R.color.premium_button_gradient_end)
                        )
                    ),
                    RoundedCornerShape(50.dp)
                )
                .padding(vertical = 3.dp)
                .align(Alignment.BottomCenter)
                .composed {
                    // composed is needed because remember may only run in composition. It keeps
                    // one MutableInteractionSource across recompositions, and indication = null
                    // removes the press ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() }, indication = null
                    ) {
                        // selectedPlanState is read at tap time, not during composition, so the
                        // button sends the latest selection without recomposing when it changes.
                        // Async's invoke returns the held value, or null when there is none, for
                        // example before anything has loaded.
                        onPlanSelected(selectedPlanState.value())
                    }
                }
        ) {
            Text(
                text = stringResource(R.string.premium_button_text),
                modifier = Modifier.align(Alignment.Center),
                style = AppTypography.bodyTypography.h5.copy(
                    color = colorResource(R.color.premium_button_text),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }

        // Placed last so the indicator draws over the list and button when showLoader is true, and
        // the current Context is passed straight through.
        LoadingIndicator(
            context = LocalContext.current, showLottie = showLoader
        )
    }
}
