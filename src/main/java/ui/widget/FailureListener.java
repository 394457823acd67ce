package ui.widget;

final class FailureListener implements c.a.a.a.f.d_2 {

    final MainActivity activity;

    FailureListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void a(Exception it) {
        activity.connectBestServer();
    }
}
