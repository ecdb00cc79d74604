/*
 * Wraps an enum constant array as a list without copying it.
 */
package app.enums

fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntryArrayList<T> = EnumEntryArrayList(entries)
