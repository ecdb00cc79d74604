// Stand-in for AppsFlyer's optional license-verification add-on (com.appsflyer.lvl), which no registry here serves
// and the app does not ship. The AppsFlyer SDK calls it inside a try/catch; on a device the missing class fails
// there and is caught, but the JVM host checks the SDK's listener class against this interface when it loads the
// SDK class, before that try. With this stand-in the check passes and the call fails inside the SDK's catch, as on
// a device without the add-on.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        throw new UnsupportedOperationException("AppsFlyer license verification is not part of this app");
    }
}
