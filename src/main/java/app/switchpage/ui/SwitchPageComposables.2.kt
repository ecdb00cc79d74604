package app.switchpage.ui

import org.syretec.torlelio.R

import B.n0_2
import G.g_2
import H0.A_2
import K.l4_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.switchpage.state.SwitchPageListener
import app.switchpage.state.SwitchPageState
import app.theme2.ThemeColors
import app.tips.BuddyType
import com.airbnb.mvrx.compose.collectAsState
import f0.J0_2
import f0.T_2
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel

@Composable
internal fun SwitchPageScreen(
    viewModel: SwitchPageViewModel,
    showOwnBuddyTypePage: MutableState<BuddyType>,
    listener: SwitchPageListener,
) {
    // Reads only the list slice of the view-model state, so the list is re-read whenever that
    // slice changes.
    val ownBuddySelectTypeDataList =
        viewModel.collectAsState(SwitchPageState::ownBuddySelectTypeDataList)
    // Nothing is drawn unless the selected type is OWN, so any other value leaves this screen
    // empty.
    if (showOwnBuddyTypePage.value == BuddyType.OWN) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    T_2.b,
                    J0_2.a
                )
                ,
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                content = {
                    item {
                        OwnBuddyTypeTitle(showOwnBuddyTypePage)
                    }
                    item {
                        SwitchPageCardLambdas.cardTopSpacerLambda()
                    }
                    item {
                        SwitchPageCardLambdas.cardTitleTextLambda()
                    }
                    item {
                        SwitchPageCardLambdas.cardBottomSpacerLambda()
                    }
                    ownBuddySelectTypeDataList.value()?.forEach { ownBuddySelectDataModel ->
                        item {
                            // Each model gets its own lazy item. A null list still shows the title
                            // and spacers, just with no cards.
                            OwnBuddySelectItemCard(
                                ownBuddySelectDataModel,
                                listener,
                                showOwnBuddyTypePage
                            )
                        }
                    }
                    item {
                        SwitchPageCardLambdas.cardSmallSpacerLambda()
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            )
        }

    }
}

@Composable
fun OwnBuddySelectItemCard(
    ownBuddySelectDataModel: OwnBuddySelectDataModel,
    listener: SwitchPageListener,
    showOwnBuddyTypePage: MutableState<BuddyType>,
) {
    // Top and bottom padding of 8dp each leave 16dp between two consecutive cards.
    Surface(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(top = 8.dp, bottom = 8.dp)
            .SelectBuddyModifier(
                showOwnBuddyTypePage,
                ownBuddySelectDataModel,
                listener
            ),
        shape = g_2.a(10),
        color = ThemeColors.paletteShade01,
        elevation = 4.dp,
        content = {
            BuddySelectCardContent(ownBuddySelectDataModel)
        }
    )
}

@Composable
private fun OwnBuddyTypeTitle(showOwnBuddyTypePage: MutableState<BuddyType>) {
    Row(
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Size comes first and padding last, so the modifier in between covers the whole 30dp box
        // while the icon is drawn in 22dp (30 - 2 × 4).
        Icon(
            painter = painterResource(id = R.drawable.ic_fill_arrow_back),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .ShowPopUpModifier(showOwnBuddyTypePage)
                .padding(4.dp),
            tint = T_2.e,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Held to one ellipsized line so a long type name cannot make the title row taller than
        // the icon. A null type shows no text.
        Text(
            text = showOwnBuddyTypePage.value?.value ?: "",
            modifier = n0_2.a(Modifier),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = l4_2.b.current.e.copy(
                color = T_2.e, fontSize = 18.sp, fontWeight = A_2.s
            )
        )
    }
}
