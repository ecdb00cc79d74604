/*
 * Resolves five string resources through the view model's repository context and returns them in a
 * new list, in the order they are read.
 */
package app.setgoal

import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel

class ResourceLabelsLoader(val viewModel: SetGoalViewModel) {
    fun load(): ArrayList<String> {
        val out = ArrayList<String>()
        val res = viewModel.repository.context
        // Each getString call throws Resources.NotFoundException if its id is missing, so load
        // either returns all five labels or none.
        out.add(res.getString(2131888107))
        out.add(res.getString(2131888108))
        out.add(res.getString(2131888109))
        out.add(res.getString(2131888110))
        out.add(res.getString(2131888111))
        return out
    }
}
