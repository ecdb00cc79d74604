package app.torlelio.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import org.syretec.torlelio.R

/**
 * Feeds an ExpandableListView in which each group title from expandableListTitle expands to
 * exactly one child: the detail text stored under that title in expandableListDetail. Group and
 * child views are inflated from list_group and list_item only when no view is offered for reuse,
 * and their text is then set. Ids are plain positions, and hasStableIds reports false, so the list
 * view does not rely on them across data changes.
 */
class ExpandableListAdapter(val context: Context, val expandableListTitle: List<String>, val expandableListDetail: HashMap<String, String>) :
    BaseExpandableListAdapter() {

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // The child position is ignored and the only child is looked up by the group's title; a
        // title missing from the map throws NullPointerException.
        return expandableListDetail[expandableListTitle[listPosition]]!!
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertViewVar = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        if (convertViewVar == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so layout params on the root of list_item are not applied.
            convertViewVar = layoutInflater.inflate(R.layout.list_item, null)
        }
        val expandedListTextView = convertViewVar
            ?.findViewById<TextView>(R.id.expandedListItem)
        expandedListTextView?.text = expandedListText
        return convertViewVar!!
    }

    // Each group holds a single detail text.
    override fun getChildrenCount(listPosition: Int): Int {
        return 1
    }

    override fun getGroup(listPosition: Int): Any {
        return expandableListTitle[listPosition]
    }

    override fun getGroupCount(): Int {
        return expandableListTitle.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup
    ): View {
        var convertViewVar = convertView
        val listTitle = getGroup(listPosition) as String
        if (convertViewVar == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViewVar = layoutInflater.inflate(R.layout.list_group, null)
        }
        val listTitleTextView = convertViewVar
            ?.findViewById<TextView>(R.id.listTitle)
        // Bold is set on every bind, so reused group views show bold text too.
        listTitleTextView?.setTypeface(null, Typeface.BOLD)
        listTitleTextView?.text = listTitle
        return convertViewVar!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        // Children are reported as not selectable, so the list does not treat child rows as
        // clickable.
        return false
    }
}
