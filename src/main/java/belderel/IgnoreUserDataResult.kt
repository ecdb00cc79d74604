/*
 * No-op user-data callback, passed to fetchAndroidUser when the refreshed data is not needed.
 */
package belderel

import org.syretec.torlelio.model.TorleLioUserData

internal object IgnoreUserDataResult : (TorleLioUserData?) -> Unit {
    override fun invoke(data: TorleLioUserData?) {
    }
}
