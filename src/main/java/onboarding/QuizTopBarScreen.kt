package onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.onboarding.OnboardingPage
import dimens.scaledDp

fun QuizTopBarScreen(selectedPage: MutableState<OnboardingPage>, composer: Composer, displayMode: Int) {
    val restartComposer = composer.startRestartGroup(61207067)
    val dirty = if ((displayMode and 14) == 0) (if (restartComposer.changed(selectedPage)) 4 else 2) or displayMode else displayMode
    if ((dirty and 11) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Container colour for the Surface, read from resources on each composition.
        val containerColor = colorResource(2131035101, restartComposer)
        // Skips only when the flags report no change and the composer allows skipping.
        val content: (Composer, Int) -> Unit = { contentComposer, changed ->
            if ((changed and 11) == 2 && contentComposer.skipping) {
                contentComposer.skipToGroupEnd()
            } else {
                // The action button is given its own Scaffold slot, apart from the scrolling
                // content, and the Scaffold keeps 16 scaled units of horizontal padding.
                Scaffold(
                    Modifier.fillMaxSize().padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
                    null,
                    null,
                    composableLambda(contentComposer, -378403419, true, ActionButtonContent(selectedPage)),
                    null,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    QuizTopBarSingletons.scaffoldContent,
                    contentComposer,
                    3078,
                    12582912,
                    131062
                )
            }
        }
        // Surface fills the whole screen and paints the resource colour behind the Scaffold.
        Surface(
            Modifier.fillMaxSize(),
            null,
            containerColor,
            0L,
            null,
            0f,
            composableLambda(restartComposer, 293194591, true, content),
            restartComposer,
            1572870,
            58
        )
    }
    // Setting bit 0 forces the restarted call to recompose rather than skip.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        QuizTopBarScreen(selectedPage, nextComposer, updateChangedFlags(displayMode or 1))
    }
}
