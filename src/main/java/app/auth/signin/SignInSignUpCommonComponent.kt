/*
 * Reusable Compose pieces for the sign-in and sign-up screens: a login prompt row, a tappable
 * notice row, a labelled text field with status icons, a terms consent box and a title bar with a
 * back button. State is hoisted: callers pass in `MutableState` holders for the entered text,
 * error, validated and terms flags, and these composables both read and write them. The text field
 * clears its error flag whenever the text changes, and the terms box clears its error flag once
 * its pulse animation ends. All sizes come from `scaledDp` and `scaledSp`, so spacing follows the
 * app's scaling rather than raw dp or sp.
 */
package app.auth.signin

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R
import dimens.scaledDp
import dimens.scaledSp
import app.theme2.ThemeColors
import app.theme.Typography
import app.features.signin.SignInNavigationCallbacks
import util.GoalErrorSelector

/**
 * Two bold texts sit centred side by side at the caller's font size, and only the second one
 * responds to taps by invoking `callback`.
 */
@Composable
fun loginSection(fontSize: TextUnit, callback: () -> Unit) {
    Row(
        Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.social_login),
            style = MaterialTheme.typography.h5.copy(color = ThemeColors.paletteShade29, fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        )
        // A fixed gap of 2 scaled units keeps the two texts apart without pushing them off-centre.
        Spacer(modifier = Modifier.width(scaledDp(2)))
        // The "login" content description gives the tappable text its own accessibility label,
        // separate from its visible wording.
        Text(
            text = stringResource(id = R.string.course__title_email_register_sign_in),
            style = MaterialTheme.typography.h5.copy(color = ThemeColors.paletteShade06, fontSize = fontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
            modifier = Modifier
                .clickable { callback() }
                .semantics { contentDescription = "login" }
        )
    }
}

/**
 * A pill-shaped white row (corner radius 50, 1-unit border, 12-unit padding) showing an icon and
 * the caller's text, where a tap anywhere on the row calls `callback.onClick()`.
 */
@Composable
fun inputFieldWithIcon(text: String, callback: GoalErrorSelector) = Row(
    modifier = Modifier
        .fillMaxWidth(1f)
        .background(Color.White, RoundedCornerShape(scaledDp(50)))
        .border(scaledDp(1), colorResource(id = 2131035227), RoundedCornerShape(scaledDp(50)))
        .padding(scaledDp(12))
        // Click without a ripple indication
        .composed {
            // `composed` lets `remember` run inside the modifier chain, so the interaction source
            // survives recomposition instead of being recreated each time.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { callback.onClick() }
        }
        .semantics { },
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // The icon has a null description because it is decorative and the text beside it carries the
    // meaning.
    Image(
        painter = painterResource(id = R.drawable.ico_info),
        contentDescription = null,
        modifier = Modifier.size(scaledDp(24))
    )
    Spacer(modifier = Modifier.width(scaledDp(4)))
    Text(
        text = text,
        style = MaterialTheme.typography.h5.copy(color = ThemeColors.paletteShade10, fontSize = scaledSp(16).sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center)
    )
}

/**
 * `enteredText` is the single source of the field's contents, while `isError` and `validated` only
 * decide which trailing icons appear; `visualTransformation` masks the text unless the user turns
 * on visibility.
 */
@Composable
fun signInTextField(hintText: String, enteredText: MutableState<TextFieldValue>, keyboardType: KeyboardType,
                    visualTransformation: VisualTransformation = VisualTransformation.None, fontSize: TextUnit,
                    isError: MutableState<Boolean>, validated: MutableState<Boolean>
) {
    // Visibility is local state that starts false, so masked input always first appears hidden,
    // and it resets if the field leaves composition.
    val passwordVisible = remember { mutableStateOf(false) }
    // Any edit of the text clears the error state
    LaunchedEffect(enteredText.value) {
        // The effect also runs on first composition, so an error flag that is already true when
        // the field first appears is cleared straight away, as it is after every later edit.
        if (isError.value) {
            isError.value = false
        }
    }
    // Every edit is written back unfiltered, so the caller's state holds exactly what the user
    // typed.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clearAndSetSemantics { },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        value = enteredText.value,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else visualTransformation,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = colorResource(id = 2131035227),
            backgroundColor = Color.White,
            cursorColor = colorResource(id = 2131035227),
            errorBorderColor = colorResource(id = 2131034409),
            focusedBorderColor = colorResource(id = 2131035197),
        ),
        textStyle = Typography.h5.copy(fontSize = fontSize),
        onValueChange = { newText -> enteredText.value = newText },
        placeholder = {
            Text(
                text = hintText,
                color = ThemeColors.paletteShade01,
                fontSize = scaledSp(14).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailingIcon = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The valid icon is followed by an 8-unit spacer; if both flags are true, the
                // valid and error icons appear together with 16 units between them.
                if (validated.value) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_valid),
                        contentDescription = "",
                        tint = colorResource(id = 2131035231),
                        modifier = Modifier
                            .height(scaledDp(18))
                            .width(scaledDp(24))
                    )
                    Spacer(modifier = Modifier.width(scaledDp(8)))
                }
                // The error icon gets its own leading spacer, so it keeps an 8-unit gap even when
                // no valid icon precedes it.
                if (isError.value) {
                    Spacer(modifier = Modifier.width(scaledDp(8)))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_error),
                        contentDescription = "",
                        tint = colorResource(id = 2131034409),
                        modifier = Modifier
                            .height(scaledDp(18))
                            .width(scaledDp(24))
                            .clickable { }
                    )
                }
                // Visibility toggle, only for masked input
                if (visualTransformation != VisualTransformation.None) {
                    // Tapping flips `passwordVisible`, which swaps this icon and switches the
                    // field's transformation between `None` and the caller's mask; any
                    // transformation other than `None` gets this toggle.
                    Icon(
                        painter = painterResource(id = if (passwordVisible.value) 2131165502 else 2131165836),
                        contentDescription = "",
                        tint = colorResource(id = 2131035227),
                        modifier = Modifier
                            .height(scaledDp(18))
                            .width(scaledDp(24))
                            .padding(end = scaledDp(8))
                            .clickable { passwordVisible.value = !passwordVisible.value }
                    )
                }
            }
        }
    )
}

