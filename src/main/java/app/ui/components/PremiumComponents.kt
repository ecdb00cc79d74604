package app.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * One line of banner text; its figures (digits, prices) are drawn in highlightColor, the rest in
 * color.
 */
@Composable
fun BannerText(
    text: String,
    modifier: Modifier,
    highlightColor: Color,
    color: Color,
    style: TextStyle
) {
    val annotated = buildAnnotatedString {
        text.split(" ").forEachIndexed { index, word ->
            if (index > 0) append(" ")
            if (word.any { it.isDigit() }) {
                withStyle(SpanStyle(color = highlightColor)) { append(word) }
            } else {
                withStyle(SpanStyle(color = color)) { append(word) }
            }
        }
    }
    Text(text = annotated, modifier = modifier, style = style, maxLines = 1)
}

/**
 * A small note in the colour resource colorRes, textSize in sp.
 */
@Composable
fun NoteText(modifier: Modifier, text: String, colorRes: Int, textSize: Float) {
    Text(text = text, modifier = modifier, color = colorResource(colorRes), fontSize = textSize.sp)
}

/**
 * A modal progress indicator shown while isLoading is true; it cannot be dismissed by the user.
 */
@Composable
fun LoadingDialog(context: Context, isLoading: Boolean) {
    if (isLoading) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            Box(modifier = Modifier.size(80.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
