/*
 * Suspending callable that calls CommonUtils.setWidgetEnabled each time it is invoked.
 */
package app.startup

import app.blocker.prompts.CommonUtils

class WidgetStateInitializer {
    suspend operator fun invoke() {
        CommonUtils.setWidgetEnabled()
    }
}
