/*
 * Returns a new list of eight fixed integer presets, ascending from 1 up to 30, on each call.
 */
package app.setgoal

import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel

class PresetValuesLoader(val viewModel: SetGoalViewModel) {
    fun load(): ArrayList<Int> {
        val out = ArrayList<Int>()
        out.add(1); out.add(2); out.add(3); out.add(5)
        out.add(7); out.add(10); out.add(20); out.add(30)
        return out
    }
}
