// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see README, stubs/).
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean newUser;

    AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
