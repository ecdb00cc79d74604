package viewModelState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.compose.collectAsState
import kotlin.reflect.KProperty1

/**
 * Compose helpers for Mavericks view models.
 */
object ViewModelUtils {
    /** One property of the view model's state as Compose state; recomposes only when it changes. */
    @Composable
    fun <VM : MavericksViewModel<S>, S : MavericksState, A> collectAsState(
        viewModel: VM,
        prop: KProperty1<S, A>
    ): State<A> = viewModel.collectAsState(prop)
}
