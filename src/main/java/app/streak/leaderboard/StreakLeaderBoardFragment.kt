/*
 * Shows a streak leaderboard in a pull-to-refresh list driven by Mavericks state. invalidate reads
 * the view model's list Async and uses it to toggle the loading frame, fill the adapter on
 * Success, add an empty message when that result has no rows, and stop the refresh spinner. The
 * adapter, with its header and fixed-height footer, is built in onViewCreated; until then the
 * adapter calls in invalidate do nothing. Picking a country hands the view model a suspend fetch
 * that loads the leaderboard, sorts it and filters it to that country.
 */
package app.streak.leaderboard

import app.ui.binding.RefreshRecyclerBinding
import accountability.dialogs.SelectCountryDialog
import app.blocker.prompts.CommonUtils
import app.analytics.AnalyticsLogger
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.Loading
import db.LeaderBoardAdapter
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetStreakApiData
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData
import org.syretec.torlelio.features.streakInfo.streakLeaderBoard.StreakLeaderBoardViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StreakLeaderBoardFragment : Fragment(), MavericksView, CountryPicker {

    /**
     * Nullable, so every use goes through ?. and does nothing while unset; nothing in this class
     * clears it.
     */
    private var binding: RefreshRecyclerBinding? = null
    internal var adapter: LeaderBoardAdapter? = null

    internal val viewModel: StreakLeaderBoardViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once; a later onCreateView returns the root of the binding created first.
        if (binding == null) {
            binding = RefreshRecyclerBinding.inflate(inflater, container, false)
        }
        binding?.setState(this)
        return binding?.root

    }

    override fun onResume() {
        super.onResume()
    }

    override fun showCountryPicker() {
        // The chosen country is stored and the list is reset to Uninitialized before the new fetch starts.
        // The fetch result is then written back through BoardUpdateAction.
        SelectCountryDialog(requireActivity()) { countryCode, countryName ->
            viewModel.selectCountry(countryCode, countryName) { fetchLeaderShip()?.filter { countryCode.isEmpty() || it.country == countryCode } }
        }.show()
    }

    /**
     * Loads the leaderboard for the current user and orders rows by maxDays, highest first, so 3,
     * 12, 5 becomes 12, 5, 3. Returns null when the body or any nested field is null.
     * showCountryPicker then keeps every row when the chosen code is empty, or only rows whose
     * country equals it.
     */
    private suspend fun fetchLeaderShip(): List<LeaderBoardListData>? {
        val userProfile = CommonUtils.getCurrentUser()
        // Sends the current user's uid, or an empty string when there is no current user.
        val response = viewModel.apiCalls.getStreak(GetStreakApiData(userProfile?.uid ?: ""))
        return response.body()?.data?.leaderboard?.leaderboard?.sortedByDescending { it.maxDays }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent("Streak", AnalyticsLogger.buildOpenParams("StreakLeaderBoardFragment"))
        // Registers R.id.parent as a clickable child id on each row.
        adapter = LeaderBoardAdapter(2131492931, null).apply {
            addChildClickViewIds(R.id.parent)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        adapter?.let { adp ->
            val header = layoutInflater.inflate(
                2131493112,
                binding?.recyclerView,
                false
            ).apply {
                // Full width, with the height wrapping its content, so the header sizes to its own
                // layout.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // Put the header first, creating the adapter's header container on first use
            adp.addHeaderView(header, 0)
        }
        adapter?.let { adp ->
            val emptyView = layoutInflater.inflate(
                2131493125,
                binding?.recyclerView,
                false
            ).apply {
                // Converts 100 density-independent pixels to pixels; at density 2.0 this gives
                // 200, and at 1.5 it gives 150, with toInt truncating any fraction.
                val height = (100 * BlockerApplication.instance.resources.displayMetrics.density).toInt()
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height
                )
            }

            // Added after the header, so the list always ends with this fixed-height footer.
            adp.addFooterView(emptyView)
        }
        binding?.refreshLayout?.setOnRefreshListener(StreakLeaderBoardRefreshListener(this))
    }


    override fun invalidate() {
        // Runs on each state change; reading the state here keeps the frames, rows and spinner in
        // step with the view model.
        withState(viewModel) { state: StreakLeaderBoardState ->
            binding?.setHandler(state)

            // The frames are switched on whether the list is Loading<*>.
            CommonUtils.toggleViewState(
                null,
                binding?.progressBlocker?.frame,
                state.streakLeaderBoardList !is Loading<*>,
                binding?.contentFrame
            )
            if (state.streakLeaderBoardList is Success) {
                // Only an Success result replaces the adapter data; other states leave the current
                // rows in place.
                adapter?.setList(state.streakLeaderBoardList())
            }
            // Checked after setList, so the empty message appears only when the Success result left the
            // adapter's data empty.
            if (state.streakLeaderBoardList is Success && adapter?.data.isNullOrEmpty()) {
                // The text is set before the view is attached; context is null once the fragment
                // is detached, which leaves the text null.
                adapter?.let { adp ->
                    val emptyView = layoutInflater.inflate(
                        2131493111,
                        binding?.recyclerView,
                        false
                    )
                    emptyView.findViewById<TextView>(R.id.no_transaction).text = context?.getString(2131888396)
                    adp.setEmptyView(emptyView)
                }
            }
            // Any state other than Loading ends the pull-to-refresh spinner.
            if (state.streakLeaderBoardList !is Loading<*>) {
                binding?.refreshLayout?.isRefreshing = false
            }
        }

    }
}
