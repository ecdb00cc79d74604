/*
 * Builds the first onboarding screen and the sign-in screens that can replace it.
 * WelcomeToTorleLioQuiz holds one AuthScreen state that starts at WELCOME and passes it to each
 * child. When a child writes a new value, the matching Crossfade shows its screen while the
 * previous one fades out. OnBoardingWelcomePage may request notification permission when it enters
 * composition, lists the intro content, a quiz-dependent start item and the terms toggle, and
 * keeps a login link pinned at the bottom. ActionButtonWithIcon and ClickableTextLink are two
 * full-width button styles with a 10dp rounded shape and a ripple in the primary color.
 */
package onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import appcontext.AppContextProvider
import app.auth.AuthScreen
import app.auth.signin.LoginUsingEmail
import app.auth.signin.ResetPassword
import app.auth.signin.SignInScreen
import app.auth.signin.loginSection
import dimens.dimenDp
import dimens.dimenSp
import logging.AppLogger
import app.analytics.AnalyticsLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.onboarding.OnboardingPage
import signInSignUp.SignInSignUpHandler
import app.features.signin.SignInNavigationCallbacks
import app.theme2.ThemeColors

/**
 * A reusable action button with a trailing arrow icon
 *
 * @param text The text to display in the button
 * @param onClick Callback when button is clicked
 */
@Composable
fun ActionButtonWithIcon(
    text: String,
    onClick: () -> Unit
) {

    // The interaction source is remembered so the same instance survives recomposition and the
    // ripple keeps tracking presses across redraws.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Background and clickable come before padding, so the whole rounded box, padding included, is
    // the tap and ripple area. The text is centered and the arrow sits at the end edge inside the
    // same Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.paletteShade04, RoundedCornerShape(dimenDp(10)))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    radius = dimenDp(190),
                    color = MaterialTheme.colorScheme.primary
                ),
                onClick = onClick
            )
            .padding(horizontal = dimenDp(12), vertical = dimenDp(16))
            .semantics(mergeDescendants = false, properties = GetStartedSemantics())
    ) {

        /* -------- Text -------- */
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.White,
                fontSize = dimenSp(17).sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )

        /* -------- Arrow -------- */
        Image(
            painter = painterResource(
                R.drawable.ic_arrow_down_round_circle
            ),
            contentDescription = null,
            modifier = Modifier
                .size(dimenDp(24))
                .align(Alignment.CenterEnd)
        )
    }
}


/**
 * A reusable outlined text button that invokes callback when clicked
 *
 * @param text The text to display in the button
 * @param onClick Callback when button is clicked
 */
@Composable
fun ClickableTextLink(
    text: String,
    onClick: () -> Unit
) {
    // Remembered for the same reason as in ActionButtonWithIcon, so presses keep one source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Uses the inverse colors of ActionButtonWithIcon: a white fill with a 2dp border, and text in
    // the palette shade. The test tag is applied before padding, so it covers the full clickable
    // area that UI tests look up.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(dimenDp(10)))
            .border(
                width = dimenDp(2),
                color = ThemeColors.paletteShade04,
                shape = RoundedCornerShape(dimenDp(10))
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    radius = dimenDp(190),
                    color = MaterialTheme.colorScheme.primary
                ),
                onClick = onClick
            )
            .semantics(mergeDescendants = false) { testTag = "redo_quiz" }
            .padding(horizontal = dimenDp(12), vertical = dimenDp(16))
    ) {

        /* -------- Text -------- */
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = ThemeColors.paletteShade04,
                fontSize = dimenSp(17).sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Leaves composition whenever selectedLoginPage is not WELCOME, so its remembered state and its
 * entry effect start over each time the user comes back to this page.
 */
@Composable
fun OnBoardingWelcomePage(
    selectedPage: MutableState<OnboardingPage>,
    selectedLoginPage: MutableState<AuthScreen>,
    isTermsAnsConditionChecked: MutableState<Boolean>,
    handler: SignInNavigationCallbacks,
    signInSignUpGlobalHandler: SignInSignUpHandler
) {

    // Starts hidden each time the page enters composition; ToggleSectionItem receives it together
    // with the checkbox state and the handler.
    val isTermsErrorVisible = remember { mutableStateOf(false) }

    // The preference is read once and remembered, so a change to the stored flag while this page
    // is shown does not swap the start item until the page re-enters composition.
    val isQuizCompleted = remember { mutableStateOf(TorleLioAppSharePref.IS_QUIZ_COMPLETED) }

    val context = LocalContext.current

    // The result callback is empty, so the page continues the same way whether the user grants or
    // denies.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // Keyed on Unit, so it runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        try {

            // The request is made only on API 33 (TIRAMISU) and above, where POST_NOTIFICATIONS is
            // a runtime permission, and only while it is not yet granted; older versions skip it
            // entirely.
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    AppContextProvider.get(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else ""
                )
            }
        } catch (ex: Exception) {
            // Any exception from the check or the launch is logged and swallowed, so the page
            // still renders.
            AppLogger.log("==>AgreeTermsPage_70 $ex")
        }
    }

    // The bottom Column is declared after the LazyColumn, so it draws on top of the list, and its
    // white background covers rows that scroll beneath it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Scrollable content
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenDp(28), vertical = dimenDp(0)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each OnboardingComposables lambda receives the LazyItemScope of its own row.
            item {
                OnboardingComposables.introItemLambda(this)
            }

            item {
                OnboardingComposables.textItemLambda(this)
            }

            // The two conditions are opposites, so exactly one start item appears. With the flag
            // false the rows are intro, text, GetStartedItem, toggle, spacer; with it true,
            // GetStartedButtonsItem takes the place of GetStartedItem.
            if (!isQuizCompleted.value)
                item {
                    with(GetStartedItem(selectedPage)) { invoke() }
                }

            if (isQuizCompleted.value)
                item {
                    // Receives the context captured above from LocalContext, together with
                    // selectedPage.
                    GetStartedButtonsItem(selectedPage, context)
                }


            item {
                ToggleSectionItem(
                    isTermsAnsConditionChecked,
                    handler,
                    isTermsErrorVisible
                )
            }

            // The list always ends with this spacer row, after the toggle section.
            item {
                OnboardingComposables.spacerItemLambda(this)
            }
        }

        // Fixed bottom section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(bottom = dimenDp(20))
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Setting SIGN_IN makes WelcomeToTorleLioQuiz fade this whole page out and show
            // SignInScreen instead.
            loginSection(
                fontSize = dimenSp(16).sp,
                callback = {
                    AnalyticsLogger.logEvent("login_click")
                    selectedLoginPage.value = AuthScreen.SIGN_IN
                }
            )
        }
    }
}

