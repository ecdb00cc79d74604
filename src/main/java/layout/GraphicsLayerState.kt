/*
 * Mutable holder of layer transform values that start at identity: scales are 1, translations,
 * rotations and elevation are 0, and camera distance is 8.
 */
package layout

import graphics.LayoutDefaults

class GraphicsLayerState {
    var scaleY = 1f
    var scaleX = 1f
    var translationX = 0f
    var translationY = 0f
    var shadowElevation = 0f
    var rotationX = 0f
    var rotationY = 0f
    var cameraDistance = 8f
    var ambientShadowColor = LayoutDefaults.defaultShadowColor
}
