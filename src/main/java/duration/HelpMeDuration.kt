package duration

import androidx.annotation.StringRes
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

/**
 * The panic button's ("block me") duration choices, in the order the page lists them. NONE is
 * no choice yet; CUSTOM opens the minutes field; Schedule opens the weekly schedule.
 */
enum class HelpMeDuration(@StringRes private val label: Int) {
    TEN_MINUTE(R.string.help_me_ten_minutes),
    CUSTOM(R.string.help_me_custom_time),
    Schedule(R.string.help_me_schedule),
    NONE(R.string.none);

    /** The choice's text on its card. */
    val value: String
        get() = BlockerApplication.getAppContext().getString(label)
}
