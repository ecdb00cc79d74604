package mainactivity

import runtime.Composer
import app.theme2.renderAccentSwitcher
import org.syretec.torlelio.features.mainActivityPage.MainActivity

class MainActivityScaffoldLambda(val activity: MainActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the content lambda: unchanged input with a skipping composer keeps the
        // previous output.
        if (changed and 0x0000000b != 2 || !composer.skipping) {
            renderAccentSwitcher(
                isLoading = false, scaffoldBackgroundColor = null,
                V.c_2.b(
                    composer, -1381224144, MainActivityContentLambda(activity)
                ), composer, 0b0000_0000_0000_0000_0000_0001_1000_0000
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
