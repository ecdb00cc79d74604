package belderel

import org.syretec.torlelio.model.SyncRequestResponseData

/**
 * Callback that drops data._id through removeFriendRequestId and never reads isSuccess.
 */
private class RemoveSyncRequestCallback(
    private val data: SyncRequestResponseData,
) : (Boolean) -> Unit {
    // The request id is removed whatever the result is.
    override fun invoke(isSuccess: Boolean) {
        TorleLioApiCalls.removeFriendRequestId(data._id)
    }
}
