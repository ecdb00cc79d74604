/*
 * Forwards fling events to the nearest parent node found through a modifier-local lookup, and
 * hands out a coroutine scope for nested work. Both fields start null, so until they are assigned,
 * flings return u_2.b and requireCoroutineScope throws.
 */
package ui.nestedscroll

import Q0.u_2
import Y8.H_2
import t0.i_2

class NestedScrollDispatcher {

    internal var modifierLocalReader: i_2? = null

    internal var coroutineScope: H_2? = null

    /**
     * The default lambda reads coroutineScope at call time, so later assignments to that field are
     * seen.
     */
    internal var parentScopeProvider: () -> H_2? = { coroutineScope }

    internal fun findDispatcher(): NestedScrollNode? = modifierLocalReader?.j(nestedScrollParentLocal)

    suspend fun dispatchPreFling(available: u_2): u_2 {
        // With no reader attached or no parent found, u_2.b is returned without calling any node.
        val parent = findDispatcher() ?: return u_2.b
        return parent.onPreFling(available)
    }

    suspend fun dispatchPostFling(consumed: u_2, available: u_2): u_2 {
        val parent = findDispatcher() ?: return u_2.b
        return parent.onPostFling(consumed, available)
    }

    fun requireCoroutineScope(): H_2 = parentScopeProvider() ?: error(
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` " + "first."
    )
}
