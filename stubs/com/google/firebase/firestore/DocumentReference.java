// Stand-in for the cloud document store SDK (not served by any registry): reads the document from the local JSON
// file named by the system property "firestore.documents" (keys "collection/document", values field objects).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    static final String FILE_PROPERTY = "firestore.documents";

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        final TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<DocumentSnapshot>();
        DocumentSnapshot snapshot = null;
        FirebaseFirestoreException failure = null;
        try {
            snapshot = new DocumentSnapshot(readDocument(path));
        } catch (FirebaseFirestoreException e) {
            failure = e;
        }
        final DocumentSnapshot result = snapshot;
        final FirebaseFirestoreException error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    source.setException(error);
                } else {
                    source.setResult(result);
                }
            }
        });
        return source.getTask();
    }

    /** Delivers the current snapshot once, unless the registration is removed first. */
    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        final boolean[] removed = new boolean[1];
        get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (!removed[0]) {
                    listener.onEvent(task.isSuccessful() ? task.getResult() : null, (FirebaseFirestoreException) task.getException());
                }
            }
        });
        return new ListenerRegistration() {
            @Override
            public void remove() {
                removed[0] = true;
            }
        };
    }

    /** Returns the fields of the document at docPath, or null when the file has no such document. */
    private static Map<String, Object> readDocument(String docPath) throws FirebaseFirestoreException {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.length() == 0) {
            throw new FirebaseFirestoreException("System property " + FILE_PROPERTY + " is not set");
        }
        JsonElement root;
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            root = new Gson().fromJson(reader, JsonElement.class);
        } catch (Exception e) {
            throw new FirebaseFirestoreException("Cannot read document file " + file, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                    // nothing to do
                }
            }
        }
        if (root == null || !root.isJsonObject()) {
            throw new FirebaseFirestoreException("Document file " + file + " is not a JSON object");
        }
        JsonElement doc = root.getAsJsonObject().get(docPath);
        if (doc == null || doc.isJsonNull()) {
            return null;
        }
        if (!doc.isJsonObject()) {
            throw new FirebaseFirestoreException("Document " + docPath + " in " + file + " is not a JSON object");
        }
        return toMap(doc.getAsJsonObject());
    }

    private static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }

    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return toMap(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            List<Object> list = new ArrayList<Object>(array.size());
            for (JsonElement item : array) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return toNumber(primitive.getAsString());
        }
        return primitive.getAsString();
    }

    /** Integral numbers become Long (when they fit), all others Double. */
    private static Object toNumber(String text) {
        boolean integral = text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0;
        if (integral) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException ignored) {
                // too large for a long: falls through to Double
            }
        }
        return Double.parseDouble(text);
    }
}
