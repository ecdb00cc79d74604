package app.obderen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import onboarding.PagesContentKt
import app.onboarding.OnboardingPage

/**
 * Shows QuizPagesContent for the fourth fantasize page; nothing is emitted while visible is false.
 */
internal class FantasizePageFourContent(
    private val pageState: MutableState<OnboardingPage>
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(visible: Boolean, composer: Composer, changedFlags: Int) {
        // Skip when the visibility flag is unchanged and the composer allows skipping
        val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(visible)) 4 else 2) else changedFlags
        // Example: changedFlags 16 and visible unchanged give dirty 18, which can skip; a changed
        // visible gives 20 and renders.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            PagesContentKt.QuizPagesContent(pageState, composer, 6)
        }
    }
}
