// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see README, stubs/).
package com.google.firebase.auth;

public class FirebaseUserMetadata {
    private final long creationTimestamp;
    private long lastSignInTimestamp;

    FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = creationTimestamp;
    }

    /**
     * Only password sign-in calls this here; Firebase counts every sign-in.
     */
    void signedIn() {
        lastSignInTimestamp = System.currentTimeMillis();
    }

    public long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }
}
