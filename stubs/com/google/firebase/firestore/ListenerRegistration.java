// Stand-in for the cloud document store SDK (not served by any registry): handle that stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
