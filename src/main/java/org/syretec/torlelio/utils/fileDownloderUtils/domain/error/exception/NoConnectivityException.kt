/*
 * An IOException signalling that no network is available.
 */
package org.syretec.torlelio.utils.fileDownloderUtils.domain.error.exception

import java.io.IOException

class NoConnectivityException : IOException() {

    /**
     * Fixed text, so message is never null.
     */
    override val message: String
        get() = "No network available, please check your WiFi or Data connection"
}
