package app.alerts

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import y8.d_2

object HeaderStyleOne : (d_2) -> Unit {
    override fun invoke(p1: d_2) {
        p1.apply {
            a = R.drawable.as_ic_stat_torlelio
            // Context.getColor(int) needs API 23 or later.
            b = BlockerApplication.getAppContext().getColor(R.color.colorTheme)
        }
    }
}
