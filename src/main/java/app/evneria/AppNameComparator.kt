/*
 * Orders package/label pairs by their label, the second element, in natural string order.
 */
package app.evneria

class AppNameComparator : Comparator<Pair<String, String>> {
    override fun compare(o1: Pair<String, String>, o2: Pair<String, String>): Int {
        return compareValues(o1.second, o2.second)
    }
}
