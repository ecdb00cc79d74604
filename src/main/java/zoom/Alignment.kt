/*
 * Three alignment options: centered, or anchored at the top-left or bottom-right.
 */
package zoom

enum class Alignment {
    CENTER,
    TOP_LEFT,
    BOTTOM_RIGHT
}
