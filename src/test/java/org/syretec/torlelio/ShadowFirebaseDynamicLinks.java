// Stand-in for the device's Google Play services, which the host (Robolectric) lacks: Firebase Dynamic Links asks
// Play services for a pending link; here the answer is the one a device gives when the app was not opened from a
// link. robolectric.properties applies it to every test.
package org.syretec.torlelio;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseDynamicLinks.class)
public class ShadowFirebaseDynamicLinks {
    private static final FirebaseDynamicLinks NO_PENDING_LINK = new FirebaseDynamicLinks() {
        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Uri uri) {
            return Tasks.forResult(null);
        }

        @Override
        public DynamicLink.Builder createDynamicLink() {
            throw new UnsupportedOperationException("no dynamic links without Play services");
        }
    };

    @Implementation
    protected static FirebaseDynamicLinks getInstance() {
        return NO_PENDING_LINK;
    }
}
