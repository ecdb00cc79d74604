/*
 * A no-argument callback whose behaviour depends on variant. Variant 0 reads the Async held in a
 * State and passes its value to a one-argument function. Any other variant treats first as a
 * SwitchPageDataModel and may forward it to a listener.
 */
package onboarding

import androidx.compose.runtime.State
import app.switchpage.state.SwitchPageListener
import com.airbnb.mvrx.Async
import kotlin.jvm.internal.Lambda
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

class PremiumContinueAction2(val variant: Int, val first: Any?, val second: Any?) : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val value = ((second as State<*>).value as Async<*>).invoke()
                @Suppress("UNCHECKED_CAST")
                (first as Function1<Any?, kotlin.Unit>).invoke(value)
            }
            else -> {
                val model = first as SwitchPageDataModel
                // Only a model whose hasDetailPage is exactly true reaches the listener. A false
                // or null flag, or a null listener, does nothing.
                if (model.hasDetailPage == true) {
                    val listener = second as SwitchPageListener?
                    listener?.onItemClicked(model)
                }
            }
        }
    }
}
