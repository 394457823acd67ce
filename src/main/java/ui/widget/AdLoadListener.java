/*
 * After an ad finishes, posts the shared preload task to run five seconds later on the calling
 * thread's looper.
 */
package ui.widget;

import android.os.Handler;
import app.ui.ads.AdManager;

public final class AdLoadListener implements AdManager.ShowCallback {
    AdLoadListener() {
    }

    @Override
    public void onFinished(boolean shown) {
        new Handler().postDelayed(AdPreloadTask.instance, 5000);
    }
}
