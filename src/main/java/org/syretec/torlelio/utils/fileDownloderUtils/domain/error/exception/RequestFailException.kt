/*
 * Unchecked exception for a failed request, using an optional reason as its message.
 */
package org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception

class RequestFailException(reason: String?) : RuntimeException(reason)
