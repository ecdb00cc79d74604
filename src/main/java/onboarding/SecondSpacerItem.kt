package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.ComposeHelper
import kotlin.jvm.internal.Lambda

object SecondSpacerItem : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(_this: LazyItemScope, _composer: Composer, _token: Int) {
        // Skips only when the masked flags equal 16 and the composer allows skipping; otherwise
        // the spacer is emitted again.
        if ((_token and 0x51) == 16 && _composer.skipping) {
            _composer.skipToGroupEnd()
        } else {
            ComposeHelper.spacer(50, Modifier, _composer)
        }
    }
}
