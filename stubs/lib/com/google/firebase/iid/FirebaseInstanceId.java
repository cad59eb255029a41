// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase.iid; the served Firebase needs
// AndroidX, which can't sit beside this app's support library): only the members this app calls,
// written from its callers. The push service can't be reached from here, so the token is made locally.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives this app instance its push token: a random one, made on first request and kept for the
 * life of the process.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private String token;

    private FirebaseInstanceId() {
    }

    /** Returns the one instance. */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Returns the token, making it on first call. */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
