/*
 * Hosts the account settings screen: onCreate locks portrait, sets a frame layout as content and
 * places NewAccountSettingFragment in fragmentContainer. onActivityResult reacts to two request
 * codes from screens started elsewhere. For 9988 it calls onRestart when the stored subscription
 * flag is set. For 1639 with RESULT_OK, it either swaps in a fresh settings fragment or shows a
 * ResultDialog for the returned code, whose dismiss listener receives this activity.
 */
package org.syretec.torlelio.features.newAccountSetting

import app.accountsetting.NewAccountSettingDismissListener
import app.accountsetting.NewAccountSettingFragment
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.blocker.prompts.CommonUtils
import app.ui.binding.FrameHostBinding
import accountability.dialogs.CancellationFeedbackDialog as ResultDialog
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class NewMyAccountSettingActivity : AppCompatActivity() {

    /**
     * Uses replace rather than add, so each call leaves a single fragment under this tag and drops
     * the current one along with its view state.
     */
    fun showSettingFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                NewAccountSettingFragment(),
                "NewMyAccountSettingFragment"
            ).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            9988 -> {
                if (TorleLioAppSharePref.SUB_STATUS) {
                    // This only invokes the callback method; the activity does not actually go
                    // through stop and start.
                    onRestart()
                }
            }

            1639 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A RESULT_OK without an intent does nothing.
                        if (data != null) {
                            // A missing extra gives -1, which is neither 5 nor 6, so a dialog is
                            // shown for -1.
                            val result = data.getIntExtra("result", -1)
                            // Results 5 and 6 reload the settings screen instead of showing a dialog
                            if (result == 5 || result == 6) {
                                showSettingFragment()
                            } else {
                                val dialog = ResultDialog(this, result)
                                dialog.setOnDismissListener(NewAccountSettingDismissListener(this))
                                dialog.show()
                            }
                        }
                    }

                    RESULT_CANCELED -> {
                        // A cancelled result is only logged; the screen stays as it is.
                        AppLogger.log("==>> RESULT_CANCELED")
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.lockPortraitOrientation(this)
        val binding = DataBindingUtil.inflate<FrameHostBinding>(
            layoutInflater,
            R.layout.activity_new_my_account_setting,
            null,
            false
        )
        setContentView(binding.root)
        // This also runs when savedInstanceState is non-null, so a fragment restored by the
        // manager is replaced by a new instance.
        showSettingFragment()
    }

}
