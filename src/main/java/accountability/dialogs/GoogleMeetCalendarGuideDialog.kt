/*
 * Shows a non-cancelable, full-width dialog with icons and a title. Tapping the title confirms
 * through GoogleMeetGuideOkListener, which reads type and onOkAction, and tapping the left icon
 * closes the dialog.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import app.torlelio.listeners.CloseClickListener
import app.ui.binding.IconTextBinding
import org.syretec.torlelio.R

internal class GoogleMeetCalendarGuideDialog: Dialog
{
    val type: Int
    val onOkAction: (()->Unit)?
    lateinit var binding: IconTextBinding

    constructor(context: Context, onOkAction: (()->Unit)?): super(context) {
        // The only constructor fixes type at 2, which selects the wallet icon and the always-on
        // VPN title below.
        this.type = 2
        this.onOkAction = onOkAction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, so this call comes first.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = IconTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is called after setContentView, so the content fills the screen width and keeps its
        // own height.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        setCancelable(false)
        if(type == 1) {
            binding.rightIcon.setImageResource(R.drawable.google_calendar_logo)
            binding.leftIcon.visibility = View.GONE
            binding.titleView.text = context.getString(R.string.text_enroll_in_google_calendar)
        } else {
            binding.rightIcon.setImageResource(R.drawable.wallet)
            binding.leftIcon.visibility = View.VISIBLE
            binding.titleView.text = context.getString(R.string.text_enroll_in_always_on_vpn)
        }
        binding.leftIcon.setOnClickListener(CloseClickListener(this, 1))
        binding.titleView.setOnClickListener(GoogleMeetGuideOkListener(this))
    }

}
