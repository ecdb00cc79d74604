/*
 * OkHttp interceptor that swaps each response body for a wrapper that reports cumulative bytes
 * read. Progress is reported while the body is consumed, on the thread doing the reading, not when
 * the response headers arrive. A body that is never read reports nothing.
 */
package app.download.interceptor

import app.download.listener.DownloadProgressListener
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/** Reports to [listener] how many bytes of each response body have been read. */
class ProgressNetworkInterceptor(private val listener: DownloadProgressListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response without a body passes through unchanged.
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: DownloadProgressListener,
    ) : ResponseBody() {

        /**
         * lazy builds the counting source once. Repeated source() calls return the same buffered
         * source, so one readBytes total covers every read.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var readBytes = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // -1 signals end of stream, so it is neither added to the total nor reported.
                    if (read != -1L) {
                        readBytes += read
                        // Example: a 1000-byte body read in chunks of 400, 400 and 200 reports
                        // (400, 1000), (800, 1000), then (1000, 1000).
                        listener.onProgress(readBytes, body.contentLength())
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        /**
         * Passing the length through keeps the reported total equal to the Content-Length the
         * wrapped body reports.
         */
        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
