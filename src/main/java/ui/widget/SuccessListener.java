package ui.widget;

final class SuccessListener implements c.a.a.a.f.b_2 {

    final MainActivity activity;

    SuccessListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void a() {
        activity.connectBestServer();
    }
}
