// Stand-in for the cloud document store SDK (not served by any registry): reads the document from the local JSON
// file named by the system property "firestore.documents" (keys "collection/document", values field objects).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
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
            // In this stub the file is read here, on the calling thread, when get() is called, and
            // only the result waits for the main looper, whereas Firestore does its reads off the
            // main thread.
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
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            Map<String, Map<String, Object>> documents = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(reader, new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
            return documents.get(docPath);
        } catch (Exception e) {
            throw new FirebaseFirestoreException("Cannot read document file " + file, e);
        }
    }
}
