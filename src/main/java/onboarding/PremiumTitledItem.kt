package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.ComposeHelper
import kotlin.Pair
import kotlin.jvm.internal.Lambda

/**
 * titleAndBody.first is the title, and the inner pair supplies the next two strings in order.
 */
class PremiumTitledItem(val titleAndBody: Pair<String, Pair<String, String>>) : Lambda<kotlin.Unit>(3), Function3<LazyItemScope, Composer, Int, kotlin.Unit> {
    override fun invoke(_this: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 16 and the composer can skip; otherwise the line
        // and the spacer are redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            StyledTextLine(titleAndBody.first, titleAndBody.second.first, titleAndBody.second.second, composer, 0)
            ComposeHelper.spacer(30, Modifier, composer)
        }
    }
}
