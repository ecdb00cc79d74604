/*
 * Forwards a row tap to the adapter's optional onItemClick callback, with the item at the holder's
 * current position.
 */
package app.torlelio.adapter

import android.view.View

class AppClickListener(val adapter: SelectAppAdapter, val holder: SelectAppAdapter.SelectAppViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(adapter.apps[holder.adapterPosition], holder.adapterPosition)
    }
}
