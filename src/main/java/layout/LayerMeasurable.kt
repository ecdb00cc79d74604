/*
 * Measure block that also takes a packed size and a layer block.
 */
package layout

import measure.LayerScope

interface LayerMeasurable : MeasureBlock {
    fun setSize(size: Long)
    fun setLayerBlock(layerBlock: LayerScope)
}