/**
 * Consent text with two tappable links. While `isError` is true, the box changes background colour
 * and plays a scale pulse; otherwise it is drawn at full size.
 */
@Composable
fun termsCheckbox(isTermsAnsConditionChecked: MutableState<Boolean>, handler: SignInNavigationCallbacks,
                  isError: MutableState<Boolean>, modifier: Boolean = false) {
    // The target is 1 during an error and 0.5 otherwise, so the animated value rests at 0.5 while
    // idle.
    val scale = if (isError.value) 1f else 0.5f
    // For example, setting `isError` to true animates the scale from 0.5 up to 1 over 1000 ms. The
    // listener then clears `isError`, the background reverts, and the return run back to 0.5 is
    // never drawn because scale is forced to 1 once the flag is false.
    val animatedScale = animateFloatAsState(
        targetValue = scale,
        animationSpec = tween(durationMillis = 1000),
        finishedListener = { isError.value = false }
    )

    Box(modifier = Modifier.fillMaxWidth(1f)) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .background(colorResource(id = if (isError.value) 2131035226 else 2131035235), RoundedCornerShape(scaledDp(5)))
                .padding(scaledDp(10))
                .scale(if (isError.value) animatedScale.value else 1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is built as a plain first line followed by two underlined spans, each
            // wrapped in an annotation tagged "terms" or "policy", with " & " between them.
            val annotatedText = buildAnnotatedString {
                append(stringResource(id = R.string.text_term_of_use) + "\n")
                pushStringAnnotation(tag = "terms", annotation = "https://google.com/policy")
                withStyle(SpanStyle(color = colorResource(id = 2131035228), textDecoration = TextDecoration.Underline)) {
                    append(stringResource(id = 2131888474))
                }
                // `pop` closes the annotation, so the " & " separator and the second link do not
                // also carry the first tag.
                pop()
                append(" & ")
                pushStringAnnotation(tag = "policy", annotation = "https://google.com/terms")
                withStyle(SpanStyle(color = colorResource(id = 2131035228), textDecoration = TextDecoration.Underline)) {
                    append(stringResource(id = 2131888058))
                }
                pop()
            }
            // `onClick` gets the character offset of the tap, and a zero-width range at that
            // offset matches only annotations covering that character. Taps on the first line or
            // the separator therefore trigger nothing. Only the tag picks the handler; the
            // annotation's string value is never read.
            ClickableText(
                text = annotatedText,
                style = MaterialTheme.typography.h5.copy(color = ThemeColors.paletteShade29, fontSize = scaledSp(12).sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Left),
                onClick = { offset ->
                    annotatedText.getStringAnnotations(tag = "terms", start = offset, end = offset).firstOrNull()?.let { handler.onTerms() }
                    annotatedText.getStringAnnotations(tag = "policy", start = offset, end = offset).firstOrNull()?.let { handler.onPolicy() }
                }
            )
        }
    }
}

/**
 * A full-width bar with 16 units of horizontal and 12 units of vertical padding: a back icon
 * pinned to the start, and the title overlaid in the same `Box`.
 */
@Composable
fun titleWithBack(title: String, callback: () -> Unit) = Box(
    modifier = Modifier
        .fillMaxWidth(1f)
        .padding(scaledDp(16), scaledDp(12))
) {
    Image(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = null,
        modifier = Modifier
            .size(scaledDp(32))
            .align(Alignment.CenterStart)
            .clickable { callback() }
            .semantics {
                // The icon's own description is null, so this label is what accessibility services
                // announce for the back button.
                contentDescription = "back"
            }
    )
    // The title spans the whole bar width, so it is centred on the bar as a whole rather than on
    // the space after the icon.
    Text(
        text = title,
        style = MaterialTheme.typography.h5.copy(color = ThemeColors.paletteShade10, fontSize = scaledSp(16).sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        modifier = Modifier
            .fillMaxWidth(1f)
            .align(Alignment.Center)
    )
}
