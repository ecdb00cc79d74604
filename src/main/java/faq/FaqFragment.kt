/*
 * Shows the FAQ as an expandable list and handles its support and community buttons. The fragment
 * inflates its binding once and registers itself as the layout's presenter. When the view is
 * created, it logs an open event and asks its view model to load the FAQ map. Each state change
 * reaches invalidate, which rebuilds the title list and adapter from the loaded map. Both button
 * actions log a click event first, then leave the screen for another activity, an email or a link
 * handler.
 */
package faq

import app.torlelio.adapter.ExpandableListAdapter
import app.analytics.AnalyticsLogger.buildClickParams
import app.analytics.AnalyticsLogger.buildOpenParams
import app.analytics.AnalyticsLogger.logEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.ui.binding.ExpandableListBinding
import logging.AppLogger
import app.navigation.startPornAddictionTest
import org.syretec.torlelio.R
import org.syretec.torlelio.features.faq.FaqViewModel
import app.blocker.prompts.CommonUtils

class FaqFragment : Fragment(),
    MavericksView, FaqActions {
    private var binding: ExpandableListBinding? = null
    private val viewModel: FaqViewModel by fragmentViewModel()

    private var expandableAdapter: ExpandableListAdapter? = null
    private var faqTitles: List<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so a later onCreateView returns the same
        // root instead of inflating again.
        if (binding == null) {
            binding = ExpandableListBinding.inflate(inflater, container, false)
        }
        binding?.presenter = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("HomePage", buildOpenParams("FaqFragment"))
        viewModel.getExpandableListData()
        // Needs the binding made in onCreateView; the !! throws if the binding is null at this
        // point.
        CommonUtils.setUnderlinedBlueText(
            binding?.emptyText!!,
            getString(R.string.still_need_help_contact)
        )
    }

    override fun contactSupport() {
        logEvent(
            "HomePage",
            buildClickParams(
                "FaqFragment",
                "support"
            )
        )
        // Supported languages open the test screen, where requireActivity throws if the fragment
        // is detached. The email path instead silently skips when no activity is attached.
        if (CommonUtils.isSupportedLanguage()) {
            startPornAddictionTest(requireActivity(), false)
        } else {
            val activity = activity
            if (activity != null) {
                CommonUtils.sendSupportEmail(activity)
            }
        }
    }

    override fun joinDiscord() {
        logEvent(
            "HomePage",
            buildClickParams(
                "FaqFragment",
                "joinusDiscord"
            )
        )
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://discord.gg/example")
            )
        )
    }

    // Rebuilds the list from the loaded FAQ map; failures (e.g. data not loaded yet) are only logged.
    override fun invalidate() {
        withState(viewModel) { state ->
            val expandableListDetailMap = state.expandableListDetailMap
            try {
                // invoke() gives null until the map is loaded, which makes ArrayList throw. Titles
                // follow HashMap iteration order, not the order in which buildFaqMap inserts them.
                faqTitles = ArrayList(expandableListDetailMap?.invoke()?.keys)
                expandableAdapter = ExpandableListAdapter(
                    requireContext(),
                    faqTitles as ArrayList<String>,
                    expandableListDetailMap?.invoke()!!
                )
                binding?.expandableList?.setAdapter(expandableAdapter)
                expandableAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                AppLogger.w(e)
            }
        }
    }

    companion object
}
