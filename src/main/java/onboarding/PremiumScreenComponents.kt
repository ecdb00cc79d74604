/*
 * Composables for a premium purchase screen: a header row with layered icons and two-weight text,
 * a tappable plan card, a discounted plan card with a banner strip, and the screen entry point.
 * showIntroPremiumContent reads offer, loading and plan state from IntroPremiumNewViewModel
 * through collectAsState and builds a remembered list of page texts and drawables. It starts
 * PremiumPageEffect once, then passes everything to ObdeRenContent inside a full-screen Surface.
 * The other three composables remember nothing, so callers own the selection and the click
 * handling.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.R
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import app.onboarding.OnboardingPage
import util.ResourceStrings
import dimens.scaledDp
import dimens.scaledSp

/**
 * Shows a stacked icon pair followed by a label built from the two halves of text.
 */
@Composable
fun showPlanHeader(
    text: Pair<String, String>,
    firstIcon: Int,
    secondIcon: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // the small icon is drawn centred on top of the larger one
        Box {
            // Box paints children in declaration order, so swapping these two Images would hide
            // the 18-size firstIcon behind the 40-size one.
            Image(
                painterResource(id = secondIcon),
                null,
                modifier = Modifier
                    .size(scaledDp(40))
                    .align(Alignment.Center),
            )
            Image(
                painterResource(id = firstIcon),
                null,
                modifier = Modifier
                    .size(scaledDp(18))
                    .align(Alignment.Center),
            )
        }
        Spacer(modifier = Modifier.width(scaledDp(15)))
        // The base style below is Bold, so only text.second, wrapped in the Normal span, loses the
        // weight; ("Go", "Premium") renders as "Go Premium" with only "Go" bold.
        Text(
            text = buildAnnotatedString {
                append(text.first + " ")
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(text.second)
                }
            },
            style = MaterialTheme.typography.body1.copy(
                color = colorResource(id = 2131034362),
                fontSize = scaledSp(14).sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        )
    }
}

/**
 * Full-width plan row with planName at the start and two prices at the end, where cutPrice is
 * smaller and struck through; background and textColor come from each call, so the caller decides
 * how every card looks.
 */
@Composable
fun showPlanCard(
    planName: String,
    cutPrice: String,
    originalPrice: String,
    background: Color,
    textColor: Color,
    callback: () -> Unit,
) {
    // clickable sits before background, border and padding in the chain, so a tap anywhere in the
    // row, including its inner padding, invokes callback.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { callback() }
            .background(background, RoundedCornerShape(scaledDp(10)))
            .border(scaledDp(2), colorResource(id = 2131035106), RoundedCornerShape(scaledDp(10)))
            .padding(scaledDp(16))
            .padding(vertical = scaledDp(0), horizontal = scaledDp(0)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = planName,
            style = MaterialTheme.typography.body1.copy(
                color = textColor,
                fontSize = scaledSp(15).sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left
            )
        )
        // Grouping the prices lets SpaceBetween push them to the end as one unit while planName
        // stays at the start.
        Row {
            Text(
                text = cutPrice,
                style = MaterialTheme.typography.body1.copy(
                    color = colorResource(id = 2131035103),
                    fontSize = scaledSp(12).sp,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.LineThrough,
                    textAlign = TextAlign.Left
                )
            )
            Spacer(modifier = Modifier.width(scaledDp(4)))
            Text(
                text = originalPrice,
                style = MaterialTheme.typography.body1.copy(
                    color = colorResource(id = 2131034192),
                    fontSize = scaledSp(15).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End
                )
            )
        }
    }
}

/**
 * A banner strip showing planDiscount sits above a body holding the name, an optional badge and
 * the prices. Only the strip's top corners and the body's bottom corners are rounded, and the
 * body's border reuses the strip color, so the two parts read as one card.
 */
