/*
 * Rebuilds a Format from a Bundle. fromBundle fills a Format.Builder field by field, reading each
 * field under its own key, then collects the indexed initialization byte arrays, converts a nested
 * bundle when one is present, and builds the Format from the filled builder. putPair in the
 * companion stores two key-to-int entries in a map.
 */
package app.billing

import android.os.Bundle
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import logging.AppLogger
import java.util.ArrayList
import java.util.HashMap

// Copy of ExoPlayer's Format.CREATOR merged into PurchaseUpdateListener by mistake (library
// internals); nothing calls it.
internal class PurchaseUpdateListenerResidue : Bundleable.Creator<Bundleable> {

    override fun fromBundle(p0: Bundle?): Bundleable {
        val builder: Format.Builder  = Format.Builder()
        if (p0 != null) {
            // The class loader has to be set before the getParcelable reads below, which unparcel
            // with it.
            p0.setClassLoader(u5.b_2::class.java.classLoader)
        }
        builder.a = p0!!.getString(Format.U, Format.T.a)
        builder.b = p0.getString(Format.V, Format.T.b)
        builder.c = p0.getString(Format.W, Format.T.c)
        builder.d = p0.getInt(Format.X, Format.T.d)
        builder.e = p0.getInt(Format.Y, Format.T.e)
        builder.f = p0.getInt(Format.Z, Format.T.f)
        builder.g = p0.getInt(Format.a0, Format.T.r)
        builder.h = p0.getString(Format.b0, Format.T.t)
        // getParcelable returns null for a missing key, so the elvis supplies the fallback that
        // the typed getters take as their second argument.
        builder.i = p0.getParcelable<Metadata>(Format.c0) ?: Format.T.u
        builder.j = p0.getString(Format.d0, Format.T.v)
        builder.k = p0.getString(Format.e0, Format.T.w_4)
        builder.l = p0.getInt(Format.f0, Format.T.x)
        var i = 0
        val listOfByteArrays: MutableList<ByteArray?> = ArrayList<ByteArray?>()
        // Initialization data entries are stored under indexed keys until the first missing one
        while (true) {
            // The key suffix is the index in base 36: entry 10 is read under the key ending in
            // "_a", and entry 36 under the key ending in "_10".
            val array: ByteArray? = p0.getByteArray(Format.g0 + '_'.toString() + i.toString(36))
            if (array == null) break
            listOfByteArrays.add(array)
            i++
        }
        builder.m = listOfByteArrays
        // There is no fallback here: a bundle without this key leaves builder.n null.
        builder.n = p0.getParcelable<DrmInitData>(Format.h0)
        builder.o = p0.getLong(Format.i0, Format.T.A)
        builder.p = p0.getInt(Format.j0, Format.T.B)
        builder.q = p0.getInt(Format.k0, Format.T.C)
        builder.r = p0.getFloat(Format.l0, Format.T.D)
        builder.s = p0.getInt(Format.m0, Format.T.E)
        builder.t = p0.getFloat(Format.n0, Format.T.F)
        builder.u = p0.getByteArray(Format.o0)
        builder.v = p0.getInt(Format.p0, Format.T.H)
        // The nested bundle is converted only when present; otherwise builder.w keeps the value
        // that Format.Builder() gave it.
        val bundle: Bundle? = p0.getBundle(Format.q0)
        if (bundle != null) {
            builder.w = v5.b_2.v.fromBundle(bundle) as v5.b_2
        }
        builder.x = p0.getInt(Format.r0, Format.T.J)
        builder.y = p0.getInt(Format.s0, Format.T.K)
        builder.z = p0.getInt(Format.t0, Format.T.L)
        builder.A = p0.getInt(Format.u0, Format.T.M)
        builder.B = p0.getInt(Format.v0, Format.T.N)
        builder.C = p0.getInt(Format.w0, Format.T.O)
        builder.D = p0.getInt(Format.y0, Format.T.P)
        builder.E = p0.getInt(Format.z0, Format.T.Q)
        builder.F = p0.getInt(Format.x0, Format.T.R)
        return Format(builder)
    }

    companion object {
        @JvmStatic
        fun putPair(i: Int, hashMap: HashMap<String?, Int?>, s: String?, i2: Int, s2: String?) {
            // If s and s2 are equal, the second put wins: putPair(1, m, "k", 2, "k") leaves "k"
            // mapped to 2.
            hashMap[s] = i
            hashMap[s2] = i2
        }
    }
}
