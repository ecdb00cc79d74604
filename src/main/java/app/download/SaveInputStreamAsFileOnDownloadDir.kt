/*
 * Writes an input stream into a file reached through a FileProvider content Uri and returns that
 * Uri. saveStream gets the target from createFileUri on the IO dispatcher, opens it with the
 * content resolver and copies the buffered stream into it. The uri field carries the target from
 * the copy into the cleanup path. On failure, cleanup removes whatever was written, lets
 * cancellation through and maps other errors to the app's exceptions.
 */
package app.download

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import logging.AppLogger
import app.provider.DispatcherProvider
import app.provider.ExternalFileDirProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception.NoConnectivityException
import org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception.SaveInputStreamFileException
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.net.ssl.SSLException

class SaveInputStreamAsFileOnDownloadDir constructor(
        private val dispatcherProvider: DispatcherProvider,
        private val externalFileDirProvider: ExternalFileDirProvider,
        private val context: Context
) {

    /**
     * Hold the streams of the copy in progress; they are set inside saveStream just before
     * copying.
     */
    var outputStream: OutputStream? = null
    var bufferedInput: BufferedInputStream? = null
    private var uri: Uri? = null


    /**
     * Builds a content Uri for a file named name in a subfolder of the app's external files
     * directory, falling back to the public Downloads directory if an IOException is thrown.
     */
    private fun createFileUri(name: String): Uri {
        return try {

            AppLogger.log("fileName==>>$name")
            var folder: File
            // The match is case-sensitive: "report.pdf" goes to the "pdfs" folder, while
            // "REPORT.PDF" and "app.apk" go to the "apks" folder.
            if (name.endsWith(".pdf")){
                folder = File(BlockerApplication.ContextHolder.getAppContext().getExternalFilesDir(null), "pdfs")
            }else{
                 folder = File(BlockerApplication.ContextHolder.getAppContext().getExternalFilesDir(null),"apks");
            }
            if (!folder.exists()) {
                folder.mkdir()
            }
            // The authority is the package name plus ".fileprovider", so a FileProvider with
            // exactly that authority must be declared for the Uri to be built.
            FileProvider.getUriForFile(context,context.packageName + ".fileprovider", File(folder,name))
        } catch (ex: IOException) {
            AppLogger.log("==>>Failed to create temporary file.==>>$ex")

            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            FileProvider.getUriForFile(context,context.packageName+".fileprovider", File(directory,name))
        }

    }


    /**
     * Copies stream into a new file named fileName and returns its Uri; the stream is closed on
     * success and when opening the output fails.
     */
    suspend fun saveStream(stream: InputStream, fileName: String): Uri {

        try {

            // Reset so that a failure before a new Uri is made does not make the cleanup below
            // delete the file from an earlier call.
            uri = null
            return withContext(dispatcherProvider.io) {

                uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) createFileUri(fileName) else createFileUri(fileName)

                val output = try {
                    context.contentResolver.openOutputStream(uri!!)
                } catch (openError: Exception) {
                    // The use blocks below never run on this path, so the input is closed here,
                    // and any error from closing is ignored.
                    runCatching { stream.close() }
                    throw openError
                }

                /**
                 * pipe
                 */
                output.use {
                    bufferedInput = BufferedInputStream(stream)
                    outputStream = output

                    bufferedInput!!.use { input ->

                        output?.let { outputStream -> input.copyTo(outputStream) }

                    }

                    outputStream?.flush()

                    bufferedInput?.close()
                }

                uri as Uri
            }
        } catch (e: Exception) {

            // Removal is tried in turn through the content resolver, the Uri's path as a File,
            // that file's canonical form, and an app-private file of the same name; each later
            // step runs only if the file still exists.
            uri?.let { it ->

                context.contentResolver.delete(it, null, null)

                val pathUri = it.path
                if (pathUri != null) {
                    val file = File(pathUri)
                    /**
                     * delete the file
                     */
                    file.delete()
                    if (file.exists()) {
                        /**
                         * try to delete with canonical path
                         */
                        file.canonicalFile.delete()
                        if (file.exists()) {
                            /**
                             * try with internal storage mechanism
                             */
                            context.deleteFile(file.name)
                        }
                    }
                }
            }

            // Cancellation is rethrown as-is so the coroutine cancels instead of seeing a save
            // error.
            if (e is CancellationException) throw e

            if (e is IOException) {

                // An IOException whose message is exactly "Stream closed" is treated as
                // cancellation.
                if (e.message == "Stream closed") throw CancellationException(e.message, e)
            }

            // SSL failures become NoConnectivityException; every other error is wrapped in
            // SaveInputStreamFileException.
            throw if (e is SSLException) NoConnectivityException() else SaveInputStreamFileException(e)
        }
    }
}
