package mainactivity

import runtime.Composer
import app.mainactivity.ui.MainActivityScreen
import org.syretec.torlelio.features.mainActivityPage.MainActivity

class MainActivityContentLambda(val activity: MainActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Renders again unless the change flags report nothing changed and the composer allows
        // skipping.
        if (changed and 0x0000000b != 2 || !composer.skipping) {
            MainActivityScreen(activity, composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
