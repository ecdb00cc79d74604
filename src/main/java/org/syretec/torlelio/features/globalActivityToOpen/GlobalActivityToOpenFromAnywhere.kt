/*
 * Shows a single fragment in a light-themed screen, chosen from an identifier passed in the
 * launching intent's extras. onCreate sets the layout, forces light mode, and reads the identifier
 * through the ArgumentHolder bundle spec, which falls back to the onboarding flow when the extra
 * is missing. It then maps the identifier to a fragment and tag and adds that fragment to the
 * container. Every branch currently yields OnBoardingFragment.
 */
package org.syretec.torlelio.features.globalActivityToOpen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import identifier.GlobalActivityOpenIdentifier
import app.obderen.OnBoardingFragment
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras
import org.syretec.torlelio.R

class GlobalActivityToOpenFromAnywhere : AppCompatActivity() {

    lateinit var globalActivityOpenIdentifier: GlobalActivityOpenIdentifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.global_all_fragment)

        val nightMode = AppCompatDelegate.MODE_NIGHT_NO
        // setDefaultNightMode applies to all activities and can recreate them, so the call is made
        // only when the mode actually differs.
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
        // Parsing the arguments.
        // ArgumentHolder is a shared object; withExtras detaches it from the extras again even if
        // reading argumentType throws.
        globalActivityOpenIdentifier = withExtras(ArgumentHolder) { argumentType }
        // Choosing which fragment to load based on Identifier.
        val (fragment, tag) = when (globalActivityOpenIdentifier) {
            GlobalActivityOpenIdentifier.ON_BOARDING_FLOW -> OnBoardingFragment() to "OnBoardingFragment"
            else ->  OnBoardingFragment() to "OnBoardingFragment"
        }
        // The tag is passed along so the fragment can later be found again with findFragmentByTag.
        supportFragmentManager.commit {
            add(R.id.fragment_container, fragment, tag)
        }
    }

    object ArgumentHolder : BundleSpec() {
        /**
         * If the intent carries no value under this key, reading argumentType returns
         * ON_BOARDING_FLOW instead of failing.
         */
        var argumentType: GlobalActivityOpenIdentifier by bundleOrDefault(GlobalActivityOpenIdentifier.ON_BOARDING_FLOW)
    }
}
