/*
 * Dialog fragment that shows a browser list with an explanatory message and a confirm button. The
 * style and window width are set before the view exists. Once the view is created, the message is
 * chosen from the optional "mMessageFlag" argument, and a BrowserListAdapter is filled from
 * CommonUtils.getBrowserList.
 */
package accountability.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.blocker.prompts.CommonUtils
import app.torlelio.adapter.BrowserListAdapter
import app.torlelio.listeners.SignInClickListener
import org.syretec.torlelio.R

class SupportedAppsDialogFragment : DialogFragment() {
    /**
     * Defaults to 2 when no argument is given; only 1 and 2 set a message, and any other value
     * leaves the layout's own text.
     */
    private var messageFlag: Int = 2
    private var adapter: BrowserListAdapter? = null
    private var messageView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var rootView: View? = null
    private var confirmButton: Button? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the fragment's dialog and window exist; dialog is null when the
        // fragment is not shown as a dialog, so the safe calls skip it.
        val dialog = this.dialog
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_supported_app_layout, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        this.rootView = view
        this.confirmButton = view.findViewById(R.id.action_confirm)
        this.recyclerView = view.findViewById(R.id.recycler_view)
        this.messageView = view.findViewById(R.id.message)
        val arguments: Bundle? = this.arguments
        // The containsKey check keeps the default of 2, since getInt returns 0 for a missing key.
        if (arguments != null && arguments.containsKey("mMessageFlag")) {
            this.messageFlag = arguments.getInt("mMessageFlag")
        }
        if (this.messageFlag == 1) {
            this.messageView?.text = getString(R.string.keywords_cannot_be_searched)
        } else if (this.messageFlag == 2) {
            this.messageView?.text = getString(R.string.enable_for_app_you_want_browser_search)
        }
        // Confirm taps are handled by SignInClickListener, which receives this fragment and code
        // 1.
        this.confirmButton?.setOnClickListener(SignInClickListener(this, 1))
        val context = requireContext()
        this.adapter = BrowserListAdapter()
        // Needs R.id.recycler_view in the layout, or the !! throws; the adapter is attached first,
        // then given its items and told to redraw everything.
        recyclerView!!.adapter = this.adapter
        val list = CommonUtils.getBrowserList(context)
        this.adapter!!.items = list
        this.adapter!!.notifyDataSetChanged()
    }
}
