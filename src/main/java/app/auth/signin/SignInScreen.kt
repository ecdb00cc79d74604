/*
 * Renders a screen with a title row at the top and, centered vertically, an explanatory message
 * and a Back button. The title's back action and the button share one remembered lambda. That
 * lambda writes AuthScreen.SIGN_IN into the caller-owned selectedPage state, and it is the only
 * way this code changes any state.
 */
package app.auth.signin

import org.syretec.torlelio.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.auth.AuthScreen
import dimens.scaledDp
import dimens.scaledSp
import app.features.signin.SignInNavigationCallbacks
import app.theme2.ThemeColors

object SignInScreen {

    /**
     * The back lambda is remembered with selectedPage as its key, so recompositions keep the same
     * instance; only passing a different state object creates a new one. Both text styles are
     * derived from the theme's h5.
     */
    @Composable
    fun signInContent(
        selectedPage: MutableState<AuthScreen>,
        handler: SignInNavigationCallbacks
    ) {
        // Function to handle navigation back
        val navigateBack = remember(selectedPage) {
            { selectedPage.value = AuthScreen.SIGN_IN }
        }

        // Typography from the current theme
        val shapeClickable = MaterialTheme.typography

        // The Box stacks its two columns over each other: the first sits at the top and the second
        // is centered in the full height. The Box has 16 scaled units of horizontal padding and
        // none vertically.
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = scaledDp(16), vertical = scaledDp(0))) {
            // Use a Column to stack vertically
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Top spacing above the title
                Spacer(modifier = Modifier.height(scaledDp(24)))
                // Hands titleWithBack the same navigateBack lambda that the Back button uses.
                titleWithBack(
                    stringResource(R.string.email_verification_title), navigateBack
                )
                // Spacing below the title
                Spacer(modifier = Modifier.height(scaledDp(24)))
            }

            // Centered through the Box scope's align, so this block stays mid-screen independently
            // of the top column. Box does not separate its children, so on a short screen the two
            // columns can overlap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Text style based on the theme typography
                val dynamicTextStyle = shapeClickable.h5.copy(
                    color = ThemeColors.paletteShade29,
                    fontSize = scaledSp(12).sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )

                // The message uses the derived style: 12 scaled sp, normal weight, centered across
                // the full width.
                Text(
                    text = stringResource(R.string.change_info_text),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = dynamicTextStyle
                )


                // Modifier order matters for the Back button below. The background is applied
                // before the padding, so the rounded fill covers the text plus its 24-by-13 scaled
                // padding. The clickable comes after the padding, so only taps on the inner text
                // area trigger navigateBack.
                Spacer(modifier = Modifier.height(scaledDp(24)))

                // Text style based on the theme typography

                Text(
                    text = stringResource(R.string.back),
                    modifier = Modifier
                        .background(
                            color = ThemeColors.paletteShade04,
                            shape = RoundedCornerShape(scaledDp(10))
                        )
                        .padding(horizontal = scaledDp(24), vertical = scaledDp(13))
                        .clickable(onClick = navigateBack),
                    style = shapeClickable.h5.copy(
                        color = Color.White,
                        fontSize = scaledSp(16).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )

            }
        }
    }
}
