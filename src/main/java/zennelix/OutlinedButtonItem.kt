package zennelix

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography
import org.syretec.torlelio.R

/** The "skip for now" label of an outlined button, centred, white and 16 sp. */
@Composable
fun OutlinedButtonItem() {
    val textColor = Color.White
    val text = stringResource(R.string.skip_for_now)
    // Size 16 goes to Text directly, while the style copy only sets the weight.
    val fontSize = 16.sp
    val style = AppTypography.bodyRegular.copy(fontWeight = FontWeight.SemiBold)
    Text(text, color = textColor, fontSize = fontSize, textAlign = TextAlign.Center, style = style)
}
