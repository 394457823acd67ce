/*
 * Speed-test listener that reports to the activity with code 2: a socket timeout reports "0",
 * completion reports the transfer rate in bits, and progress and other errors are ignored.
 */
package ui.widget;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public final class SpeedTestListener implements ISpeedTestListener {

    final MainActivity.SpeedTestTask owner;

    SpeedTestListener(MainActivity.SpeedTestTask task) {
        this.owner = task;
    }

    @Override
    public void onProgress(float speed, SpeedTestReport report) {
    }

    @Override
    public void onError(SpeedTestError error, String message) {
        // Only a timeout produces a report; any other error leaves the activity without a result.
        if (error == SpeedTestError.SOCKET_TIMEOUT) {
            owner.mainActivity.runSpeedTest(2, "0");
        }
    }

    /**
     * For example, a rate of 1234567.9 bits is passed on as "1234567".
     */
    @Override
    public void onCompletion(SpeedTestReport result) {
        // Reports result.getTransferRateBit() truncated to an int.
        owner.mainActivity.runSpeedTest(2, String.valueOf(result.getTransferRateBit().intValue()));
    }
}
