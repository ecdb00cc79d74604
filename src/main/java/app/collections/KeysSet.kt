/*
 * Presents the keys of a MapBuilder as a mutable set. Size, emptiness, membership and clear go
 * straight to the map, while add and remove decide their result from the sign of an Int the map
 * returns. Bulk addAll, removeAll and retainAll call g on the map first, then reuse the inherited
 * loops over add and the iterator.
 */
package app.collections

import java.io.Serializable
import kotlin.collections.AbstractMutableSet

class KeysSet<E>(val backingMap: MapBuilder<E, *>) : AbstractMutableSet<E>(), Serializable {
    constructor() : this(MapBuilder<E, Any?>())

    override operator fun iterator(): MutableIterator<E> = MapBuilder.e_2(backingMap)
    override val size: Int get() = backingMap.size
    override operator fun contains(element: E): Boolean = backingMap.containsKey(element)
    override fun isEmpty(): Boolean = backingMap.isEmpty()
    /**
     * True when d returns a non-negative value; a negative result reports the element as not
     * added.
     */
    override fun add(element: E): Boolean = backingMap.d(element) >= 0
    override fun addAll(elements: Collection<E>): Boolean {
        backingMap.g()
        return super.addAll(elements)
    }

    override fun clear() = backingMap.clear()

    override fun remove(element: E): Boolean {
        backingMap.g()
        val index = backingMap.k(element)
        if (index < 0) return false

        backingMap.o(index)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backingMap.g()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backingMap.g()
        return super.retainAll(elements)
    }

    companion object {
        @JvmField val EMPTY = KeysSet(MapBuilder.z)
    }
}
