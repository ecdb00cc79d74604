package app.callbacks

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import compose.ComposerImpl
import layout.ComposeNodeResetBlock
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import util.GoalErrorSelector
import validation.Validator

class FcmTokenListener : GoalErrorSelector.ItemClickListener, OnCompleteListener<String> {
    companion object {
        @JvmStatic
        fun concatWithFragment(a: String, v: Fragment, b: String): String = a + v + b

        @JvmStatic
        fun checkAll(value1: Int, value2: Int, value3: Int, value4: Int, value5: Int) {
            Validator.check(value1)
            Validator.check(value2)
            Validator.check(value3)
            Validator.check(value4)
            Validator.check(value5)
        }

        @JvmStatic
        fun setupSlot(
            int: Int,
            composer2: ComposerImpl,
            dirty1: Int,
            content: ComposeNodeResetBlock
        ) {
            // The group is started before the slot is recorded, so the slot goes into this group.
            composer2.startGroup(int)
            composer2.recordSlot(
                dirty1,
                content
            )
        }
    }

    override fun invoke(selection: Any) {
        selection as ResultHandler
    }
    override fun onComplete(task: Task<String>) {
        // Any exception while reading or storing the result is swallowed, and the stored token
        // stays unchanged.
        runCatching {
            if (task.isSuccessful) {
                // A null result also leaves the stored token as it was.
                task.result?.let { TorleLioAppSharePref.MY_FCM_TOKEN = it }
            }
        }
    }
}
