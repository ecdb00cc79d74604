/*
 * Builds a new list of the strings "1" to "3", in ascending order, on each call.
 */
package app.setgoal

import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel

class DayCountLoader(val viewModel: SetGoalViewModel) {
    fun load(): ArrayList<String> {
        val out = ArrayList<String>()
        for (i in 1..3) {
            out.add(i.toString())
        }
        return out
    }
}
