package app.provider

/**
 * Stands for the folder downloads are saved in; SaveInputStreamAsFileOnDownloadDir and
 * UniqueFileNameUseCase take it, and resolve the folders themselves.
 */
open class ExternalFileDirProvider
