/*
 * Supplies a new Decoder on each get call, while the holder class keeps one shared provider.
 */
package app.provider;

import A8.a_2;

public final class DecoderProvider implements a_2 {

    public static final class InstanceHolder {
        public static final DecoderProvider instance = new DecoderProvider();
    }

    @Override
    public final Object get() {
        return new Decoder();
    }
}
