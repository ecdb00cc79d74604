/*
 * Builds three FadeChild children offset by 200, 400 and 600 in order, one step of 200 per
 * position.
 */
package ui.loader;

public final class WaveLoader extends Fc.h_2 {

    @Override
    public final Fc.g_2[] l() {
        return new Fc.g_2[]{new FadeChild(), new FadeChild(), new FadeChild()};
    }

    @Override
    public final void k(Fc.g_2... children) {
        for (int i = 0; i < children.length; i++) {
            children[i].f = (i + 1) * 200;
        }
    }
}
