/*
 * A shared no-op zero-argument function.
 */
package app.auth.signin

object EmptyAction : kotlin.jvm.functions.Function0<Unit> { override fun invoke() {} }
