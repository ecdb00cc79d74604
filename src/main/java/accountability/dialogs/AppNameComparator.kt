/*
 * Orders SelectAppModel items by appName using compareValues, so null names sort first; elements
 * of any other type fail the cast and throw.
 */
package accountability.dialogs

import org.syretec.torlelio.model.SelectAppModel

class AppNameComparator<T> : Comparator<T> {
    override fun compare(paramSelectAppModel1: T, paramSelectAppModel2: T): Int {
        val appName1 = (paramSelectAppModel1 as SelectAppModel).appName
        val appName2 = (paramSelectAppModel2 as SelectAppModel).appName
        return compareValues(appName1, appName2)
    }
}
