/*
 * Sends a general email request built from the current user's email, which is null without a user,
 * plus the app type and device language code. Exceptions are logged rather than rethrown.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import java.util.Locale
import logging.AppLogger
import org.syretec.torlelio.model.SendTorlelioGeneralEmailParam
import app.blocker.prompts.CommonUtils

suspend fun sendGeneralEmail(viewModel: NewPurchasePremiumPageViewModel, appType: Int) {
    try {
        val firebaseUser = CommonUtils.getCurrentUser()
        val uid = firebaseUser?.email
        val currentLanguage: String = Locale.getDefault().language
        val params = SendTorlelioGeneralEmailParam(uid, appType, currentLanguage)
        viewModel.apiWithParamsCalls.sendGeneralEmail(params)
    } catch (e: Exception) {
        AppLogger.logException(e)
    }
}
