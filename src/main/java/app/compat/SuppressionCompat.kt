/*
 * Decides how to attach a suppressed exception, based on the Android API level, which is read once
 * through reflection. Below level 19 the work goes to the SuppressedExceptionHelper base class. At
 * level 19 or above, or when the level is unknown, Throwable.addSuppressed is called directly.
 */
package app.compat

import app.util.exceptions.SuppressedExceptionHelper

public open class SuppressionCompat() : SuppressedExceptionHelper() {
    /**
     * The flag argument is ignored.
     */
    public constructor(flag: Int) : this()

    public final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion = SdkVersion.sdkVersion
        // A null level takes the direct path. For example, level 18 uses the base class, while
        // level 19 calls addSuppressed on cause.
        if (sdkVersion != null && sdkVersion < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    public object SdkVersion {
        // Android API level read by reflection; null when unavailable or not positive
        @JvmField
        public val sdkVersion: Int? = run {
            val version: Int? = try {
                // Any failure here, such as a missing class or field, is caught as Throwable and
                // turns into a null version.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            if (version != null && version > 0) version else null
        }
    }
}
