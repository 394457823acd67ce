// Stand-in for the cloud document store SDK (not served by any registry): one document read from the local JSON file.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** The document fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }
}
