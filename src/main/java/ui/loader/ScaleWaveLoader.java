/*
 * Builds three ScaleChild children and offsets them 200 per position, giving 200, 400 and 600.
 */
package ui.loader;

public final class ScaleWaveLoader extends Fc.h_2 {

    @Override
    public final Fc.g_2[] l() {
        return new Fc.g_2[]{new ScaleChild(), new ScaleChild(), new ScaleChild()};
    }

    @Override
    public final void k(Fc.g_2... children) {
        for (int i = 0; i < children.length; i++) {
            children[i].f = (i + 1) * 200;
        }
    }
}
