/*
 * Takes a C0.z_2 value and does nothing with it.
 */
package app.compose.widgets

public class NoOpConsumer() : Function1<C0.z_2, Unit> {
    public override operator fun invoke(result: C0.z_2) {
    }
}
