// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see README, stubs/).
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    private final String email;
    private final String password;

    EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
