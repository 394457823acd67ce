package ui.widget;

import com.google.android.gms.tasks.OnCanceledListener;

final class SuccessListener implements OnCanceledListener {

    final MainActivity activity;

    SuccessListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onCanceled() {
        activity.connectBestServer();
    }
}
