package app.switchpage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.model.enums2.CardType
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.switchpage.state.SwitchPageListener

/**
 * Renders the switch page only for the custom-message or redirect-URL card types, as a black
 * full-screen box around a padded lazy column. The column holds the card item, a spacer and the
 * item content. A remembered TextFieldValue state is created once and passed to both the card item
 * and the content item, so an edit made in one is seen by the other.
 */
@Composable
fun SwitchPageContent(
    viewModel: SwitchPageViewModel,
    dataModel: SwitchPageDataModel?,
    listener: SwitchPageListener?
) {
    // A null dataModel gives a null viewType, which matches neither type, so the function also
    // returns early in that case.
    if (dataModel?.viewType != CardType.CUSTOM_MESSAGE_ON_BW_CARD &&
        dataModel?.viewType != CardType.REDIRECT_URL_CARD
    ) {
        return
    }

    // remember has no keys here, so the initial text is read only on the first composition. A
    // later change of viewType or of the stored value does not reset it.
    val pageState = remember {
        val initialHeader = when (dataModel?.viewType) {
            // For a custom-message card, the field starts with this stored value; for a redirect
            // card, it starts with the redirect URL value below.
            CardType.CUSTOM_MESSAGE_ON_BW_CARD -> TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE
            CardType.REDIRECT_URL_CARD -> TorleLioAppSharePref.REDIRECT_CUSTOM_URL
            else -> ""
        }
        mutableStateOf(
            TextFieldValue(
                initialHeader
            )
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            item {
                // The call on SwitchPageCardItem returns an object, which is then invoked with the
                // item's LazyItemScope as its argument.
                SwitchPageCardItem(dataModel, pageState, viewModel)(this)
            }
            item(content = Spacer24Composables.spacer24Lambda)

            item {
                SwitchPageItemContent(dataModel, pageState, viewModel, listener)
            }
        }
    }
}
