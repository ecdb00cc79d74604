/*
 * Bundles a plan card's three texts, two colors and action callback, so the card is drawn later by
 * invoking the object inside a composition.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class BannerContent(
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val iconRes: Color,
    private val iconSize: Color,
    private val onAction: () -> Unit,
    private val param: Int
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match the parameter order of
        // showPlanCard.
        showPlanCard(
            title,subtitle,description,iconRes,iconSize,
            onAction
        )
    }
}
