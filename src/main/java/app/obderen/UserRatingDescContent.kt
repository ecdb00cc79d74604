package app.obderen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import onboarding.UserInfoSection
import app.onboarding.OnboardingPage

/**
 * Shows UserInfoSection.PageTabs for the user-rating page; nothing is emitted while visible is
 * false.
 */
internal class UserRatingDescContent(
    private val pageState: MutableState<OnboardingPage>
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(visible: Boolean, composer: Composer, changedFlags: Int) {
        // Skip when the visibility flag is unchanged and the composer allows skipping
        val dirty = if ((changedFlags and 0xe) == 0) changedFlags or (if (composer.changed(visible)) 4 else 2) else changedFlags
        // Example: changedFlags 16 and visible unchanged give dirty 18, which skips; if visible
        // changed, dirty is 20 and the content renders.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            UserInfoSection.PageTabs(pageState, composer, 6)
        }
    }
}
