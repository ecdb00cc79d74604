package onboarding

import androidx.compose.runtime.Composable

/**
 * Keeps the card's arguments so showPlanCard can be drawn later by invoking this object.
 */
class BannerContent(
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val iconRes: Long,
    private val iconSize: Long,
    private val onAction: () -> Unit,
    private val param: Int
) {

    @Composable
    operator fun invoke() {
        showPlanCard(
            title,subtitle,description,iconRes,iconSize,
            onAction
        )
    }
}
