/*
 * Listener for ad load and close events, each carrying the TaskCallback involved.
 */
package app.core;

public interface AdListener {
    void onAdLoaded(TaskCallback taskCallback);
    void onAdClosed(TaskCallback taskCallback);
}
