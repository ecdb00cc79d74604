/*
 * Hosts the goal-setting screen as one frame that holds a single fragment. onCreate inflates the
 * frame binding. On first creation it reads the setup identifier from the launching intent's
 * extras and passes it to showSetGoalFragment. That function wraps the identifier in the
 * fragment's argument model and replaces the frame's content. The binding must be set before that
 * call, because the container id comes from it.
 */
package org.syretec.torlelio.features.streakInfo.setGoalPage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import app.ui.binding.FrameBindingBase2
import org.syretec.torlelio.features.streakInfo.setGoalPage.identifier.SetGoalSetupIdentifier
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras

class SetGoalActivity : AppCompatActivity() {

    lateinit var binding: FrameBindingBase2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameBindingBase2.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) withExtras(SetGoalActivityArgs) {
            // Runs only on first creation; after recreation the restored fragment is kept
            // instead of being swapped out.
            showSetGoalFragment(this@SetGoalActivity, setGoalIdentifier)
        }
    }

    object SetGoalActivityArgs : BundleSpec() {
        /**
         * If the extra is missing, the identifier falls back to INIT_SETUP_HOME.
         */
        var setGoalIdentifier by bundleOrDefault(SetGoalSetupIdentifier.INIT_SETUP_HOME)
    }

    companion object {
        private fun showSetGoalFragment(activity: SetGoalActivity, identifier: SetGoalSetupIdentifier) {
            activity.supportFragmentManager
                .commit {
                    // The tag "SetGoalFragment" names this fragment in the fragment manager.
                    replace(activity.binding.frameLayout.id, SetGoalFragment().apply {
                        arguments = SetGoalFragment.createArguments(
                            SetGoalFragment.SetGoalFragmentArgModel(identifier)
                        )
                    }, "SetGoalFragment")
                }
        }
    }
}
