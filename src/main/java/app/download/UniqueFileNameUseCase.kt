/*
 * Picks a file name that is not yet taken in the public Downloads directory, adding a counter
 * until no file with the name exists.
 */
package app.download

import android.os.Environment
import app.provider.DispatcherProvider
import app.provider.ExternalFileDirProvider
import kotlinx.coroutines.withContext
import java.io.File

class UniqueFileNameUseCase constructor(
        val dispatcherProvider: DispatcherProvider,
        val externalFileDirProvider: ExternalFileDirProvider
) {

    suspend operator fun invoke(baseName: String): String = withContext(dispatcherProvider.io) {

        var index = 0
        var uniqueName = baseName

        while (fileExists(uniqueName)) {

            index += 1

            // Each attempt is built from baseName, not from the last attempt: "file.pdf" becomes
            // "file(1).pdf", then "file(2).pdf", and "notes" becomes "notes(1)". Every dot gets
            // the counter, so "a.b.txt" becomes "a(1).b(1).txt".
            uniqueName = if (baseName.contains(".")) baseName.replace(".", "($index).") else "$baseName($index)"
        }

        uniqueName
    }

    private suspend fun fileExists(uniqueName: String) = withContext(dispatcherProvider.io) {
        try {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uniqueName).exists()
        } catch (e: Exception) {
            // A failed check counts as "not taken", so the current name is returned.
            false
        }
    }
}
