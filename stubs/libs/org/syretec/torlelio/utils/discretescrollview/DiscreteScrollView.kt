// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), whose vendored copy the code imports but does not ship.
package org.syretec.torlelio.utils.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import transform.CarouselTransformer

/**
 * A RecyclerView that snaps one item at a time to its centre. Listeners hear the centred item's
 * position whenever a scroll settles; the item transformer restyles every child while scrolling.
 */
open class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** Told the adapter position of the item that is centred once a scroll settles. */
    fun interface OnItemChangedListener {
        fun onCurrentItemChanged(adapterPosition: Int)
    }

    private val layout = LinearLayoutManager(context, HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val itemChangedListeners = ArrayList<OnItemChangedListener>()
    private var itemTransformer: CarouselTransformer? = null

    init {
        layoutManager = layout
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyCurrentItem()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = applyTransformer()
        })
    }

    fun setOrientation(orientation: org.syretec.torlelio.utils.discretescrollview.Orientation) {
        layout.orientation = orientation.recyclerOrientation
    }

    fun addScrollListener(listener: OnItemChangedListener) {
        itemChangedListeners.add(listener)
    }

    fun setItemTransformer(transformer: CarouselTransformer) {
        itemTransformer = transformer
        post { applyTransformer() }
    }

    /** The adapter position of the centred item, or NO_POSITION while there is none. */
    val currentItem: Int
        get() = snapHelper.findSnapView(layout)?.let { getChildAdapterPosition(it) } ?: NO_POSITION

    private fun notifyCurrentItem() {
        val position = currentItem
        if (position != NO_POSITION) itemChangedListeners.forEach { it.onCurrentItemChanged(position) }
    }

    /** Gives each child its distance from the centre, -1 to 1 one item away. */
    private fun applyTransformer() {
        val transformer = itemTransformer ?: return
        val horizontal = layout.orientation == HORIZONTAL
        val centre = (if (horizontal) width else height) / 2f
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val size = (if (horizontal) child.width else child.height).toFloat()
            if (size == 0f) continue
            val childCentre = (if (horizontal) child.left else child.top) + size / 2f
            transformer.transformItem(child, ((childCentre - centre) / size).coerceIn(-1f, 1f))
        }
    }
}
