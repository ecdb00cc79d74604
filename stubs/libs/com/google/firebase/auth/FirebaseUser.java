// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see README, stubs/).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    private final FirebaseUserMetadata metadata = new FirebaseUserMetadata(System.currentTimeMillis());
    private String email;
    /**
     * FirebaseAuth here always passes null, so Google users get no name, unlike Firebase, which
     * takes the Google profile name.
     */
    private final String displayName;
    private boolean anonymous;
    private boolean emailVerified;

    FirebaseUser(FirebaseAuth auth, String email, String displayName, boolean anonymous) {
        this.auth = auth;
        this.email = email;
        this.displayName = displayName;
        this.anonymous = anonymous;
    }

    void linked(String email) {
        if (email != null) {
            this.email = email;
        }
        anonymous = false;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return auth.reauthenticate(this, credential);
    }

    public Task<Void> updatePassword(String password) {
        return auth.updatePassword(this, password);
    }

    /** No mail leaves this machine: the address counts as verified once the mail is asked for. */
    public Task<Void> sendEmailVerification() {
        emailVerified = email != null;
        return Tasks.forResult(null);
    }

    /**
     * Fetches nothing, unlike Firebase, which reloads the profile from the server.
     */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        return auth.delete(this);
    }
}
