/*
 * Broadcast handler for the connection timer: shows the "time" extra formatted as a duration and
 * starts one speed test when that time equals the configured speed-test mode.
 */
package ui.widget;

import android.content.Intent;
import app.util.DurationFormatter;
import vpn.control.screen.event.BroadcastHandler;

final class TimerReceiver implements BroadcastHandler {

    final MainActivity activity;

    TimerReceiver(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onReceive(Intent intent) {
        try {
            long timeValue = intent.getLongExtra("time", 0L);

            MainActivity.getTimeView(activity).setText(
                    (new DurationFormatter(timeValue)).formatDuration()
            );

            // Mode 0 means no test is waiting, and resetting to 0 after launch keeps the test to
            // one run; for example, mode 30 fires only on the broadcast whose time is 30.
            if (MainActivity.getSpeedTestMode(activity) > 0) {
                if (MainActivity.getSpeedTestMode(activity) == (int) timeValue) {
                    activity.new SpeedTestTask().execute("");
                    MainActivity.setSpeedTestMode(activity, 0);
                }
            }
        } catch (Exception e) {
        }
    }
}
