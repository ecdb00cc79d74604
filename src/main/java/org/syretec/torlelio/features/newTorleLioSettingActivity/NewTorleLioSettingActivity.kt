/*
 * Shows NewTorleLioSettingFragment in the container as a back-stack entry, and makes back close
 * the whole activity.
 */
package org.syretec.torlelio.features.newTorleLioSettingActivity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.torlelio.settings.NewTorleLioSettingFragment
import app.ui.binding.FrameBindingBase
import org.syretec.torlelio.R

class NewTorleLioSettingActivity : androidx.appcompat.app.AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<FrameBindingBase>(
            layoutInflater,
            R.layout.activity_new_blocker_x_setting,
            null,
            false
        )
        setContentView(binding.root)

        val newTorleLioSettingFragment = NewTorleLioSettingFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, newTorleLioSettingFragment, "NewTorleLioSettingFragment")
            .addToBackStack("NewTorleLioSettingFragment")
            .commit()
    }

    override fun onBackPressed() {
        finish()
    }


}
