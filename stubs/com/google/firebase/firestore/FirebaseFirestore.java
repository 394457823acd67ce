// Stand-in for the cloud document store SDK (not served by any registry): reads documents from a local JSON file.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;


    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // documents are read from the file on each request, so there is nothing to configure
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