@Composable
fun showDiscountedPlan(
    planName: String,
    planDiscount: String,
    badge: AnnotatedString? = null,
    originalPrice: String,
    cutPrice: String,
    backgroundColor: Color = colorResource(id = 2131035102),
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = 2131034296),
                    RoundedCornerShape(topStart = scaledDp(10), topEnd = scaledDp(10))
                ),
        ) {
            Text(
                text = planDiscount,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body1.copy(
                    color = colorResource(id = 2131035253),
                    fontSize = scaledSp(13).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    backgroundColor,
                    RoundedCornerShape(bottomEnd = scaledDp(10), bottomStart = scaledDp(10))
                )
                .border(
                    scaledDp(2),
                    colorResource(id = 2131034296),
                    RoundedCornerShape(bottomEnd = scaledDp(10), bottomStart = scaledDp(10))
                )
                .padding(horizontal = scaledDp(10), vertical = scaledDp(20)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = planName,
                    style = MaterialTheme.typography.body1.copy(
                        color = colorResource(id = 2131034192),
                        fontSize = scaledSp(24).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                )
                // When badge is null nothing is emitted, and the left column holds only planName.
                badge?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.body1.copy(
                            color = colorResource(id = 2131034192),
                            fontSize = scaledSp(15).sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
            // Unlike showPlanCard, originalPrice sits on top at the larger size, and cutPrice is
            // struck through beneath it.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = originalPrice,
                    style = MaterialTheme.typography.body1.copy(
                        color = colorResource(id = 2131034192),
                        fontSize = scaledSp(15).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End
                    )
                )
                Text(
                    text = cutPrice,
                    style = MaterialTheme.typography.body1.copy(
                        color = colorResource(id = 2131035136),
                        fontSize = scaledSp(12).sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.LineThrough,
                        textAlign = TextAlign.End
                    )
                )
            }
        }
    }
}

@Composable
fun showIntroPremiumContent(
    viewModel: IntroPremiumNewViewModel,
    selectedPage: MutableState<OnboardingPage>,
    onPurchaseContinue: (NewPurchasePremiumPlanDataItem?) -> Unit,
    closeCallback: () -> Unit
) {
    // Each call maps the view-model state to one property; the local names don't always match,
    // e.g. countDown holds isLoading and pageState holds offerCountdownTimer.
    val pageState = viewModel.collectAsState { it.offerCountdownTimer }
    val offerRunning = viewModel.collectAsState { it.isOfferRunning }
    val countDown = viewModel.collectAsState { it.isLoading }
    val selectedPlan = viewModel.collectAsState { it.selectedPlan }
    val plans = viewModel.collectAsState { it.purchasePlans }
    // Invoking the async value gives the held plan or null, so the safe-call chain below yields
    // the price's first Char, or "" when any link is missing.
    val planItem: NewPurchasePremiumPlanDataItem? = selectedPlan.value()
    // first character of the selected plan's formatted price
    val firstChar = planItem?.planPackage?.product?.price?.formatted?.toCharArray()?.firstOrNull() ?: ""
    val context = LocalContext.current
    // True while either async value is still Loading or the isLoading flag is set; with plans
    // loaded but selectedPlan still Loading, it stays true.
    val showLoading =
        selectedPlan.value is Loading<*> || countDown.value || plans.value is Loading<*>
    val configuration = LocalConfiguration.current
    // The list survives recomposition, so ResourceStrings is read only on first composition. The
    // same SnapshotStateList instance goes to PremiumPageEffect and, as ctaState, to
    // ObdeRenContent.
    val pairs = remember {
        mutableStateListOf(
            Pair(
                Pair(
                    ResourceStrings.getString(R.string.intro_purchase_page_1),
                    ResourceStrings.getString(R.string.intro_purchase_page_1_title)
                ),
                Pair(R.drawable.sample_premium, R.drawable.intro_purchase_page_bg_1)
            ),
            Pair(
                Pair(
                    ResourceStrings.getString(R.string.intro_purchase_page_2),
                    ResourceStrings.getString(R.string.intro_purchase_page_2_title)
                ),
                Pair(R.drawable.sample_protection, R.drawable.intro_purchase_page_bg_2)
            ),
            Pair(
                Pair(
                    ResourceStrings.getString(R.string.intro_purchase_page_3),
                    ResourceStrings.getString(R.string.intro_purchase_page_3_title)
                ),
                Pair(R.drawable.sample_crystal, R.drawable.intro_purchase_page_bg_3)
            )
        )
    }
    // Keyed on Unit, the effect starts once on entering composition and is cancelled on leaving,
    // using the configuration captured at that first run.
    LaunchedEffect(key1 = Unit) {
        PremiumPageEffect(
            viewModel,
            configuration,
            pairs
        )
    }
    val backgroundColor = colorResource(id = 2131035149)
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = backgroundColor,
    ) {
        // firstChar is either a Char or "", so its inferred type is Any; loadingState receives
        // offerRunning, while showLoading is passed separately.
        ObdeRenContent(
            context = context,
            onPlanSelected = onPurchaseContinue,
            plansState = plans,
            showLoading = showLoading,
            onBack = closeCallback,
            pageState = pageState,
            selectedPlanState = selectedPlan,
            messageState = firstChar,
            loadingState = offerRunning,
            viewModel = viewModel,
            ctaState = pairs
        )
    }
}
