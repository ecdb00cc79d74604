package app.alerts

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import android.app.PendingIntent
import app.ixtenia.ObdeRenState
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.obdeRenScreen.data.ObdeRenFeaturesModel
import io.karn.notify.entities.Payload

/**
 * One class serves three callbacks chosen by kind: 0 sets a PendingIntent on a Payload.Meta, 1
 * shows a Dialog, and any other value builds the intro feature list. target and p1 are cast
 * according to kind, so a mismatched pairing throws ClassCastException.
 */
class ObdeRenDispatcher(
    val target: Any,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                (p1 as Payload.Meta).clickIntent = target as PendingIntent
                return Unit
            }
            1 -> {
                val w = target as Dialog
                w.show()
                return object : DisposableEffectResult {
                    override fun dispose() = w.dismiss()
                }
            }
            else -> {
                // Only this branch uses p1 as state; it must be an ObdeRenState here.
                val st = p1 as ObdeRenState
                val title = BlockerApplication.getAppContext().getString(R.string.intro_label_title_one)
                val titleDesc = BlockerApplication.getAppContext().getString(R.string.intro_label_desc_one)
                val imageRes = R.drawable.ic_rec_recordings
                val featureOne = ObdeRenFeaturesModel(
                    featureTitle = title, featureMessage = titleDesc, featureIcon = imageRes
                )
                val title2 = BlockerApplication.getAppContext().getString(R.string.record_upto_ten_calls_every_day)
                val titleDesc2 = BlockerApplication.getAppContext().getString(R.string.intro_label_desc_three)
                val imageRes2 = R.drawable.ic_streamline_recording_calls
                val featureTwo = ObdeRenFeaturesModel(
                    featureTitle = title2, featureMessage = titleDesc2, featureIcon = imageRes2
                )
                val title3 = BlockerApplication.getAppContext().getString(R.string.access_all_features)
                val titleDesc3 = BlockerApplication.getAppContext().getString(R.string.intro_label_desc_six)
                val imageRes3 = R.drawable.baseline_notifications_none_24
                val featureThree = ObdeRenFeaturesModel(
                    featureTitle = title3, featureMessage = titleDesc3, featureIcon = imageRes3
                )
                val title4 = BlockerApplication.getAppContext().getString(R.string.record_multiple_calls)
                val titleDesc4 = BlockerApplication.getAppContext().getString(R.string.intro_label_desc_four)
                val imageRes4 = R.drawable.streamline_call_waiting_1_2
                val featureFour = ObdeRenFeaturesModel(
                    featureTitle = title4, featureMessage = titleDesc4, featureIcon = imageRes4
                )
                // copy replaces only newFeaturesList and keeps every other field; the four features
                // always appear in this order.
                return st.copy(
                    newFeaturesList = listOf(
                        featureOne, featureTwo, featureThree, featureFour
                    )
                )
            }
        }
    }
}
