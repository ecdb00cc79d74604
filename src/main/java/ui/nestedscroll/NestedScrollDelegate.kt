/*
 * Declares the hooks of a nested scroll participant: suspending fling callbacks, and
 * non-suspending scroll callbacks that take an Int source and Long values.
 */
package ui.nestedscroll

import Q0.u_2

internal interface NestedScrollDelegate {

    suspend fun onPreFling(available: u_2): u_2

    suspend fun onPostFling(consumed: u_2, available: u_2): u_2

    fun onPreScroll(source: Int, available: Long): Long

    fun onPostScroll(
        source: Int,
        consumed: Long,
        available: Long
    ): Long
}
