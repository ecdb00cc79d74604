/*
 * Runs setup for the premium offer page. It schedules the offer alarm, starts the view model's
 * offer timer, and then on tall, narrow screens appends an extra entry of a title, a subtitle and
 * two drawables to the caller's list. As a suspend function it has to be called from a coroutine.
 * The list is changed in place, so calling this twice on the same list adds the entry twice.
 */
package onboarding

import org.syretec.torlelio.R

import android.content.res.Configuration
import util.ResourceStrings
import app.ixtenia.ObdeRenOfferUtils
import kotlin.Pair
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel

suspend fun PremiumPageEffect(
    viewModel: IntroPremiumNewViewModel,
    configuration: Configuration,
    pairsList: MutableList<Pair<Pair<String, String>, Pair<Int, Int>>>
) {
    ObdeRenOfferUtils.scheduleOfferAlarm()
    viewModel.startOfferTimer()

    val screenWidth = configuration.screenWidthDp.toFloat()
    val screenHeight = configuration.screenHeightDp.toFloat()
    // For a 360 by 800 dp screen the ratio is 0.45, so the entry is added. At 411 by 731 dp it is
    // about 0.56, so nothing is added.
    val aspectRatio = screenWidth / screenHeight

    // Screens at most half as wide as they are tall get one more entry
    if (aspectRatio <= 0.5f) {
        pairsList.add(
            Pair(
                Pair(
                    ResourceStrings.getString(R.string.intropremium2_deficient_defence_title),
                    ResourceStrings.getString(R.string.intropremium2_deficient_defence_subtitle)
                ),
                Pair(
                    R.drawable.vec1_img_premium4,
                    R.drawable.vec1_img_premium3
                )
            )
        )
    }
}
