package video

import android.view.Display
import com.google.android.exoplayer2.C

/**
 * Vsync timing of the display that video frames are released to. Both values stay
 * C.TIME_UNSET until a DisplayHelper.Listener has read the display's refresh rate.
 */
class VideoFrameReleaseHelper {
    var vsyncDurationNanos: Long = C.TIME_UNSET
    var vsyncOffsetNanos: Long = C.TIME_UNSET

    interface DisplayHelper {
        /** Told the display (null when it can't be queried) whenever its refresh rate may change. */
        fun interface Listener {
            fun updateRefreshRate(display: Display?)
        }
    }
}
