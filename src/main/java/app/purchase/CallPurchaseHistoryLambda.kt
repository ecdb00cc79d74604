/*
 * Builds a one-line notice about a recent purchase for the premium purchase page, using the
 * purchase history service. It sends the current user's uid, reads the response body, and returns
 * an empty string unless the last purchase is reported in minutes.
 */
package app.purchase

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.model.GetUserNameOfUidParam

suspend fun NewPurchasePremiumPageViewModel.callGetPurchaseHistoryOfUserLambda(): String {
    var toReturn = ""
    // When no user is signed in, the request carries an empty uid.
    val response = apiWithParamsCalls.getPurchaseHistory(
        GetUserNameOfUidParam(
            CommonUtils.getCurrentUser()?.uid ?: "", ""
        )
    )

    val purchaseHistoryData = response.body
    // Only a purchase made some minutes ago is turned into a notice text
    if (purchaseHistoryData != null && purchaseHistoryData.data.timeSinceLastPurchase.endsWith(
            "min", true
        )
    ) {
        val text = BlockerApplication.instance.appContext
        val small = text.getString(R.string.just_bought)

        // Takes the first space-separated token, e.g. "12.0 min" gives 12.0 then 12; a token that
        // is not a number throws NumberFormatException out of this function.
        val min = purchaseHistoryData.data.timeSinceLastPurchase.split(" ")[0].toFloat().toInt()

        val passed = text.getString(R.string.minutes_passed)
        val cur = purchaseHistoryData.data.symbolOfCurrency
        val price = purchaseHistoryData.data.priceAmount
        val from = text.getString(R.string.from)
        val cou = purchaseHistoryData.data.nameOfCountry

        // The currency symbol is appended right before the price with no space between them, while
        // every other part is separated by one space.
        toReturn = StringBuilder().append(small).append(" ").append(min).append(" ").append(passed)
            .append(" ").append(cur).append(price).append(" ").append(from).append(" ").append(cou)
            .toString()
    }

    // Stays empty when the body is null or the time does not end in min, ignoring case.
    return toReturn
}
