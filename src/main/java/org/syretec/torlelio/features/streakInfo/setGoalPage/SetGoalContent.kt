/*
 * Shows the set-goal page by handing the fragment's view model and its argument's
 * setGoalIdentifier to SetGoalPageContent.
 */
package org.syretec.torlelio.features.streakInfo.setGoalPage

import androidx.compose.runtime.Composable
import app.goal.ui.SetGoalPageRouter as SetGoalPageContent

@Composable
fun SetGoalContent(fragment: SetGoalFragment) {
    val viewModel: SetGoalViewModel = fragment.viewModel
    val args = fragment.myArgs
    SetGoalPageContent(viewModel, args.setGoalIdentifier)
}
