package app.accessibility.flow

import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.widgets.SolmeDexAppWidget

/**
 * Starts the widget's countdown timer when it is not running yet.
 */
val panicButtonBlockingCoroutine: suspend CoroutineScope.() -> Unit = {

    if (!SolmeDexAppWidget.timerRunning) {

        // The timer is set up first because timer is read next. If it is still null,
        // start is skipped.
        SolmeDexAppWidget.startPanicTimer()

        SolmeDexAppWidget.timer?.start()

    }

}
