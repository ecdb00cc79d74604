package app.alerts

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import y8.d_2

object HeaderStyleFour : (d_2) -> Unit {
    override fun invoke(p1: d_2) {
        p1.apply {
            a = R.drawable.as_ic_stat_torlelio
            // Same icon and theme colour as the other HeaderStyle objects.
            b = BlockerApplication.getAppContext().getColor(R.color.colorTheme)
        }
    }
}
