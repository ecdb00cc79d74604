/*
 * Handles the schedule on/off switch. Each change is first stored in the shared preference flag,
 * and then a toast says whether the schedule is now on or off. The toast uses the fragment's
 * context, or the application context when the fragment has none.
 */
package app.solmedex.schedule

import android.widget.CompoundButton
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class ScheduleSwitchCheckListener(
    private val fragment: SolmeDexScheduleTimeFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        TorleLioAppSharePref.BLOCK_ME_SCHEDULE_SWITCH_ON = isChecked
        if (isChecked) {
            makeToastFromRes(
                R.string.schedule_on,
                fragment.context ?: AppContextProvider.getApplicationContext(),
                0
            ).show()
        } else {
            makeToastFromRes(
                R.string.schedule_off,
                fragment.context ?: AppContextProvider.getApplicationContext(),
                0
            ).show()
        }
    }
}
