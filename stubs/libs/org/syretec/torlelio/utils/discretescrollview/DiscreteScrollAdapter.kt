// Stand-in for the wrapping adapter of DiscreteScrollView (com.yarolegovich:discrete-scrollview), whose vendored copy the code imports but does not ship.
package org.syretec.torlelio.utils.discretescrollview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items of [wrappedAdapter] in a [DiscreteScrollView]. Positions are the wrapped
 * adapter's own; [getRealPosition] maps a carousel position to the wrapped item.
 */
class DiscreteScrollAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    lateinit var wrappedAdapter: RecyclerView.Adapter<VH>

    /** Passes the wrapped adapter's data changes on to the carousel. */
    inner class WrappedDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            notifyDataSetChanged()
    }

    /** The wrapped item shown at carousel [position]. */
    fun getRealPosition(position: Int): Int {
        val count = wrappedAdapter.itemCount
        return if (count == 0) 0 else ((position % count) + count) % count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        wrappedAdapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) =
        wrappedAdapter.onBindViewHolder(holder, getRealPosition(position))

    override fun getItemViewType(position: Int): Int =
        wrappedAdapter.getItemViewType(getRealPosition(position))

    override fun getItemCount(): Int = wrappedAdapter.itemCount
}
