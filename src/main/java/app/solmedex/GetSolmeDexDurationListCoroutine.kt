/*
 * Supplies the page's fixed duration choices, each paired with a drawable resource id. It also
 * wraps that list in a suspend function object so it can be passed where a loader function is
 * expected.
 */
package app.solmedex

import duration.HelpMeDuration
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.solmeDexPage.SolmeDexPageViewModel

suspend fun SolmeDexPageViewModel.getSolmeDexDurationList(): ArrayList<Pair<Int, HelpMeDuration>> {
    val solmeDexAppDurationList = torleLioSwitchPageDataRepository
    // This always returns the same three entries in this order: ten minutes, custom and schedule.
    // The last two share one icon.
    return arrayListOf(
            Pair(R.drawable.ic_ten_minute, HelpMeDuration.TEN_MINUTE),
            Pair(R.drawable.direction_arrow, HelpMeDuration.CUSTOM),
            Pair(R.drawable.direction_arrow, HelpMeDuration.Schedule)
    )
}

/** Loads the page's duration choices (each with its icon) for [viewModel]. */
class GetSolmeDexDurationListCoroutine(
    private val viewModel: SolmeDexPageViewModel,
) : suspend () -> ArrayList<Pair<Int, HelpMeDuration>> {
    override suspend fun invoke(): ArrayList<Pair<Int, HelpMeDuration>> = viewModel.getSolmeDexDurationList()
}
