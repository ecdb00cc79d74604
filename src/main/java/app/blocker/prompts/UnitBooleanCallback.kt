/*
 * No-op Boolean callback, shared through instance where a result is ignored.
 */
package app.blocker.prompts

class UnitBooleanCallback :
    (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
    }

    companion object {
        val instance = UnitBooleanCallback()
    }
}
