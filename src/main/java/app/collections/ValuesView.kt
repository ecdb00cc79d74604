/*
 * Exposes a MapBuilder's values as a collection that can shrink but never grow: add and addAll
 * always throw UnsupportedOperationException, while removal, clear and lookups act on the backing
 * map, so every change made here changes the map.
 */
package app.collections

import kotlin.collections.AbstractMutableCollection

class ValuesView<V>(val backingMap: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
    override val size: Int get() = backingMap.size
    override fun isEmpty(): Boolean = backingMap.isEmpty()
    override operator fun iterator(): MutableIterator<V> = MapBuilder.f_2(backingMap)
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() = backingMap.clear()

    override fun remove(element: V): Boolean {
        backingMap.g()
        // Only a non-negative index from l reaches o, and only once per call; a negative one
        // returns false with the map untouched.
        val index = backingMap.l(element)
        if (index < 0)
            return false
        backingMap.o(index)
        return true
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backingMap.g()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backingMap.g()
        return super.removeAll(elements)
    }

    override operator fun contains(element: V): Boolean = backingMap.containsValue(element)
}
