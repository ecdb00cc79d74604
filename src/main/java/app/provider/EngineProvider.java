/*
 * Supplies a new Engine on each get call, while the holder class keeps one shared provider.
 */
package app.provider;

import A8.a_2;

public final class EngineProvider implements a_2 {

    public static final class InstanceHolder {
        public static final EngineProvider instance = new EngineProvider();
    }

    @Override
    public final Object get() {
        return new Engine();
    }
}
