/*
 * Downloads the given URL through the repository and saves the response body's byte stream under
 * fileName. It returns the Uri of the saved file, and any error from either step reaches the
 * caller.
 */
package app.download

import android.net.Uri
import app.download.repository.DownloadFileRepository

class DownloadFileUseCase constructor(
        private val downloadFileRepository: DownloadFileRepository,
        val saveStreamUseCase: SaveInputStreamAsFileOnDownloadDir
) {

    suspend fun download(url: String, fileName: String): Uri {
        val body = downloadFileRepository.download(url)
        return saveStreamUseCase.saveStream(body.byteStream(), fileName)
    }
}
