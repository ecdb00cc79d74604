/*
 * Stores two ints and two colors, and when invoked in a composition draws SmallProgressBar with
 * them in the order arg1, arg2, arg3, arg4.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ParamForwardingContent(
    private val arg1: Int,
    private val arg2: Int,
    private val param: Int,
    private val arg3: Color,
    private val arg4: Color
) {
    @Composable
    operator fun invoke() {
        SmallProgressBar(
            arg1,
            arg2,
            arg3,
            arg4
        )
    }
}
