/*
 * Shows the goal-setting UI as Compose content inside a Mavericks fragment. Callers build its
 * arguments with createArguments, and args() reads the parcelable model back. fragmentViewModel
 * supplies a SetGoalViewModel scoped to this fragment. SetGoalContent receives the fragment itself
 * rather than separate values.
 */
package org.syretec.torlelio.features.streakInfo.setGoalPage

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import kotlinx.parcelize.Parcelize
import org.syretec.torlelio.features.streakInfo.setGoalPage.identifier.SetGoalSetupIdentifier
import app.theme2.AccentSwitcher.renderAccentSwitcher

class SetGoalFragment : Fragment(), MavericksView {

    companion object {
        // Mavericks reads the fragment's initial arguments from this key.
        fun createArguments(arguments: SetGoalFragmentArgModel): Bundle =
            bundleOf("mavericks:arg" to arguments)
    }

    val myArgs: SetGoalFragmentArgModel by args()

    val viewModel: SetGoalViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                renderAccentSwitcher(false, null) {
                    SetGoalContent(this@SetGoalFragment)
                }
            }
        }
    }

    /**
     * Left empty, so Mavericks state changes trigger no extra work here.
     */
    override fun invalidate() {}

    /**
     * Parcelize lets this model go into the Bundle that createArguments builds.
     */
    @Parcelize
    data class SetGoalFragmentArgModel(val setGoalIdentifier: SetGoalSetupIdentifier) : Parcelable
}
