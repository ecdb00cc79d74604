/*
 * Shows streak info as a tab pager whose pages come from the view model, with tabs set up by
 * TabConfigurator and swiping turned off. On view creation it logs an open event, hands its args
 * to the view model, hides the left icon when opened from 3, and registers a back-press callback.
 * How the screen is left depends on openFrom. invalidate pushes each state into the binding, and
 * the click handlers show a chat-username dialog, log a widget click or show a widget guide popup.
 */
package org.syretec.torlelio.features.streakInfo.streakInfoMain

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPagerBinding
import accountability.dialogs.EnterChatUsernameDialog
import accountability.dialogs.MainScreenCardInfoPopup
import kotlinx.parcelize.Parcelize
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.MainScreenCardInfoMessagesModel
import app.streakinfo.BackPressCallback
import app.streakinfo.ChatCardDismissListener
import app.streakinfo.StreakInfoActions
import app.streakinfo.TabConfigurator
import app.streakinfo.TabFragmentAdapter
import timber.log.Timber

class StreakInfoFragment : Fragment(), MavericksView, StreakInfoActions {

    private val viewModel: StreakInfoViewModel by fragmentViewModel()
    private val myArgs: MyArgs by args()
    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so it is null whenever no
     * view exists.
     */
    internal var binding: TabPagerBinding? = null

    @Parcelize
    data class MyArgs(val openFrom: Int = 1) : Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent(
            "Streak",
            AnalyticsLogger.buildOpenParams("StreakInfoFragment")
        )
        viewModel.setMyArgs(myArgs)
        binding?.leftIcon?.setVisibility(if (myArgs.openFrom == 3) View.GONE else View.VISIBLE)
        setUpTabLayout()

        // A failure here is only logged, so view creation still completes. Tying the callback to
        // viewLifecycleOwner drops it when the view is destroyed.
        try {
            val callback = BackPressCallback(this)
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun goBack() {
        AnalyticsLogger.logPageClick(
            "Streak",
            "StreakInfoFragment",
            "back"
        )
        // 1 finishes only the activity, 3 leaves the screen as it is, and any other value also
        // removes the task from recents.
        when (myArgs.openFrom) {
            1 -> {
                requireActivity().finish()
            }

            3 -> {

            }

            else -> {
                requireActivity().finishAndRemoveTask()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with each view and released in onDestroyView, so a recreated
        // view gets a fresh root.
        if (binding == null) {
            binding = TabPagerBinding.inflate(inflater, container, false)
        }
        // The layout's click bindings reach this fragment's StreakInfoActions methods through this
        // handler.
        binding?.setHandler(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This must run after onCreateView has set the binding, because the !! calls below throw on
     * null.
     */
    private fun setUpTabLayout() {
        binding?.pager?.adapter =
            TabFragmentAdapter(this, viewModel.getFragments())

        // disable swipe
        binding?.pager?.setUserInputEnabled(false)

        TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.pager,
            TabConfigurator(this)
        ).attach()
    }

    /**
     * Retry leaves the screen the same way a back click does.
     */
    override fun onRetry() = goBack()

    override fun invalidate() {
        // Mavericks calls invalidate on state changes, and withState reads the current state at
        // that point.
        withState(viewModel) { state ->
            Timber.d("invalidate==>>$state")
            binding?.setState(state)
        }
    }

    override fun onBackClick() {
        val d = EnterChatUsernameDialog(requireActivity())
        // Closing the dialog is handled by ChatCardDismissListener, which is given this fragment.
        d.setOnDismissListener(ChatCardDismissListener(this))
        d.show()
    }

    /**
     * The click is only logged here.
     */
    override fun onPelmeRaClick() {

        AnalyticsLogger.logEvent(
            "Widget",
            AnalyticsLogger.buildClickParams(
                "StreakInfoFragment",
                "switch_on_days_widget_guide_add_button"
            )
        )
    }


    override fun onAddWidgetClick(v: View) {
        val data = MainScreenCardInfoMessagesModel(
            BlockerApplication.instance.getString(R.string.add_days_widget_short_guide),
            ""
        )
        // Any failure while building or showing the popup is logged rather than thrown.
        try {
            val popup = MainScreenCardInfoPopup(v.context, data)
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.showAt(v, 1, -50)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun onChatCardClick(v: View) {
    }

    companion object

}
