/*
 * Shows the details screen for one landing-page feature. onCreate inflates the layout, reads the
 * feature model from the intent extras through FeatureDetailsArgs and passes it to
 * showFeatureDetails. That method sets the title, hides the left container for some kinds and
 * places a TorleLioLandingPageFragment carrying the model in the frame container. The binding must
 * be set before showFeatureDetails runs, because that method reads it from the activity.
 */
package org.syretec.torlelio.features.torlelioLandingPage.featureDetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.torlelio.listeners.BackOrMoreInfoClickListener
import app.model.enums.FeatureKind
import app.ui.binding.InfoRowBinding
import com.airbnb.mvrx.MavericksView
import androidx.appcompat.app.AppCompatActivity as e_2
import landingpage.home.TorleLioLandingPageFragment
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras

class TorleLioLandingPageFeatureDetailsActivity : e_2(), MavericksView {

    private lateinit var binding: InfoRowBinding


    /**
     * Required by MavericksView; this screen renders nothing from state here and only logs.
     */
    override fun invalidate() {
        AppLogger.logd("==>>")

    }

    companion object {

        /**
         * The activity is passed in because this method lives in the companion. Any exception
         * while building or committing the fragment transaction is logged and swallowed, which
         * leaves the screen with its title but no fragment.
         */
        private fun showFeatureDetails(
            activity: TorleLioLandingPageFeatureDetailsActivity,
            featureModel: TorleLioLandingPageFeatureItemModel,
        ) {

            activity.binding.titleView.text = featureModel.featureTitle
            when (featureModel.featureType) {
                // Only these two kinds hide the left container; every other kind, a null
                // featureType included, takes the logging branch.
                FeatureKind.REBOOT_NOW, FeatureKind.JOURNAL -> {
                    activity.binding.leftContainer.visibility = View.GONE
                }
                else -> AppLogger.logd("==>>")
            }

            try {
                val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
                val fragment: Fragment = TorleLioLandingPageFragment()
                // The model is stored under the key Mavericks uses for fragment arguments, so the
                // fragment's state can be built from it.
                fragment.arguments = bundleOf("mavericks:arg" to featureModel)

                ft.replace(R.id.frameContainer, fragment, "LandingPageFeatureDetailsFragment")
                ft.commit()
            } catch (e: Exception) {
                AppLogger.logEx(e)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InfoRowBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        CommonUtils.lockPortraitOrientation(this@TorleLioLandingPageFeatureDetailsActivity)
        AnalyticsLogger.logEvent("HomePage", AnalyticsLogger.buildOpenParams("TorleLioLandingPageFeatureDetailsActivity"))
        // The args spec reads from the intent extras only while they are bound to it
        // Missing extras are passed as an empty Bundle rather than null.
        withExtras(FeatureDetailsArgs) {
            showFeatureDetails(this@TorleLioLandingPageFeatureDetailsActivity, mTorleLioLandingPageFeatureItemModel)
        }

        binding.icon.setOnClickListener(BackOrMoreInfoClickListener(this@TorleLioLandingPageFeatureDetailsActivity, 1))
    }


    object FeatureDetailsArgs : BundleSpec() {
        /**
         * With no matching extra, the default model has a null kind and title, so the title view
         * is cleared and the left container stays visible.
         */
        var mTorleLioLandingPageFeatureItemModel: TorleLioLandingPageFeatureItemModel by bundleOrDefault(TorleLioLandingPageFeatureItemModel())

        /** The feature this screen shows. */
        val feature: TorleLioLandingPageFeatureItemModel
            get() = mTorleLioLandingPageFeatureItemModel
    }
}
