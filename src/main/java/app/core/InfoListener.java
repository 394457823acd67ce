/*
 * Listener for the load, update, failure and clear events of a rebound Spring.
 */
package app.core;

import com.facebook.rebound.Spring;

public interface InfoListener {
    void onInfoLoaded(Spring spring);

    void onInfoUpdated(Spring spring);

    void onInfoFailed(Spring spring);

    void onInfoCleared(Spring spring);
}
