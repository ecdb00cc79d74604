/*
 * sumFlags adds flags2 and flags3 to zzby.zzw(flags1); createFunctionReference builds a z_2 from a
 * class, name, signature and flags, hands it to I_2.c and returns it.
 */
package app.callbacks

import com.google.android.gms.internal.play_billing.zzby
import kotlin.jvm.internal.I_2
import kotlin.jvm.internal.z_2

internal object FunctionReferenceFactoryResidue {
        @JvmStatic
        fun sumFlags(flags1: Int, flags2: Int, flags3: Int): Int {
            return zzby.zzw(flags1) + flags2 + flags3
        }

        @JvmStatic
        fun createFunctionReference(c: Class<*>, name: String, sig: String, flags: Int): z_2 =
            z_2(c, name, sig, flags).apply { I_2.c(this) }
}
