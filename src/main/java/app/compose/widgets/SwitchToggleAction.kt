/*
 * Flips a fixed checked value and passes it to onCheckedChange each call.
 */
package app.compose.widgets

class SwitchToggleAction(private val onCheckedChange: (Boolean) -> Unit, private val checked: Boolean): () -> Unit {
    override fun invoke() {
        onCheckedChange(!checked)
    }
}
