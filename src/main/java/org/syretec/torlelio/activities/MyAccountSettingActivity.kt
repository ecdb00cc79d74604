/*
 * Fills an account screen from values in TorleLioAppSharePref and the current user from
 * CommonUtils, and attaches listener objects that receive this activity to three views. onCreate
 * inflates CardSummaryBinding and calls updateViews, which reads every value fresh and sets text
 * and row visibility. refreshAfterAuth asks SubscriptionManager to refresh the premium status and
 * calls updateViews again when it answers. onActivityResult sends two request codes either to that
 * refresh or to a CancellationFeedbackDialog. The shared state is the binding and sourceString,
 * which updateViews assigns in its subscription branch and reads later in the same call.
 */
package org.syretec.torlelio.activities

import app.torlelio.listeners.AccountLockCallback
import app.torlelio.listeners.AccountSettingsDismissListener
import app.torlelio.listeners.DialogClickListener
import app.torlelio.listeners.ForgotPatternClickListener
import app.torlelio.listeners.MultiClickListener
import app.blocker.prompts.CommonUtils
import app.subscription.SubscriptionManager
import app.ui.binding.CardSummaryBinding

import accountability.dialogs.CancellationFeedbackDialog

import belderel.TorleLioApiCalls

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import json.JsonConverter

import logging.AppLogger

import java.util.Locale

import org.syretec.torlelio.R
import org.syretec.torlelio.model.TorleLioUserDataObj
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Shows account, subscription and payment details read from TorleLioAppSharePref. Nothing is
 * cached, so updateViews must run again after those preferences change.
 */
class MyAccountSettingActivity : AppCompatActivity()
{

    /**
     * Assigned in onCreate, so reloadAccount and updateViews must not run before onCreate has
     * inflated it.
     */
    lateinit var binding: CardSummaryBinding
    /**
     * Holds the status text built by updateViews, and is assigned only when SUB_STATUS is true and
     * SUB_STATUS_DATA is non-empty.
     */
    lateinit var sourceString: String
    val apiClient = TorleLioApiCalls()

