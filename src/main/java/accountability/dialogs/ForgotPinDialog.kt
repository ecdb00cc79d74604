/*
 * Hosts the full-screen forgot-PIN form and switches it between a busy state and an editable
 * state. showPage(0) shows the progress bar, hides the submit button and disables the container's
 * children. Any other page reverses all three.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import app.ui.binding.ImageFormBaseBinding
import org.syretec.torlelio.R

internal class ForgotPinDialog(val contextObj: Context): Dialog(contextObj, R.style.FullScreenDialog)
{
    lateinit var binding: ImageFormBaseBinding

    /**
     * Failures are logged rather than thrown, such as a binding that is not yet inflated or a
     * missing progress bar or button.
     */
    fun showPage(page: Int) {
        try {
            if(page == 0) {
                binding.progressBar!!.visibility = View.VISIBLE
                binding.button!!.visibility = View.GONE
                CommonUtils.setChildrenEnabled(binding.container, false)
            } else {
                binding.progressBar!!.visibility = View.GONE
                binding.button!!.visibility = View.VISIBLE
                CommonUtils.setChildrenEnabled(binding.container, true)
            }
        }
        catch (ex: Exception) {
            AppLogger.logError(ex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageFormBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps do not dismiss the dialog.
        setCancelable(false)

        AnalyticsLogger.logEvent("SwitchPage", AnalyticsLogger.buildOpenParams("ForgotPinDialog"))

        binding.imageView?.setOnClickListener(CloseClickListener(this))
        binding.button?.setOnClickListener(ForgotPinSubmitListener(this))
    }

}
