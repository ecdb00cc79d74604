package zoom

/**
 * Declaration order sets ordinals; adding states in the middle shifts later ones.
 */
enum class GestureState {
    NONE,
    DRAG, // User is dragging the view
    ZOOM, // User is pinching to zoom
    FLING, // User has lifted fingers but is still moving the contents
    ANIMATE_ZOOM
}
