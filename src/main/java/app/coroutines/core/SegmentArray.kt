/*
 * Growable array of atomic slots. It reads a volatile snapshot and replaces the whole array when a
 * write falls past the end.
 */
package app.coroutines.core

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.max

class SegmentArray<T : Any>(size: Int) {

    @Volatile
    private var _array = AtomicReferenceArray<T?>(size)

    fun size(): Int {
        return _array.length()
    }

    fun getAt(i: Int): T? {
        val a = _array // volatile read
        // Indexes at or beyond the length give null instead of throwing.
        return if (i < a.length()) a[i] else null
    }

    fun putAt(i: Int, value: f9.a_2.b_2) {
        val a = _array
        if (i < a.length()) {
            a[i] = value as T
        } else {
            // Growth is at least double the old length. For example, length 4 with i 9 gives 10,
            // and length 4 with i 5 gives 8.
            val newSize = max(i + 1, 2 * a.length())
            val b = AtomicReferenceArray<T?>(newSize)
            val n = a.length()
            for (j in 0 until n) b[j] = a[j]
            b[i] = value as T
            // The old slots are copied first, so readers of the new array see them along with the
            // new value.
            _array = b // volatile write
        }
    }
}
