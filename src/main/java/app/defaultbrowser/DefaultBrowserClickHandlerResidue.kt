package app.defaultbrowser

import guard.Guard

/**
 * Copy of library internals (a scheduler's critical section: for each active context, schedule
 * work) that was merged into DefaultBrowserClickHandler by mistake and moved out of it; nothing
 * calls it.
 */
internal class DefaultBrowserClickHandlerResidue(val target: Any) : Guard.CriticalSection {
    /**
     * Schedules work of type 1 for every active context; the result is always null.
     */
    override fun execute(): Any? {
        val presenter = target as DefaultBrowserPresenter
        for (activeContext in presenter.store.activeContexts()) {
            presenter.scheduler.schedule(activeContext, 1)
        }
        return null
    }
}
