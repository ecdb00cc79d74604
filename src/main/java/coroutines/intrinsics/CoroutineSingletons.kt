/*
 * Marker values for coroutine state: suspended, not yet decided, and resumed.
 */
package coroutines.intrinsics

enum class CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
