package accountability.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import app.analytics.AnalyticsLogger
import app.torlelio.listeners.MultiClickListener
import app.ui.binding.ButtonFormCompactBinding
import databinding.BindingInflater
import databinding.BindingMapperHolder
import belderel.TorleLioApiCalls
import org.syretec.torlelio.R

public class EnterChatUsernameDialog(mContext: Context) : Dialog(mContext) {

    val viewModel: TorleLioApiCalls = TorleLioApiCalls()
    lateinit var binding: ButtonFormCompactBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Feature 1 is FEATURE_NO_TITLE. It must be requested before setContentView, or the window
        // throws.
        this.getWindow()?.requestFeature(1)

        val layoutInflater = getLayoutInflater()

        val layoutMapper = ButtonFormCompactBinding.layoutIdOffset
        val binderMapper: DataBinderMapperImpl = BindingMapperHolder.mapper

        val inflateResult =
            BindingInflater.inflate(layoutInflater, R.layout.button_form_compact, null as ViewGroup?,
                false, null)

        binding = inflateResult as ButtonFormCompactBinding
        setContentView(binding.root)

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are applied after the
        // content is set.
        this.getWindow()?.setLayout(-1, -2)
        setCancelable(false)

        AnalyticsLogger.logEvent3(
            "Communication",
            AnalyticsLogger.buildOpenParams("EnterChatUserNameDialog")
        )

        val iconView = binding.iconView
        iconView.setOnClickListener(DismissClickListener(this))

        val button = binding.button
        button.setOnClickListener(MultiClickListener(this, 1))
    }
}
