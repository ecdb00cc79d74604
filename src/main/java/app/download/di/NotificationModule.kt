package app.download.di

/** Parts of the download notification that DownloadModule hands out. */
class NotificationModule {

    fun createFileNameProvider(): FileNameProvider = FileNameProvider()
}

/** The name a download is saved under when none is given: the last segment of its path. */
class FileNameProvider {
    fun fileNameOf(filePath: String): String = filePath.substringAfterLast("/")
}