    companion object
    {
        const val INITIAL_STATE = 0
        // Passes the progress bar and amount row to CommonUtils.toggleViewState with false, then
        // calls deleteUserAccount on a new client and hands the outcome to an AccountLockCallback
        // built around the given activity.
        fun reloadAccount(activity: MyAccountSettingActivity)
        {
            CommonUtils.toggleViewState(
                null,
                activity.binding.progressBar,
                false,
                activity.binding.amountRow)
            val apiClient = TorleLioApiCalls()
            apiClient.deleteUserAccount(
                AccountLockCallback(activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        CommonUtils.lockPortraitOrientation(this)

        binding = CardSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so the binding views exist before any text or visibility is
        // set; the listeners are attached afterwards.
        updateViews()

        // Set listeners
        binding.txtManageSubscription.setOnClickListener(
            MultiClickListener(
                this, 0))

        binding.icon.setOnClickListener(
            DialogClickListener(this, 0))

        binding.llDeleteAccountContainer.setOnClickListener(
            ForgotPatternClickListener(this, 0))
    }

    override fun onStart()
    {
        super.onStart()
        // Runs on every start, so a colour changed in preferences while the screen was hidden is
        // applied on return.
        CommonUtils.setCardStrokeColor(binding.card, TorleLioAppSharePref.SELECTED_DONATE_STAR_COLOR)
    }

    /**
     * Centralized UI update logic, called in onCreate and from API callbacks.
     */
    fun updateViews()
    {
        // App Version
        binding.titleText?.text = "1.0.14"

        // Username
        if (TorleLioAppSharePref.CHAT_USERNAME.isEmpty())
        {
            // An empty name hides the whole row instead of showing a blank label.
            binding.titleRow?.visibility = View.GONE
        }
        else
        {
            binding.titleRow?.visibility = View.VISIBLE
            binding.subtitleText?.text = TorleLioAppSharePref.CHAT_USERNAME
        }

        // User Email
        if (CommonUtils.getCurrentUser()?.email.isNullOrEmpty())
        {
            binding.footerRow?.visibility = View.GONE
        }
        else
        {
            binding.footerRow?.visibility = View.VISIBLE
            // A null user and a null email both count as empty in the check above, and the elvis
            // fallback keeps the text non-null.
            binding.footerText?.text = CommonUtils.getCurrentUser()?.email ?: ""
        }

        // Amount paid section
        if (TorleLioAppSharePref.FRIENDEMAIL_SECRET.isEmpty())
        {
            // With no stored value the date row is hidden and the nothing_donated string is shown;
            // otherwise the stored value is Base64-decoded for display only.
            binding.dateRow?.visibility = View.GONE
            binding.amountText?.text = getString(R.string.nothing_donated)
        }
        else
        {
            binding.dateRow?.visibility = View.VISIBLE
            binding.amountText?.text =
                CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET)
        }

        // SUB_STATUS alone chooses the premium or free label, which is upper-cased with the device
        // locale.
        if (TorleLioAppSharePref.SUB_STATUS)
        {
            binding.noteText?.text = getString(R.string.premium_user).uppercase(Locale.getDefault())
        }
        else
        {
            binding.noteText?.text = getString(R.string.free_user).uppercase(Locale.getDefault())
        }

        // The container is shown only for a current user with a non-empty uid.
        binding.llDeleteAccountContainer.visibility =
            if (CommonUtils.getCurrentUser()?.uid.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The font and underline tags become spans when HtmlCompat.fromHtml parses the text below,
        // and flag 0 is the legacy parsing mode.
        val convertedTranscationDetail =
            "<u><font color='red'>" + getString(R.string.transaction_history) + "</font></u>"

        binding.txtDeleteAccount.setText(
            HtmlCompat.fromHtml(convertedTranscationDetail, 0), TextView.BufferType.SPANNABLE)

        if (TorleLioAppSharePref.SUB_STATUS)
        {
            // A null parse result or a null premiumInformation gives a null paymentMethod, which
            // hides the status row.
            var apiData = CommonUtils.fromJson(TorleLioUserDataObj::class.java,
                TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?
            val md = apiData?.premiumInformation
            if (md?.paymentMethod.isNullOrEmpty())
            {
                binding.statusRow?.visibility = View.GONE
            }
            else
            {
                binding.statusRow?.visibility = View.VISIBLE

                // The same JSON is parsed a second time, so the label shows the paymentMethod the
                // check above saw.
                apiData = CommonUtils.fromJson(TorleLioUserDataObj::class.java,
                    TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?

                binding.labelText?.text = apiData?.premiumInformation?.paymentMethod ?: ""
            }
        }
        else
        {
            binding.statusRow?.visibility = View.GONE
        }

        if (TorleLioAppSharePref.SUB_STATUS)
        {
            AppLogger.d("TorleLioAppSharePref.SUB_STATUS_DATA==>>" + TorleLioAppSharePref.SUB_STATUS_DATA)
            // An empty SUB_STATUS_DATA falls back to the free label even though SUB_STATUS is
            // true.
            if (TorleLioAppSharePref.SUB_STATUS_DATA.length > 0)
            {
                val m = JsonConverter().fromJson(
                    SubscriptionStatusData::class.java, TorleLioAppSharePref.SUB_STATUS_DATA)
                        as SubscriptionStatusData
                val endDateStr = m.endDate
                val displayStatus = m.displayStatus
                var convertedTranscationDetail = ""

                // An endDate of "0" is treated like a missing one, so only the upper-cased status
                // is shown, without a date.
                if (!endDateStr.isNullOrEmpty() && endDateStr != "0")
                {
                    try
                    {
                        if (displayStatus != null)
                        {
                            var date = ""
                            // For google the end date is already in milliseconds; other payment
                            // methods store seconds, so "1700000000" becomes 1700000000000 before
                            // formatting.
                            if (m.paymentMethod == "google")
                            {
                                date = CommonUtils.formatDate(endDateStr.toLong())
                            }
                            else
                            {
                                date = CommonUtils.formatDate(endDateStr.toLong() * 1000)
                            }
                            // An active status shows only the word; any other status, such as
                            // "canceled", gets a line break, the valid_till string and the
                            // formatted date.
                            convertedTranscationDetail = if (displayStatus == "active")
                            {
                                displayStatus.uppercase(Locale.getDefault())
                            }
                            else
                            {
                                displayStatus.uppercase(Locale.getDefault()) + "<br>" + getString(
                                    R.string.valid_till) + " " + date + "</br>"
                            }
                        }
                    }
                    catch (e: Exception)
                    {
                        // A non-numeric endDate makes toLong throw NumberFormatException, and the
                        // catch falls back to the bare upper-cased status.
                        AppLogger.e(e)
                        if (displayStatus != null)
                        {
                            convertedTranscationDetail = displayStatus.uppercase(Locale.getDefault()).toString()
                        }
                    }
                }
                else
                {
                    if (displayStatus != null)
                    {
                        convertedTranscationDetail = displayStatus.uppercase(Locale.getDefault())
                    }
                }

                sourceString = convertedTranscationDetail
                // Parsed as HTML so the br tag added above renders as a line break.
                binding.countText?.text = HtmlCompat.fromHtml(sourceString, 0)
            }
            else
            {
                binding.countText?.text = getString(R.string.free_user).uppercase(Locale.getDefault())
            }
        }
        else
        {
            binding.countText?.text = getString(R.string.free_user).uppercase(Locale.getDefault())
        }

        CommonUtils.setUnderlinedBlueText(
            binding.txtManageSubscription, getString(R.string.cancel_premium_text))

        try
        {
            val subModel = JsonConverter().fromJson(
                SubscriptionStatusData::class.java, TorleLioAppSharePref.SUB_STATUS_DATA)
                    as SubscriptionStatusData

            // SUB_STATUS_DATA is parsed again inside a try; a lifetime plan hides the manage link
            // whatever the status text says.
            if (subModel.planId == "lifetime")
            {
                binding.txtManageSubscription?.visibility = View.GONE
            }
            else
            {
                // A status text containing cancel in any letter case, such as CANCELED, hides the
                // link.
                if (sourceString.contains("cancel", ignoreCase = true))
                {
                    binding.txtManageSubscription?.visibility = View.GONE
                }
                else
                {
                    binding.txtManageSubscription?.visibility = View.VISIBLE
                }
            }

            if (TorleLioAppSharePref.SUB_STATUS)
            {
                binding.notesRow?.visibility = View.VISIBLE
                binding.valueText?.text = subModel.displayPlan
            }
            else
            {
                binding.notesRow?.visibility = View.GONE
            }
        }
        catch (e: Exception)
        {
            // Any exception in this block, including a parse failure or reading sourceString while
            // it is still unassigned, hides the notes row, and the manage link keeps whatever
            // visibility it already had.
            AppLogger.d(e)
            binding.notesRow?.visibility = View.GONE
        }
    }

    /**
     * Shows the progress bar and asks SubscriptionManager to refresh the premium status; the
     * callback ignores its argument, redraws from preferences and hides the bar.
     */
    fun refreshAfterAuth()
    {
        binding.progressBar?.visibility = View.VISIBLE
        val subscriptionManager = SubscriptionManager()
        subscriptionManager.refreshPremiumStatus { _ ->
            updateViews()
            binding.progressBar?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // After request 9988 the screen refreshes only if the stored status is already premium.
        if (requestCode == 9988)
        {
            if (TorleLioAppSharePref.SUB_STATUS)
            {
                refreshAfterAuth()
            }
        }
        else if (requestCode == 1639)
        {
            when (resultCode)
            {
                RESULT_OK ->
                {
                    // A RESULT_OK without an Intent does nothing.
                    if (data != null)
                    {
                        val result = data.getIntExtra("result", -1)
                        // Results 5 and 6 trigger a refresh; any other value, including the -1
                        // default for a missing extra, opens the feedback dialog with that value.
                        if (result == 5 || result == 6)
                        {
                            refreshAfterAuth()
                        }
                        else
                        {
                            val feedback = CancellationFeedbackDialog(
                                this@MyAccountSettingActivity, result)
                            // Dismissal is handled by AccountSettingsDismissListener, which
                            // receives this activity.
                            feedback.setOnDismissListener(AccountSettingsDismissListener(this))
                            feedback.show()
                        }
                    }
                }

                RESULT_CANCELED ->
                {
                    AppLogger.d("==>> RESULT_CANCELED")
                }
            }
        }
    }
}
