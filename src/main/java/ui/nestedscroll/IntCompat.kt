/*
 * Compares two Int values for equality, static when called from Java.
 */
package ui.nestedscroll

import N8.b_2

@b_2
object IntCompat {
    @JvmStatic
    fun areEqual(first: Int, second: Int): Boolean {
        return first == second
    }
}
