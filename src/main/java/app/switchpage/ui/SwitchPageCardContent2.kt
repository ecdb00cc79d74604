/*
 * Lays out the body of an info card from a shared model state: a tappable icon, a title, the info
 * message and, only when one is present, a warning message. The same MutableState is handed to
 * SwitchPageClickModifier, so tapping the icon replaces the model with a fresh default one. Every
 * composable reading that state then recomposes from the new value.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeColors
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

/**
 * Holds no state of its own and reads modelState on each composition, so the card always shows
 * whatever the holder last wrote.
 */
class SwitchPageCardContent2(
    private val modelState: MutableState<SwitchPageDataModel>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentHeight()
        ) {
            // The click modifier wraps the aligned 30dp modifier before padding is added. The
            // clickable area therefore covers the full 30dp, while the 4dp padding insets the
            // drawn icon inside it.
            Icon(
                painter = painterResource(id = 2131165562),
                contentDescription = "",
                modifier = SwitchPageClickModifier(modelState)(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(30.dp)
                ).padding(4.dp),
                tint = Color.White
            )
            // A null title or info message renders as empty text rather than being skipped, so the
            // spacing around it stays the same.
            Text(
                text = modelState.value.cardTitle ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
            )
            Text(
                text = modelState.value.cardInfoMessage ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // For a null or empty warning, both the spacer and the text are skipped, so no extra
            // gap is left. The ?: fallback inside only satisfies the nullable type.
            if (modelState.value.cardWarningMessage.isNullOrEmpty().not()) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                )
                Text(
                    text = modelState.value.cardWarningMessage ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h5.copy(
                        color = ThemeColors.warningText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            // Adds 20dp below whichever text came last, whether or not the warning was shown.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
            )
        }
    }
}