/**
 * Owns the login navigation for the onboarding entry; the four screens share selectedLoginPage and
 * move between each other by writing to it.
 */
@Composable
fun WelcomeToTorleLioQuiz(
    selectedPage: MutableState<OnboardingPage>,
    isTermsAnsConditionChecked: MutableState<Boolean>,
    handler: SignInNavigationCallbacks,
    signInSignUpGlobalHandler: SignInSignUpHandler
) {
    // Logged once each time this composable enters composition; recompositions caused by changes
    // to selectedLoginPage do not repeat it.
    LaunchedEffect(Unit) {
        AnalyticsLogger.logEvent("open_onboarding_first_page")
    }

    // Local to this composable, so navigation resets to WELCOME whenever WelcomeToTorleLioQuiz
    // itself leaves and re-enters composition.
    val selectedLoginPage = remember { mutableStateOf(AuthScreen.WELCOME) }

    // Each screen cross-fades in when it becomes the selected login page
    Crossfade(targetState = selectedLoginPage.value == AuthScreen.WELCOME, label = "") { isVisible ->
        if (isVisible) {
            OnBoardingWelcomePage(
                selectedPage,
                selectedLoginPage,
                isTermsAnsConditionChecked,
                handler,
                signInSignUpGlobalHandler
            )
        }
    }

    // Each Crossfade animates a boolean. For example, going from WELCOME to SIGN_IN fades the
    // welcome page out in the first block while this block fades LoginUsingEmail in. An AuthScreen
    // value that matches none of the four checks shows nothing.
    Crossfade(targetState = selectedLoginPage.value == AuthScreen.SIGN_IN, label = "") { isVisible ->
        if (isVisible) {
            LoginUsingEmail(
                selectedLoginPage,
                handler,
                signInSignUpGlobalHandler
            )
        }
    }

    // FORGOT_PASSWORD shows ResetPassword, which gets the same state, handler and global handler
    // as LoginUsingEmail.
    Crossfade(targetState = selectedLoginPage.value == AuthScreen.FORGOT_PASSWORD, label = "") { isVisible ->
        if (isVisible) {
            ResetPassword(
                selectedLoginPage,
                handler,
                signInSignUpGlobalHandler
            )
        }
    }

    // EMAIL_SENT renders SignInScreen.signInContent, which receives only selectedLoginPage and
    // handler.
    Crossfade(targetState = selectedLoginPage.value == AuthScreen.EMAIL_SENT, label = "") { isVisible ->
        if (isVisible) {
            SignInScreen.signInContent(
                selectedLoginPage,
                handler
            )
        }
    }
}
