package org.syretec.torlelio.features.globalActivityToOpen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import identifier.GlobalActivityOpenIdentifier
import app.obderen.OnBoardingFragment
import jd.b
import jd.e_2
import org.syretec.torlelio.R

class GlobalActivityToOpenFromAnywhere : AppCompatActivity() {

    lateinit var globalActivityOpenIdentifier: GlobalActivityOpenIdentifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.global_all_fragment)

        // Default night mode is process-wide, so this forces the light theme on every AppCompat
        // activity, not only this one.
        val nightMode = AppCompatDelegate.MODE_NIGHT_NO
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
        // Parsing the arguments.
        val args = ArgumentHolder
        // ArgumentHolder is a shared object, so the finally block undoes the setup calls even if
        // reading argumentType throws.
        try {
            args.b(true)
            args.a(intent.extras ?: Bundle())
            globalActivityOpenIdentifier = args.argumentType
        } finally {
            args.a(null)
            args.b(false)
        }
        // Choosing which fragment to load based on Identifier.
        val (fragment, tag) = when (globalActivityOpenIdentifier) {
            GlobalActivityOpenIdentifier.ON_BOARDING_FLOW -> OnBoardingFragment() to "OnBoardingFragment"
            else ->  OnBoardingFragment() to "OnBoardingFragment"
        }
        supportFragmentManager.commit {
            add(R.id.fragment_container, fragment, tag)
        }
    }

    object ArgumentHolder : e_2() {
        var argumentType: GlobalActivityOpenIdentifier by b(GlobalActivityOpenIdentifier.ON_BOARDING_FLOW)
    }
}
