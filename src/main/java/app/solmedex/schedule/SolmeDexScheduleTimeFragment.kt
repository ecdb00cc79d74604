/*
 * Hosts the schedule screen. The binding is inflated once, reused on later view creations, and
 * given this fragment as its viewModel. onViewCreated builds the adapter with a header and
 * clickable child views, attaches click and switch listeners that hold this fragment, and seeds
 * the switch from shared preferences. Mavericks calls invalidate on state changes, and the loaded
 * list reaches the adapter only on Success. showTimePicker lets listeners open a picker and
 * receive the chosen value through a callback such as ScheduleTimeSetLambda.
 */
package app.solmedex.schedule

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SettingsListBindingBase
import accountability.dialogs.MainScreenCardInfoPopup
import app.analytics.AnalyticsLogger
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import java.util.Calendar
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.SolmeDexScheduleTimeViewModel
import org.syretec.torlelio.model.MainScreenCardInfoMessagesModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.joda.time.DateTime
import timber.log.Timber
import schedule.ScheduleTimeCallbacks as SolmeDexScheduleTimeCallbacks

class SolmeDexScheduleTimeFragment : Fragment(), MavericksView, SolmeDexScheduleTimeCallbacks {

    /**
     * Built in onViewCreated. A state change that arrives earlier is dropped by the safe call in
     * invalidate.
     */
    private var scheduleAdapter: ScheduleTimeAdapter? = null
    /**
     * Kept across view recreation, so the same views return after a back-stack return instead of
     * being inflated again.
     */
    private var binding: SettingsListBindingBase? = null
    /**
     * Public because ScheduleTimeSetLambda calls updateStartAndEndTime on it.
     */
    val viewModel by fragmentViewModel(SolmeDexScheduleTimeViewModel::class)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = SettingsListBindingBase.inflate(inflater, container, false)
        }
        binding?.viewModel = this
        return binding?.root
    }

    /**
     * Failures while building or showing the popup are logged and swallowed, so the screen stays
     * open.
     */
    override fun showInfoPopup(view: View) {
        val infoText = BlockerApplication.instance.getString(R.string.bm_scheduled_time_desc)
        val infoMessageModel = MainScreenCardInfoMessagesModel(infoText, "")
        try {
            val popup = MainScreenCardInfoPopup(view.context, infoMessageModel)
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.showAt(view, 2, 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent("Widget", AnalyticsLogger.buildOpenParams("SolmeDexScheduleTimeFragment"))
        // Starts with no data. Rows appear only when invalidate supplies a Success list.
        scheduleAdapter = ScheduleTimeAdapter(R.layout.schedule_time_list_item, null).apply {
            // These ids are the only row views that report child clicks to
            // ScheduleTimeChildClickListener.
            addChildClickViewIds(R.id.textViewToday, R.id.textViewBlockEndTime, R.id.textViewBlockStartTime, R.id.textViewBreakEndTime, R.id.textViewBreakStartTime)
        }

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(activity)
        }
        binding?.recyclerView?.adapter = scheduleAdapter
        scheduleAdapter?.run {
            addHeaderView(layoutInflater.inflate(R.layout.schedule_time_list_header, binding?.recyclerView, false).apply {
                // The height is fixed at 100 dp in pixels, for example 100 × 2.0 density = 200 px.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (100 * BlockerApplication.instance.resources.displayMetrics.density).toInt()
                )
            })
        }
        scheduleAdapter?.setOnItemChildClickListener(ScheduleTimeChildClickListener(this))


        // The switch is set before its listener is attached, so this initial value does not fire
        // ScheduleSwitchCheckListener.
        binding?.toggleSwitch?.isChecked = TorleLioAppSharePref.BLOCK_ME_SCHEDULE_SWITCH_ON
        binding?.toggleSwitch?.setOnCheckedChangeListener(ScheduleSwitchCheckListener(this))

        // These lines only log today's weekday name and number for debugging.
        Timber.d("dayOfWeek==asText==>>" + DateTime().dayOfWeek().asText)
        Timber.d("dayOfWeek==asText==>>" + DateTime().dayOfWeek().get())
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    override fun closeScreen() {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            it.remove(this)
            it.commit()
        }
    }

    //Time picker
    fun showTimePicker(title: String, timeSet: (Long) -> Unit) {
        // The picker opens at the current hour and minute. The false flag passed below selects the
        // 12-hour AM/PM layout.
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        // TimePickerSetListener turns the picked hour and minute into the Long handed to timeSet.
        val timePicker = TimePickerDialog(requireContext(), TimePickerSetListener(timeSet), hour, minute, false)
        timePicker.setTitle(title)
        timePicker.show()
    }

    override fun invalidate(): Unit = withState(viewModel) {
        Timber.d("invalidate==>>$it")

        when (val result = it.solmeDexScheduleTimeItemList) {
            is Success -> {
                // setList replaces the whole list. Loading and Fail states leave the rows shown
                // before unchanged.
                scheduleAdapter?.setList(result())
            }
            else -> {
            }
        }
    }
}
