package vpnstate

/**
 * What the VPN detail page does next after a click on the VPN switch; NONE once it is handled.
 */
enum class VpnSwitchClickState {
    NONE,
    SHOW_SIGN_IN,
    SHOW_PURCHASE,
    SHOW_ACCESS_CODE_OFF,
    SHOW_LONG_SENTENCE_DIALOG,
    SHOW_STRIC_VPN_ON_DIALOG,
    SHOW_VPN_PERMISSION,
    SHOW_VPN_PERMISSION_RESULT,
    SHOW_VPN_DEVICE_NOT_SUPPORTED,
}
