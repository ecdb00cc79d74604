/*
 * Renders a hint field whose text lives in a caller-owned MutableState: each edit is written
 * straight back into enteredText, so the caller reads the current value from that same state. A
 * rounded box draws the visible background and 2dp border. The inner OutlinedTextField has all its
 * border colors set to the background color, so only the box outline shows. When a
 * visualTransformation other than None is passed, an eye icon flips a local flag that swaps that
 * transformation for plain display.
 */
package app.switchpage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeColors
import app.theme2.AppTypography
import org.syretec.torlelio.R

@Composable
fun HintTextField(
    hintText: String,
    enteredText: MutableState<TextFieldValue>,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    fontSize: TextUnit = 18.sp,
) {
    runCatching {
        // Local to this composition and starting false, so a supplied transformation such as
        // password masking applies until the eye icon is tapped; remember keeps it across
        // recompositions but not across configuration changes.
        var showText by remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(ThemeColors.textFieldBackground, RoundedCornerShape(5.dp))
                .border(2.dp, ThemeColors.textFieldBorder, RoundedCornerShape(5.dp))
                .padding(horizontal = 8.dp, vertical = 0.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The placeholder uses a fixed 18.sp size whatever fontSize is passed, since fontSize
            // only styles the entered text.
            OutlinedTextField(
                value = enteredText.value,
                onValueChange = { enteredText.value = it },
                textStyle = AppTypography.bodyRegular.copy(
                    fontSize = fontSize,
                ),

                placeholder = {
                    Text(
                        text = hintText,
                        color = ThemeColors.paletteShade21,
                        fontSize = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                trailingIcon = {
                    if (visualTransformation != VisualTransformation.None) {
                        // Composed only when a transformation other than None was given, so plain
                        // fields get no toggle icon.
                        Icon(
                            painter = painterResource(R.drawable.ic_eye_enable),
                            contentDescription = "",
                            modifier = Modifier.clickable {
                                // Each tap flips the flag, which recomposes the field and picks
                                // the other branch of the transformation choice below.
                                showText = !showText
                            },
                            tint = Color.White
                        )
                    }
                },
                // Shows the plain text while the eye icon is toggled on
                visualTransformation = if (!showText || visualTransformation == VisualTransformation.None) {
                    // Covers both the untoggled state and fields with no transformation; with a
                    // password transformation and showText false, for example, the input stays
                    // masked.
                    visualTransformation
                } else {
                    // Reached only when showText is true and a real transformation exists: one tap
                    // on the eye shows plain text, and a second tap restores the mask.
                    VisualTransformation.None
                },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color.White,
                    backgroundColor = ThemeColors.textFieldBackground,
                    cursorColor = Color.White,
                    focusedBorderColor = ThemeColors.textFieldBackground,
                    unfocusedBorderColor = ThemeColors.textFieldBackground,
                    disabledBorderColor = ThemeColors.textFieldBackground
                ),
            )
        }
    }
}
