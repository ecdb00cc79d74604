// Stand-in for com.google.firebase:firebase-auth, which no registry here serves (see README, stubs/).
// Accounts live in this process only: e-mail accounts are registered through createUserWithEmailAndPassword,
// sign-in succeeds only with what was registered here, anonymous and Google sign-in make an account of their own.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> usersByGoogleToken = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The app argument is ignored and the one shared instance is returned, unlike Firebase, which
     * keeps a separate FirebaseAuth for each FirebaseApp.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser(this, null, null, true);
        return Tasks.forResult(new AuthResult(currentUser, true));
    }

    /**
     * The address format and the password length are not checked here, unlike Firebase, which
     * rejects a malformed address and a password under six characters.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (usersByEmail.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(this, email, null, false);
        usersByEmail.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, true));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = usersByEmail.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid."));
        }
        currentUser = user;
        user.getMetadata().signedIn();
        return Tasks.forResult(new AuthResult(user, false));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential c = (EmailAuthCredential) credential;
            return signInWithEmailAndPassword(c.getEmail(), c.getPassword());
        }
        GoogleAuthCredential c = (GoogleAuthCredential) credential;
        // The token is neither verified nor decoded to an account: users are keyed by the exact
        // token string, so a fresh token for the same Google account makes a new user, unlike
        // Firebase, which matches the Google account.
        FirebaseUser user = usersByGoogleToken.get(c.getIdToken());
        boolean isNew = user == null;
        if (isNew) {
            user = new FirebaseUser(this, googleEmail(c.getIdToken()), null, false);
            usersByGoogleToken.put(c.getIdToken(), user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, isNew));
    }

    /** The e-mail claim of a Google ID token (a JWT), which Firebase gives the user; null without one. */
    private static String googleEmail(String idToken) {
        try {
            byte[] claims = java.util.Base64.getUrlDecoder().decode(idToken.split("\\.")[1]);
            return new org.json.JSONObject(new String(claims, java.nio.charset.StandardCharsets.UTF_8)).optString("email", null);
        } catch (RuntimeException | org.json.JSONException e) {
            return null;
        }
    }

    /**
     * No mail is sent; only the account's existence is checked.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!usersByEmail.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential c = (EmailAuthCredential) credential;
            if (usersByEmail.containsKey(c.getEmail())) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            usersByEmail.put(c.getEmail(), user);
            passwords.put(c.getEmail(), c.getPassword());
            user.linked(c.getEmail());
        } else {
            usersByGoogleToken.put(((GoogleAuthCredential) credential).getIdToken(), user);
            user.linked(null);
        }
        return Tasks.forResult(new AuthResult(user, false));
    }

    /**
     * A Google credential passes without any check here, unlike Firebase, which rejects a
     * credential for a different user.
     */
    synchronized Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential c = (EmailAuthCredential) credential;
            if (usersByEmail.get(c.getEmail()) != user || !c.getPassword().equals(passwords.get(c.getEmail()))) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid."));
            }
        }
        return Tasks.forResult(null);
    }

    synchronized Task<Void> updatePassword(FirebaseUser user, String password) {
        if (user.getEmail() != null) {
            passwords.put(user.getEmail(), password);
        }
        return Tasks.forResult(null);
    }

    synchronized Task<Void> delete(FirebaseUser user) {
        usersByEmail.values().remove(user);
        usersByGoogleToken.values().remove(user);
        if (currentUser == user) {
            currentUser = null;
        }
        return Tasks.forResult(null);
    }
}
