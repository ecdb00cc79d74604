package app.torlelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.syretec.torlelio.R
import org.syretec.torlelio.model.SelectAppModel

/**
 * Lists SelectAppModel entries with their icon and name and reports taps through onItemClick. Each
 * bind attaches a new AppClickListener. That listener reads the holder's adapter position at click
 * time, so the item passed to the callback is looked up when the row is tapped, not when it is
 * bound.
 */
class SelectAppAdapter(val mContext: Context, mAllAppList: ArrayList<SelectAppModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    var onItemClick: ((SelectAppModel, Int) -> Unit)? = null
    internal var apps: List<SelectAppModel> = mAllAppList

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectAppViewHolder
        val masterApps = apps[position]

        // Views are found by id on every bind because SelectAppViewHolder keeps no references to
        // them.
        viewHolder.itemView.findViewById<ImageView>(R.id.app_logo).visibility = View.VISIBLE
        viewHolder.itemView.findViewById<ImageView>(R.id.app_logo).setImageDrawable(masterApps.appIcon)
        viewHolder.itemView.findViewById<TextView>(R.id.app_name).text = masterApps.appName

        holder.itemView.setOnClickListener(AppClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.app_list_item, parent, false)
        return SelectAppViewHolder(view)
    }

    inner class SelectAppViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
    }
}
