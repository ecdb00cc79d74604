/*
 * Shows a non-cancelable dialog whose two buttons stay disabled and grayed until
 * DialogCountdownTimer finishes six seconds after onCreate. The timer re-enables and recolors the
 * buttons. The second button then runs onConfirm and dismisses through
 * CountdownDialogClickListener.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import app.ui.binding.ButtonBarBindingBase
import app.ui.premium.ShowStrictVpnDialogAction
import androidx.core.content.ContextCompat as ColorCompat
import androidx.fragment.app.FragmentActivity as BaseActivity
import org.syretec.torlelio.R

class CountdownDialog(mContext: BaseActivity, 
                                       onConfirm: (() -> Unit)?) : Dialog(mContext) {
    private val mContext: Context = mContext
    val onConfirm: (() -> Unit)? = onConfirm
    /**
     * Public because DialogCountdownTimer and the click listeners change these buttons from
     * outside the dialog.
     */
    lateinit var binding: ButtonBarBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.binding = ButtonBarBindingBase.inflate(layoutInflater)
        this.setContentView(binding.root)
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setCancelable(false)

        // Both buttons start disabled, so nothing can be clicked until the timer's onFinish
        // enables them.
        this.binding.firstButton.isEnabled = false
        this.binding.secondButton.isEnabled = false
        
        val grayColor = ColorCompat.getColorStateList(this.mContext, R.color.inAppBackgroundTerminal)
        this.binding.firstButton.setTextColor(grayColor)
        
        val grayColor2 = ColorCompat.getColorStateList(this.mContext, R.color.inAppBackgroundTerminal)
        this.binding.secondButton.setTextColor(grayColor2)
        
        // The cast holds because the constructor takes only a FragmentActivity. The timer starts
        // only after the buttons it updates exist.
        DialogCountdownTimer(this.mContext as BaseActivity, this).start()

        val closeListener = CloseClickListener2(this)
        this.binding.firstButton.setOnClickListener(closeListener)
        
        val confirmListener = CountdownDialogClickListener(this)
        this.binding.secondButton.setOnClickListener(confirmListener)
    }
}
