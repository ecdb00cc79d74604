// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see README, stubs/).
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    private final String idToken;

    GoogleAuthCredential(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
