package onboarding

import kotlinx.coroutines.CoroutineScope

/**
 * Start effect of the single-plan premium page; it completes in one step without suspending.
 */
@Suppress("UnusedReceiverParameter")
internal suspend fun CoroutineScope.OnboardingSecondScreenEffect() {
}
