/*
 * Wraps one string, and toString yields it unchanged.
 */
package app.text2

/**
 * JvmField lets Java read value directly as a field.
 */
data class TextValue(@JvmField val value: String) {
    override fun toString(): String = value
}
