package org.syretec.torlelio.features.torlelioTranperentPage.dataIdentifiers

/**
 * What the transparent page is opened for; NONE closes it at once.
 */
enum class TorlelioTransparentPageOpenIdentifiers {
    NONE,
    OPEN_FROM_SHOW_CONSULTATION_RATING_DIALOG
}
