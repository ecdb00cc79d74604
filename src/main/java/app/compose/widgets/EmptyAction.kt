/*
 * A click handler that does nothing; LoadingIndicator uses it to swallow taps.
 */
package app.compose.widgets

public class EmptyAction() : Function0<Unit> {
    public override operator fun invoke() {
    }
}
