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
import i.e_2
import landingpage.home.TorleLioLandingPageFragment
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel

class TorleLioLandingPageFeatureDetailsActivity : e_2(), MavericksView {

    private lateinit var binding: InfoRowBinding


    override fun invalidate() {
        AppLogger.logd("==>>")

    }

    companion object {

        private fun showFeatureDetails(
            activity: TorleLioLandingPageFeatureDetailsActivity,
            featureModel: TorleLioLandingPageFeatureItemModel,
        ) {

            // Only REBOOT_NOW and JOURNAL hide the toolbar container; every other kind, including
            // a null type, keeps it visible.
            activity.binding.titleView.text = featureModel.featureTitle
            when (featureModel.featureType) {
                FeatureKind.REBOOT_NOW, FeatureKind.JOURNAL -> {
                    activity.binding.llToolbarContainer.visibility = View.GONE
                }
                else -> AppLogger.logd("==>>")
            }

            // Any failure while building or committing the transaction is only logged, which
            // leaves the fragment container empty.
            try {
                val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
                val fragment: Fragment = TorleLioLandingPageFragment()
                // The model is passed as the fragment argument under "mavericks:arg", so the
                // fragment must read that same key.
                fragment.arguments = bundleOf("mavericks:arg" to featureModel)

                ft.replace(R.id.fragment_container, fragment, "LandingPageFeatureDetailsFragment")
                ft.commit()
            } catch (e: Exception) {
                AppLogger.logEx(e)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned here, before showFeatureDetails reads it.
        binding = InfoRowBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        CommonUtils.lockPortraitOrientation(this@TorleLioLandingPageFeatureDetailsActivity)
        AnalyticsLogger.logEvent("HomePage", AnalyticsLogger.buildOpenParams("TorleLioLandingPageFeatureDetailsActivity"))
        // The args spec reads from the intent extras only while they are bound to it
        val featureDetailsArgs = FeatureDetailsArgs
        try {
            featureDetailsArgs.b(true)
            // Missing extras are passed as an empty Bundle rather than null.
            featureDetailsArgs.a(intent.extras ?: Bundle())
            showFeatureDetails(this, featureDetailsArgs.mTorleLioLandingPageFeatureItemModel)
        } finally {
            featureDetailsArgs.a(null)
            featureDetailsArgs.b(false)
        }

        binding.icon.setOnClickListener(BackOrMoreInfoClickListener(this@TorleLioLandingPageFeatureDetailsActivity, 1))
    }


    object FeatureDetailsArgs : jd.e_2() {
        val mTorleLioLandingPageFeatureItemModel: TorleLioLandingPageFeatureItemModel by jd.a_2.b(this, TorleLioLandingPageFeatureItemModel())
    }
}
