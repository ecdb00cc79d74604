/*
 * A dialog that asks for a chat username and can't be cancelled by the user. onCreate inflates the
 * compact form binding, logs an open event, and wires the icon to close the dialog and the button
 * to a MultiClickListener. The binding is lateinit, so it can only be used after onCreate;
 * UsernameSubmitHandler reads it later to show errors or to dismiss.
 */
package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.analytics.AnalyticsLogger
import app.torlelio.listeners.MultiClickListener
import app.ui.binding.ButtonFormCompactBinding
import belderel.TorleLioApiCalls
import org.syretec.torlelio.R

public class EnterChatUsernameDialog(mContext: Context) : Dialog(mContext) {

    val viewModel: TorleLioApiCalls = TorleLioApiCalls()
    lateinit var binding: ButtonFormCompactBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        this.getWindow()?.requestFeature(1)

        val layoutInflater = getLayoutInflater()

        binding = ButtonFormCompactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
        this.getWindow()?.setLayout(-1, -2)
        // Back presses and outside touches no longer close the dialog, so only a listener or other
        // code calling dismiss can close it.
        setCancelable(false)

        AnalyticsLogger.logEvent(
            "Communication",
            AnalyticsLogger.buildOpenParams("EnterChatUserNameDialog")
        )

        val iconView = binding.iconView
        iconView.setOnClickListener(DismissClickListener(this))

        val button = binding.button
        button.setOnClickListener(MultiClickListener(this, 1))
    }
}
