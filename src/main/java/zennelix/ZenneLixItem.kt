/*
 * Supplies only the card styling, with 10 dp rounded corners and 4 dp elevation; the states,
 * context and view model go unchanged to ZenneLixContent, which owns all layout and behaviour.
 */
package zennelix

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme2.ThemeColors
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel

/** The page's card, full width on the palette's first shade, holding [ZenneLixContent]. */
@Composable
fun ZenneLixItem(
    loading: MutableState<Boolean>,
    email: MutableState<TextFieldValue>,
    reEmail: MutableState<TextFieldValue>,
    showError: MutableState<Boolean>,
    context: Context,
    viewModel: ZenneLixPageViewModel
) {
    val modifier = Modifier.fillMaxWidth()
    val color = ThemeColors.paletteShade01
    val shape = RoundedCornerShape(10.dp)
    // Card takes these positionally as modifier, shape and background colour, so reordering them
    // changes their meaning.
    Card(modifier, shape, color, elevation = 4.dp) {
        ZenneLixContent(loading, email, reEmail, showError, context, viewModel)
    }
}
