/*
 * One shared SdkVersionGate built with 0, exposed to Java as a static field.
 */
@file:JvmName("ExceptionDefaults")

package app.util.exceptions

import app.compat.sdk.SdkVersionGate

@JvmField
val defaultHelper: SdkVersionGate = SdkVersionGate(0)
