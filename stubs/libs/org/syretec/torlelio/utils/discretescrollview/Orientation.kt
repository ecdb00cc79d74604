// Stand-in for the orientation of DiscreteScrollView (com.yarolegovich:discrete-scrollview), whose vendored copy the code imports but does not ship.
package org.syretec.torlelio.utils.discretescrollview

import androidx.recyclerview.widget.RecyclerView

/** The scroll direction of a [DiscreteScrollView]. */
enum class Orientation(val recyclerOrientation: Int) {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL)
}
