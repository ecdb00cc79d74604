/*
 * Suspend wrapper that hands stored user data to an optional callback.
 */
package belderel

import org.syretec.torlelio.model.TorleLioUserData

private class UserDataCallbackCoroutine(
    private val callback: ((TorleLioUserData) -> Unit)?,
    private val data: TorleLioUserData,
) {
    suspend operator fun invoke() {
        callback?.invoke(data)
    }
}
