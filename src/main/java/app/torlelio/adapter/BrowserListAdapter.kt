package app.torlelio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.blocker.model.AppInfo
import org.syretec.torlelio.R

/**
 * Shows a list of AppInfo browsers, each as a row with the app name and an icon picked from
 * bundled drawables by package name. items is lateinit and getItemCount reads it, so callers must
 * assign it before the list is measured. onCreateViewHolder inflates item_browser and caches the
 * icon and title views in BrowserViewHolder, and onBindViewHolder fills those views for each
 * position.
 */
class BrowserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself; the caller has to trigger a
     * refresh.
     */
    internal lateinit var items: List<AppInfo>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // This cast holds because onCreateViewHolder only ever creates BrowserViewHolder
        // instances.
        val viewHolder = holder as BrowserViewHolder
        val app = items[pos]
        viewHolder.title.text = app.appName
        val packageId = app.packageName
        // Icons come from bundled drawables keyed by exact package name; other package names clear
        // the icon here.
        when (packageId) {
            "org.mozilla.rocket" -> viewHolder.icon.setImageResource(R.drawable.firefox_focus)
            "com.android.chrome" -> viewHolder.icon.setImageResource(R.drawable.ic_chrome)
            "com.brave.browser" -> viewHolder.icon.setImageResource(R.drawable.brave_logo)
            "org.mozilla.firefox" -> viewHolder.icon.setImageResource(R.drawable.firefox)
            "com.opera.browser" -> viewHolder.icon.setImageResource(R.drawable.opera)
            "com.opera.mini.native" -> viewHolder.icon.setImageResource(R.drawable.ic_opera_mini)
            "org.torproject.torbrowser" -> viewHolder.icon.setImageResource(R.drawable.tor)
            "com.vivaldi.browser" -> viewHolder.icon.setImageResource(R.drawable.vivaldi)
            "com.microsoft.emmx" -> viewHolder.icon.setImageResource(R.drawable.edge)
            "com.nationaledtech.spinbrowser" -> viewHolder.icon.setImageResource(R.drawable.spin_browser)
            "com.instantbits.cast.webvideo" -> viewHolder.icon.setImageResource(R.drawable.video_cast_browser_logo)
            else -> viewHolder.icon.setImageDrawable(null)
        }
    }

    /**
     * The second parameter is the view type; there is only one row layout, so it is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_browser, parent, false)
        val viewHolder = BrowserViewHolder(view)

        // The views are looked up once per holder, so binding does not repeat findViewById for
        // each row.
        viewHolder.icon = view.findViewById(R.id.icon)
        viewHolder.title = view.findViewById(R.id.title)

        return viewHolder
    }

    inner class BrowserViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal lateinit var title: TextView
        internal lateinit var icon: ImageView

    }

}
