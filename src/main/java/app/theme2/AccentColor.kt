/*
 * Lists the four accents that AccentSwitcher maps to colour sets.
 */
package app.theme2

enum class AccentColor { PURPLE, GREEN, ORANGE, BLUE }
