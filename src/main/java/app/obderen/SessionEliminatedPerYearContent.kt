package app.obderen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import onboarding.PageTabsContainer
import app.onboarding.OnboardingPage

/**
 * Shows PageTabsContainer.TabsContent for the sessions-eliminated page; nothing is emitted while
 * visible is false.
 */
internal class SessionEliminatedPerYearContent(
    private val pageState: MutableState<OnboardingPage>
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(visible: Boolean, composer: Composer, changedFlags: Int) {
        // Skip when the visibility flag is unchanged and the composer allows skipping
        val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(visible)) 4 else 2) else changedFlags
        // Example: changedFlags 16 with visible unchanged gives dirty 18, which can skip; a
        // changed visible gives 20 and renders.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            PageTabsContainer.TabsContent(pageState, composer, 6)
        }
    }
}
