/*
 * Sealed list type, so only code in this module and package can implement it.
 */
package app.enums

sealed interface EnumEntryList<E : Enum<E>> : List<E>
