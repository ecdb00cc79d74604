/*
 * Builds a new list of the fifty strings "1" through "50", in ascending order, on each call.
 */
package app.setgoal

import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel

class DayNumbersLoader(val viewModel: SetGoalViewModel) {
    fun load(): ArrayList<String> {
        val out = ArrayList<String>()
        for (i in 1..50) {
            out.add(i.toString())
        }
        return out
    }
}
