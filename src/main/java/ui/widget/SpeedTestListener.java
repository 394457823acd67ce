package ui.widget;

public final class SpeedTestListener implements d.a.b.a.a_2 {

    final MainActivity.SpeedTestTask owner;

    SpeedTestListener(MainActivity.SpeedTestTask task) {
        this.owner = task;
    }

    @Override
    public void a(float speed, d.a.b.c_2 report) {
    }

    @Override
    public void a(d.a.b.b.c_2 error, String message) {
        if (error == d.a.b.b.c_2.SOCKET_TIMEOUT) {
            owner.mainActivity.runSpeedTest(2, "0");
        }
    }

    @Override
    public void a(d.a.b.c_2 result) {
        // Reports result.b() truncated to an int.
        owner.mainActivity.runSpeedTest(2, String.valueOf(result.b().intValue()));
    }
}
