/*
 * Mavericks fragment for a setup step that lists supported browsers and their status. onAttach
 * registers the activity-result launcher early, because registration must happen before the
 * fragment reaches CREATED. onViewCreated wires the adapter, the child-click handler, swipe
 * refresh and the back-press callback, and each of these holds a reference to this fragment.
 * invalidate renders the view model's async list, and every way off this screen goes through
 * navigateNext.
 */
package setdefault

import app.analytics.AnalyticsLogger
import app.defaultbrowser.DefaultBrowserClickHandler
import app.ui.binding.RefreshListBinding2
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.blocker.prompts.CommonUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.syretec.torlelio.R
import org.syretec.torlelio.features.setDefaultBrowserPage.SetDefaultBrowserViewModel
import logging.AppLogger

class SetDefaultBrowserFragment : Fragment(), MavericksView, SetDefaultFragmentCallbacks {

    val viewModel: SetDefaultBrowserViewModel by fragmentViewModel()

    /**
     * Runs in navigateNext before the fragment removes itself; when null, the fragment is only
     * removed.
     */
    var onFinished: (() -> Unit)? = null
    /**
     * Kept across view recreation, so onCreateView inflates only once and later calls return the
     * same root.
     */
    private var binding: RefreshListBinding2? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created in onViewCreated; the refresh listener and result handler empty it through this
     * public field before reloading.
     */
    var adapter: SupportedBrowserAdapter? = null

    /** Opens the default-apps settings or a store page; the list reloads when it returns. */
    val launcherInstance: ActivityResultLauncher<Intent>
        get() = resultLauncher!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // launcherInstance throws if it is read before this assignment.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SetDefaultResultHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = RefreshListBinding2.inflate(inflater, container, false)
        }
        binding?.tabState = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildOpenParams("SetDefaultBrowseFragment"))
        adapter = SupportedBrowserAdapter(R.layout.item_preference_application, null)
        // Taps on the package-name text go to the child-click listener set below.
        adapter?.addChildClickViewIds(R.id.tv_package_name)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter

        adapter?.setOnItemChildClickListener(DefaultBrowserClickHandler(this))

        binding?.refreshLayout?.setOnRefreshListener(SetDefaultRefreshListener(this))

        try {
            val callback: OnBackPressedCallback = SetDefaultBackPressCallback(this)
            // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed;
            // a failure here is only logged.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        } catch (ex: Exception) {
            AppLogger.e(ex)
        }
    }

    fun navigateNext() {
        // Runs before the remove transaction is committed; if activity is null, onFinished still
        // runs but nothing is removed.
        onFinished?.invoke()
        activity?.supportFragmentManager?.commit {
            remove(this@SetDefaultBrowserFragment)
        }
    }

    override fun onRetry() {
        viewModel.refreshSupportedBrowserList()
    }

    override fun onSkip() {
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildClickParams("SetDefaultBrowseFragment", "Skip"))
        navigateNext()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            AppLogger.d("invalidate==>>$state")
            binding?.tabEvents = state

            // The flag is false only for Loading; Uninitialized, Success and Fail all pass true.
            CommonUtils.toggleViewState(null, binding?.progressBlocker?.frame, state.supportedBrowserList !is Loading, binding?.contentFrame)
            // Invoking a Success returns its list, for example an empty list, which then makes the
            // check below true.
            if (state.supportedBrowserList is Success) {
                adapter?.setList(state.supportedBrowserList())
            }
            // Checked after setList, so a successful but empty load shows the failed_to_load empty
            // view.
            if (state.supportedBrowserList is Success && adapter?.data.isNullOrEmpty()) {
                adapter?.let { emptyAdapter ->
                    val emptyView = layoutInflater.inflate(R.layout.empty_state_view, binding?.recyclerView, false)
                    emptyView.findViewById<TextView>(R.id.tv_error).text = this@SetDefaultBrowserFragment.context?.getString(R.string.failed_to_load)
                    emptyAdapter.setEmptyView(emptyView)
                }
            }
            // Stops the swipe spinner once the load ends, whether it succeeded or failed.
            if (state.supportedBrowserList !is Loading) {
                binding?.refreshLayout?.isRefreshing = false
            }
        }
    }

    override fun onSkipNext() {
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildClickParams("SetDefaultBrowseFragment", "SkipNext"))
        if (CommonUtils.isDefaultBrowserSet()) {
            navigateNext()
        } else {
            navigateNext()
        }
    }
}
