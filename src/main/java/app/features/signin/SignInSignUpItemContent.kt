/*
 * Draws the lower block of the sign-in list: a checkbox with a clickable terms label on one row,
 * then privacy-policy and skip-for-now links on a second row. Each control gets its callback from
 * a small handler object built from the terms State, the view model or the navigation callbacks.
 * The composable keeps no state of its own and only reads termsCheckedState.value.
 */
package app.features.signin

import app.features.signin.SignInNavigationCallbacks as FirstScreenHandler
import app.features.signin.PolicyClickLambda as PrivacyPolicyClickHandler
import app.features.signin.TogglePasswordLambda as TermsCheckedChangeHandler
import app.features.signin.TogglePasswordVisibilityLambda as TermsTextClickHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemeColors
import org.syretec.torlelio.R
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

/**
 * Declared on LazyItemScope, so it is meant to be called inside a LazyColumn item block, as
 * SignInSignUpLazyContent does.
 */
@Composable
fun LazyItemScope.signInSignUpItemContent(
    termsCheckedState: State<Boolean>,
    viewModel: SignInSignUpGlobalViewModel,
    firstScreenHandler: FirstScreenHandler
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box is controlled: it shows termsCheckedState.value and changes only when that
            // State changes, so a tap shows only if TermsCheckedChangeHandler leads to a new value
            // in the view model state.
            Checkbox(
                checked = termsCheckedState.value,
                onCheckedChange = TermsCheckedChangeHandler(termsCheckedState, viewModel),
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = R.color.blueCommon),
                    uncheckedColor = Color.White,
                    checkmarkColor = Color.White
                )
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The label gets its own click callback, built from the same State and view model as
            // the checkbox's, so tapping the text is handled apart from the box.
            Text(
                text = stringResource(id = R.string.terms_and_constraints),
                modifier = Modifier.clickable(onClick = TermsTextClickHandler(termsCheckedState, viewModel)),
                style = MaterialTheme.typography.h5.copy(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        // The second row holds the two underlined links, and both of their callbacks are built
        // from firstScreenHandler rather than the view model.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.privacy_policy),
                modifier = Modifier.clickable(onClick = PrivacyPolicyClickHandler(firstScreenHandler)),
                style = MaterialTheme.typography.h5.copy(
                    color = ThemeColors.blueDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                )
            )
            // A 20 dp gap keeps the two links from running together.
            Spacer(modifier = Modifier.width(20.dp))
            // Uses a smaller font than the privacy link, 14 sp against 16 sp.
            Text(
                text = stringResource(id = R.string.skip_for_now),
                modifier = Modifier.clickable(onClick = SkipForNowClickHandler(firstScreenHandler)),
                style = MaterialTheme.typography.h5.copy(
                    color = ThemeColors.blueDark,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
}
