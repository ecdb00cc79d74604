/*
 * Lazy-list item that draws a text styled as the reset submit button, followed by a row with a
 * caption between two dividers. The button's text and background colors both depend on emailFilled
 * and passwordFilled being true. Its click modifier, built by ResetPasswordModifier, passes all
 * seven state objects on to ResetSubmitAction. That action either submits or sets the error flags.
 * Every field is a caller-owned MutableState, so reading them here makes this item recompose
 * whenever the caller or the action changes them.
 */
package app.auth.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.torlelio.R
import signInSignUp.SignInSignUpHandler
import app.theme2.ThemeColors

class ResetPasswordItem (
    private val emailFilled: MutableState<Boolean> ,
    private val passwordFilled: MutableState<Boolean>,
    private val submitHandler: SignInSignUpHandler?,
    private val emailState: MutableState<TextFieldValue>,
    private val passwordState: MutableState<TextFieldValue>,
    private val emailErrorShown: MutableState<Boolean>,
    private val passwordErrorShown: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val text = stringResource(R.string.well_send_you_a_password_reset_link)
        // Uses the theme's h5 style as the base and overrides size, weight, color and alignment
        // below.
        val style = MaterialTheme.typography.h5
        // The button switches to its active colors once both fields are filled
        val newStyle = style.copy(
            fontSize = 16.scaledSp.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(if (emailFilled.value && passwordFilled.value) 2131035253 else 2131035197),
            textAlign = TextAlign.Center
        )
        // Modifier order sets the layout: the outer horizontal padding sits outside the rounded
        // background, and the 13-unit padding sits inside it. The clickable comes after that inner
        // padding, so the hit area is the text region inside the 13-unit inset.
        Text(
            text = text, style = newStyle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.scaledDp, vertical = 0.scaledDp)
                .background(
                    color = colorResource(if (emailFilled.value && passwordFilled.value) 2131034296 else 2131035196),
                    shape = RoundedCornerShape(10.scaledDp)
                )
                .padding(13.scaledDp)
                .composed(
                    factory = ResetPasswordModifier(
                        emailFilled = emailFilled,
                        passwordFilled = passwordFilled,
                        submitHandler = submitHandler,
                        emailState = emailState,
                        passwordState = passwordState,
                        emailErrorShown = emailErrorShown,
                        passwordErrorShown = passwordErrorShown
                    )
                )
                .semantics(mergeDescendants = false, properties = ResetButtonSemantics)
        )
        // A 24-unit gap separates the button from the divider row.
        Spacer(modifier = Modifier.height(24.scaledDp))
        // SpaceEvenly spreads the two fixed-width dividers and the caption with equal gaps, and
        // the caption is vertically centered against the thin lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.scaledDp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 1-unit-high, 142-unit-wide line, colored through background with the same shade as
            // the caption.
            Divider(
                modifier = Modifier
                    .height(1.scaledDp)
                    .background(ThemeColors.paletteShade28)
                    .width(142.scaledDp)
            )
            // The caption uses the smaller 11-unit light text, so it reads as secondary to the
            // button.
            Text(
                text = stringResource(R.string.well_send_you_a_password_reset_link_text),
                style = MaterialTheme.typography.h5.copy(
                    color = ThemeColors.paletteShade28,
                    fontSize = 11.scaledSp.sp,
                    fontWeight = FontWeight.Light
                ),
            )
            // Matches the first divider so the caption sits between two equal lines.
            Divider(
                modifier = Modifier
                    .height(1.scaledDp)
                    .background(ThemeColors.paletteShade28)
                    .width(142.scaledDp)
            )
        }
        // A trailing 24-unit gap before whatever item follows in the list.
        Spacer(modifier = Modifier.height(24.scaledDp))
    }
}
