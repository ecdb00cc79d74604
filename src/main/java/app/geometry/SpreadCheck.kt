/*
 * Decides whether a chain of SpreadItems runs more horizontally than vertically: each neighbouring
 * pair's absolute x and y position differences are packed, all packs are folded together with
 * PackedValue.combine, and the result's y is compared with its x.
 */
package app.geometry

import nodes.SpreadItem
import geometry.PackedValue
import text.foundation.OffsetPacker
import kotlin.math.abs

internal fun isSpreadWithin(spread: ArrayList<SpreadItem>): Boolean {
    // Fewer than two items count as within, which also keeps reduce in isLessThan from throwing on
    // an empty delta list.
    return if (spread.size < 2) true else isLessThan(deltasFor(spread))
}

private fun pack(dx: Float, dy: Float): PackedValue {
    return PackedValue(OffsetPacker.pack(dx, dy))
}

private fun deltasFor(spread: ArrayList<SpreadItem>): List<PackedValue> {
    // Gives one delta per neighbouring pair, so n items yield n-1 deltas; positions
    // (0,0),(3,1),(5,5) yield (3,1) and (2,4).
    return spread.zipWithNext { from, to ->
        val dx = abs(from.bounds().position().x - to.bounds().position().x)
        val dy = abs(from.bounds().position().y - to.bounds().position().y)
        pack(dx, dy)
    }
}

// True when the summed vertical distance is smaller than the summed horizontal one.
private fun isLessThan(that: List<PackedValue>): Boolean {
    val combined = that.reduce { acc, packedValue -> PackedValue(acc combine packedValue) }
    // Strict comparison, so equal totals return false.
    return combined.y < combined.x
}

private infix fun PackedValue.combine(other: PackedValue): Long {
    return PackedValue.combine(this.packed, other.packed)
}
