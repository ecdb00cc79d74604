/*
 * IllegalStateException wrapping a cause; its message is the cause's text, or null without one.
 */
package org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception

class SaveInputStreamFileException(throwable: Throwable?) : IllegalStateException(throwable)
