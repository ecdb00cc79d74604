/*
 * Orders app entries by ascending position, which the loader fills from each browser's flags.
 */
package setdefault

import app.blocker.model.AppEntry
import java.util.Comparator

class SortByPriority<T : AppEntry> : Comparator<AppEntry> {

    override fun compare(o1: AppEntry, o2: AppEntry): Int {
        return compareValues(o1.position, o2.position)
    }
}
