package app.obderen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import onboarding.PlanActionBarKt
import app.onboarding.OnboardingPage

/**
 * Shows PlanActionBar for the university-research page; nothing is emitted while visible is false.
 */
internal class UniversityResearchContent(
    private val pageState: MutableState<OnboardingPage>
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(visible: Boolean, composer: Composer, changedFlags: Int) {
        // Skip when the visibility flag is unchanged and the composer allows skipping
        val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(visible)) 4 else 2) else changedFlags
        // Example: changedFlags 16 and visible unchanged give dirty 18, which can skip; a changed
        // visible gives 20, so the content renders.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            PlanActionBarKt.PlanActionBar(pageState, composer, 6)
        }
    }
}
