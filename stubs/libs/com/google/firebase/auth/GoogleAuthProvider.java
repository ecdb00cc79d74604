// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see README, stubs/).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleAuthCredential(idToken);
    }
}
