/*
 * Presents an enum constant array as a read-only, serializable List. It answers membership and
 * position by ordinal lookup instead of scanning.
 */
package app.enums

import java.io.Serializable

class EnumEntryArrayList<T : Enum<T>>(@JvmField val entries: Array<T>) :
	AbstractList<T>(), EnumEntryList<T>, Serializable {
	override val size: Int
		get() = entries.size

	override fun get(index: Int): T {
		if (index < 0 || index >= entries.size) {
			throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
		}
		return entries[index]
	}

	/**
	 * This relies on entries being in ordinal order. For example, a constant with ordinal 2
	 * matches only if entries[2] is that same instance.
	 */
	override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

	override fun indexOf(element: T): Int {
		val ordinal = element.ordinal
		return if (entries.getOrNull(ordinal) === element) ordinal else -1
	}

	/**
	 * Each constant appears once, so the last index equals the first.
	 */
	override fun lastIndexOf(element: T): Int = indexOf(element)
}
