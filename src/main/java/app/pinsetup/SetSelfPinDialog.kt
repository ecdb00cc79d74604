/*
 * A non-cancelable dialog where a new password is entered twice and submitted. onCreate inflates
 * the binding, sets it as content, logs an open event and attaches SubmitClickListener and both
 * text watchers, each holding this dialog to reach binding and activity. binding is lateinit and
 * set only in onCreate, so every helper depends on onCreate having run.
 */
package app.pinsetup

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsLogger
import androidx.fragment.app.FragmentActivity as BaseActivity
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import app.ui.binding.ProgressFormBinding
import org.syretec.torlelio.R

class SetSelfPinDialog(activity: BaseActivity) : Dialog(activity, R.style.CustomAlertDialog) {
    val activity: Activity
    lateinit var binding: ProgressFormBinding
    init {
        this.activity = activity
    }

    /**
     * 0 shows the progress bar, hides the button and disables the container's children; any other
     * value, such as 8 from PasswordResetCallback, reverses all three. A call made before binding
     * is set throws inside the try and is only logged.
     */
    fun setLoading(loadingState: Int) {
        try {
            if (loadingState == 0) {
                binding.progressBar?.setVisibility(View.VISIBLE)
                binding.actionButton?.setVisibility(View.GONE)
                CommonUtils.setChildrenEnabled(binding.containerLayout, false)
            } else {
                binding.progressBar?.setVisibility(View.GONE)
                binding.actionButton?.setVisibility(View.VISIBLE)
                CommonUtils.setChildrenEnabled(binding.containerLayout, true)
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a window the method returns before binding is set, so later reads of binding
        // throw.
        if (getWindow() == null) {
            return
        }
        getWindow()?.setLayout(-1, -2)
        getWindow()?.clearFlags(131080)
        getWindow()?.setSoftInputMode(4)
        binding = ProgressFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        val params = AnalyticsLogger.buildOpenParams(SetSelfPinDialog::class.java.simpleName)
        AnalyticsLogger.logEvent(
            "AppSetup",
            params
        )

        binding.actionButton?.setOnClickListener(SubmitClickListener(this))

        binding.firstInputLayout.editText?.addTextChangedListener(FirstFieldTextWatcher(this))

        binding.secondInputLayout.editText?.addTextChangedListener(SecondFieldTextWatcher(this))
    }

}
