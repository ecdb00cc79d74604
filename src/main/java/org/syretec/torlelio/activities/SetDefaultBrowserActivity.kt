/*
 * Hosts SetDefaultBrowserFragment in an otherwise empty, portrait-locked container and finishes
 * the activity when the fragment calls onFinished.
 */
package org.syretec.torlelio.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.EmptyBindingBase
import org.syretec.torlelio.R
import setdefault.SetDefaultBrowserFragment
import app.blocker.prompts.CommonUtils

class SetDefaultBrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.lockPortraitOrientation(this)
        val binding = EmptyBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager may already hold the fragment under this tag.
        // Reusing it avoids adding a second copy, and onFinished is set again so it points to the
        // current activity.
        val restored = supportFragmentManager.findFragmentByTag("SetDefaultBrowseFragment") as? SetDefaultBrowserFragment
        val fragment = (restored ?: SetDefaultBrowserFragment()).apply {
            onFinished = this@SetDefaultBrowserActivity::finish
        }
        // Added to the back stack, so a back press pops the fragment first.
        if (restored == null) supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, "SetDefaultBrowseFragment")
            .addToBackStack("SetDefaultBrowseFragment")
            .commit()
    }
}
