/*
 * Builds an onboarding page from a video player, a title laid over its bottom edge and a black
 * footer with one continue button. The player is set up by a one-time effect. The footer's click
 * handler is built from the caller's coroutine scope and page state plus a remembered local flag
 * that starts true. A Scaffold holds the footer as its bottom bar, and its content stacks the
 * player and the title in one Box.
 */
package app.onboarding.quiz

import org.syretec.torlelio.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import onboarding.ContinueButton
import videoplayer.PlayerScreen
import videoplayer.rememberVideoPlayerState

/**
 * Onboarding page showing a video player, a title at the bottom over a gradient,
 * and a footer with a button that continues the flow.
 */
@Composable
fun showPages(
    selectedPage: MutableState<OnboardingPage>,
    coroutineScope: CoroutineScope
) {

    // Remembered so the flag survives recomposition; it starts true, and only the click handler
    // receives this state object.
    val appDialogState = remember {mutableStateOf(true)}
    val context = LocalContext.current

    val videoPlayerState = rememberVideoPlayerState()

    // Keyed on Unit, so the effect runs once when the page enters composition and not on each
    // recomposition; leaving and re-entering the page runs it again.
    LaunchedEffect(Unit) {
        // Passes the constructor reference itself rather than a built instance.
        videoPlayerState.initialize(
            ::BlockUnlimitedWebsitesVideoAction
        )
    }

    val footer: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth(fraction = 1f).background(Color.Black, RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(20.dp))
                // The handler is created during composition, so a new one is built each time the
                // footer recomposes.
                ContinueButton(
                    text = stringResource(R.string.try_it_for_free),
                    onClick = QuizClickHandler.forCompletion(coroutineScope, selectedPage, appDialogState)
                )

            }
        }
    // The horizontal padding is on the Scaffold itself, so it insets the footer as well as the
    // content.
    Scaffold(
        modifier = Modifier.padding(horizontal = 16.dp),
        bottomBar = footer,
        backgroundColor = Color.Black,
        content = { paddingValues ->

            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // The Scaffold's content padding keeps the Box clear of the footer; in a Box,
                // later children draw on top, so the title column below overlays this player
                // column.
                Column (modifier = Modifier.fillMaxWidth(fraction = 1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(20.dp))
                    // The shared empty composable fills the controller slot, so this call adds no
                    // controller content.
                    PlayerScreen(
                        modifier = Modifier.background(Color.Black, RectangleShape).fillMaxSize(),
                        playerState = videoPlayerState, controller = ComposableCache.blankContent
                    )
                }
                // Title pinned to the bottom over a gradient fading into the background
                Column(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Black.copy(alpha = 0.8f),
                                    Color.Black.copy(alpha = 0.9f),
                                    Color.Black
                                )
                            )
                        )
                        .padding(top = 10.dp)
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){

                    // The gradient comes before the 10.dp top padding in the modifier chain, so it
                    // also fills that padding; the style copies h5 and overrides only color, size,
                    // weight and alignment.
                    Text(
                        text = stringResource(R.string.last_device_installation),
                        style = MaterialTheme.typography.h5.copy(
                            color = colorResource(R.color.home_title),
                            fontSize = 23.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    )
}
