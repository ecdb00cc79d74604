package zennelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.switchpage.ui.TopBar
import app.tips.BuddyType
import org.syretec.torlelio.R

/** The page's top bar: its title and the back action. */
@Composable
fun SwitchPageItem(
    switchState: MutableState<BuddyType>,
    email: MutableState<TextFieldValue>,
    reEmail: MutableState<TextFieldValue>
) {
    val topBarTitle = stringResource(R.string.added_accountability_Partner)
    // The back action is recreated only when the switch state changes
    val onBackClick = remember(switchState) {
        BackClickAction(
            email,
            reEmail,
            switchState
        )
    }
    TopBar(topBarTitle, onBackClick)
}
