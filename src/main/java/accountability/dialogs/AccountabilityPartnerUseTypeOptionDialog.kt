/*
 * Builds a non-cancelable, full-width dialog from CardItemsBinding whose first and third card
 * outlines follow the stored ACCOUNTABILITY_PARTNER_USE_APP_TYPE value, with the close icon shown
 * only when source is 2. Clicks go to separate listener classes. The submit container's
 * UseTypeSubmitClickListener later reads this dialog's source, useAppType and activity to decide
 * what to save or send. binding is assigned only in onCreate, so applyLightTheme, applyDarkTheme
 * and setLoading must not run before the dialog is created.
 */
package accountability.dialogs

import androidx.fragment.app.FragmentActivity
import app.ui.binding.CardItemsBinding
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.torlelio.listeners.AlertClickListener
import app.torlelio.listeners.AlertCloseListener
import kotlinx.coroutines.GlobalScope
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import switches.SwitchRepository

class AccountabilityPartnerUseTypeOptionDialog(mContext: FragmentActivity, val source: Int) : Dialog(mContext) {
    lateinit var binding: CardItemsBinding
    val activity: Activity = mContext
    /**
     * Starts at 0, which UseTypeSubmitClickListener treats as neither choice 1 nor choice 2.
     */
    var useAppType = DEFAULT_VALUE

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Only equality with 1 reaches SwitchRepository: 1 becomes true, while 2 or 0 both become
         * false.
         */
        fun saveUseAppType(value: Int) {
            SwitchRepository().setPrefAndFirebaseValueStatus(GlobalScope,value == 1, "accountabilityPartnerUseAppType", null)
        }
    }
    /**
     * Gives firstCard the black stroke and thirdCard the grayLine stroke; applyDarkTheme swaps
     * them.
     */
    fun applyLightTheme() {
        binding.thirdCard.invalidate()
        binding.firstCard.invalidate()
        CommonUtils.setCardStrokeColor(binding.thirdCard, R.color.grayLine)
        CommonUtils.setCardStrokeColor(binding.firstCard, R.color.black)

    }

    fun applyDarkTheme() {
        binding.thirdCard.invalidate()
        binding.firstCard.invalidate()
        CommonUtils.setCardStrokeColor(binding.firstCard, R.color.grayLine)
        CommonUtils.setCardStrokeColor(binding.thirdCard, R.color.black)


    }


    /**
     * Passes the inverted flag, so setLoading(true) hands false to CommonUtils.toggleViewState
     * along with the progress frame and secondCard.
     */
    fun setLoading(flag: Boolean) {
        CommonUtils.toggleViewState(null,  binding.progressBlocker.frame, !flag, binding.secondCard)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires requestFeature before setContentView, so the title is dropped first.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = CardItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        window?.setLayout(width, height)
        setCancelable(false)

        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildOpenParams("AccountabilityPartnerUseTypeOptionDialog"))

        // A stored 1 selects applyDarkTheme; 2 and every other value, including the default 0,
        // select applyLightTheme.
        when (TorleLioAppSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE) {
            1 -> this.applyDarkTheme()
            2 -> this.applyLightTheme()
            else -> this.applyLightTheme()
        }

        if(source == 1){
            binding.iconImage.visibility = View.GONE
        }
        else if(source == 2){
            binding.iconImage.visibility = View.VISIBLE
        }
        else{
            binding.iconImage.visibility = View.GONE
            AppLogger.tree.logInfo("==>>")
        }

        binding.thirdCard?.setOnClickListener(BuddyOptionClickListener(this))
        binding.firstCard?.setOnClickListener(AlertClickListener(this, 1))
        binding.iconImage?.setOnClickListener(AlertCloseListener(this, 1))
        binding.itemContainer?.setOnClickListener(UseTypeSubmitClickListener(this))
    }
}
