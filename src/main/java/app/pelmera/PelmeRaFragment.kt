/*
 * Hosts the PelmeRa screen as Compose content inside a fragment, backed by a Mavericks view model
 * scoped to this fragment. The view comes from a reused binding and is themed through the accent
 * switcher. An open event is logged once the view exists.
 */
package app.pelmera

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.theme2.AccentSwitcher
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import app.ui.binding.ComposeViewBindingBase
import org.syretec.torlelio.features.streakInfo.strekHistory.PelmeRaViewModel
import pelmera.ui.PelmeRaContent

class PelmeRaFragment : Fragment(), MavericksView {
    private val viewModel: PelmeRaViewModel by fragmentViewModel()

    private var binding: ComposeViewBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so it is inflated only on the first call; later
        // calls reuse it and set the content again.
        if (binding == null) {
            binding = ComposeViewBindingBase.inflate(inflater, container, false)
        }
        binding?.composeView?.setContent {
            AccentSwitcher.renderAccentSwitcher {
                PelmeRaContent(viewModel)
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("HomePage", AnalyticsLogger.buildOpenParams("PelmeRaFragment"))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * There is nothing to redraw here, because the only UI is the Compose content that is handed
     * the view model directly.
     */
    override fun invalidate() {}
}
