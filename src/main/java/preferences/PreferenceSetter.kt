package preferences

import A0.D_2
import A0.v_2
import B0.a_2
import H.I0_2
import e0.d_2

// kind selects which of the two actions this instance performs on its argument
class PreferenceSetter(val payload: Any, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Any kind other than 0 takes the second branch; wrong argument types throw
        // ClassCastException.
        when (kind) {
            0 -> {
                arg as D_2
                arg.d(v_2.C, payload as a_2)
            }
            else -> {
                (payload as I0_2).c(
                    (arg as d_2).a
                )
            }
        }
    }
}
