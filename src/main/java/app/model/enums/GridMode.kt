/*
 * Two constants that choose between a SINGLE layout and a TWO_GRID layout.
 */
package app.model.enums

enum class GridMode { SINGLE, TWO_GRID }
