/*
 * Holds one composable for a centred, clickable line of link text.
 */
package app.auth.signin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.LinkTextColor
import dimens.scaledSp

/**
 * A centred text link that leads back, for example to the sign-in page.
 */
@Composable
fun backLinkText(text: String, onClick: () -> Unit) {
    // fillMaxWidth(1f) makes the whole width of the row the tap target, not just the text; the
    // size 14 goes through scaledSp before it becomes sp.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(onClick = onClick),
        style = MaterialTheme.typography.h5.copy(
            color = LinkTextColor,
            fontSize = scaledSp(14).sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    )
}
