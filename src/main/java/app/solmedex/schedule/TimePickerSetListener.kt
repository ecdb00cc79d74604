package app.solmedex.schedule

import android.app.TimePickerDialog
import android.widget.TimePicker
import org.joda.time.DateTime

/** Hands the picked time to [timeSet] as today's time in epoch milliseconds. */
class TimePickerSetListener(private val timeSet: (Long) -> Unit) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        timeSet(DateTime().withTimeAtStartOfDay().withHourOfDay(hourOfDay).withMinuteOfHour(minute).millis)
    }
}
