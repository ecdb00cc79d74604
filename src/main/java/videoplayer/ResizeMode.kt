/*
 * Wraps an AspectRatioFrameLayout resize-mode int as an inline value class.
 */
package videoplayer

@JvmInline
value class ResizeMode(val value: Int)
