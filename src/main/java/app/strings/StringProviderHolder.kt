package app.strings

import app.filedownload.worker.StringProvider

/** Gives the download worker its texts (and their context) through [resourceProvider]. */
class StringProviderHolder(val resourceProvider: StringProvider)
