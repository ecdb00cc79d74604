package app.auth2

/**
 * Set to 1 to have the sign-in screen ask once how the accountability partner is used; the screen
 * puts it back to 0 when it shows the dialog.
 */
object PartnerDialogFlag {
    var state: Int = 0
}
