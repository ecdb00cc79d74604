/*
 * Looks up four string resources through the repository context and returns them, in lookup order,
 * as a new list on each call.
 */
package app.setgoal

import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel

class StringOptionsLoader(val viewModel: SetGoalViewModel) {
    fun load(): ArrayList<String> {
        val out = ArrayList<String>()
        val res = viewModel.repository.context
        out.add(res.getString(2131887515))
        out.add(res.getString(2131887053))
        out.add(res.getString(2131887799))
        out.add(res.getString(2131886909))
        return out
    }
}
