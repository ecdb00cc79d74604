/*
 * Sets a notification header's small icon and colorTheme color, both resolved through the
 * application context on every invoke.
 */
package app.alerts

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import io.karn.notify.entities.Payload

object HeaderStyleFour : (Payload.Header) -> Unit {
    override fun invoke(p1: Payload.Header) {
        p1.apply {
            icon = R.drawable.as_ic_stat_torlelio
            color = BlockerApplication.getAppContext().getColor(R.color.colorTheme)
        }
    }
}
