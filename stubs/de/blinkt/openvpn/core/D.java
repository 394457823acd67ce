// Stand-in for the VPN engine status (engine not served by any registry): makes no tunnel, only moves the
// connection level through its steps on the main looper and broadcasts each change as the app expects.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class D {
    public static final String ACTION_STATUS = "com.turbo.dovevpn.VPN_STATUS";
    public static final String ACTION_TIME = "com.turbo.dovevpnBC_UPDATE_TIME";
    static final long STEP_DELAY_MS = 200L;
    static final long TICK_MS = 1000L;

    private static final e_2[] START_STEPS = {
            e_2.LEVEL_START,
            e_2.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
            e_2.LEVEL_CONNECTING_SERVER_REPLIED,
            e_2.LEVEL_CONNECTED
    };

    private static volatile e_2 level = e_2.LEVEL_NOTCONNECTED;
    /** Bumped by every start and stop; a posted step of an older generation does nothing. */
    private static int generation;
    private static Handler handler;

    private D() {
    }

    /** True when connected. */
    public static boolean e() {
        return level == e_2.LEVEL_CONNECTED;
    }

    /** True when connecting or connected. */
    public static boolean f() {
        switch (level) {
            case LEVEL_START:
            case LEVEL_STARTING:
            case LEVEL_CONNECTING_NO_SERVER_REPLY_YET:
            case LEVEL_CONNECTING_SERVER_REPLIED:
            case LEVEL_WAITING_FOR_USER_INPUT:
            case LEVEL_VPNPAUSED:
            case LEVEL_CONNECTED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Starts the profile: cancels anything pending, then steps LEVEL_START, LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
     * LEVEL_CONNECTING_SERVER_REPLIED and LEVEL_CONNECTED, one main-looper post each, STEP_DELAY_MS apart.
     * Once connected, a time broadcast follows every second.
     */
    public static synchronized void startVpn(Context context, String profileName, String profileData, String profileIp) {
        final Context app = appContext(context);
        final int gen = cancelPending();
        postStep(app, gen, 0);
    }

    /** Stops: cancels pending steps and the timer, sets LEVEL_DISCONNECTING now and LEVEL_NOTCONNECTED on the next post. */
    public static synchronized void stopVpn(Context context) {
        final Context app = appContext(context);
        final int gen = cancelPending();
        setLevel(app, e_2.LEVEL_DISCONNECTING);
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (D.class) {
                    if (gen == generation) {
                        setLevel(app, e_2.LEVEL_NOTCONNECTED);
                    }
                }
            }
        });
    }

    private static void postStep(final Context app, final int gen, final int index) {
        mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (D.class) {
                    if (gen != generation) {
                        return;
                    }
                    setLevel(app, START_STEPS[index]);
                    if (index + 1 < START_STEPS.length) {
                        postStep(app, gen, index + 1);
                    } else {
                        postTick(app, gen, 1L);
                    }
                }
            }
        }, STEP_DELAY_MS);
    }

    private static void postTick(final Context app, final int gen, final long seconds) {
        mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (D.class) {
                    if (gen != generation || level != e_2.LEVEL_CONNECTED) {
                        return;
                    }
                    Intent intent = new Intent(ACTION_TIME);
                    intent.putExtra("time", seconds);
                    app.sendBroadcast(intent);
                    postTick(app, gen, seconds + 1L);
                }
            }
        }, TICK_MS);
    }

    private static int cancelPending() {
        generation++;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        return generation;
    }

    private static void setLevel(Context app, e_2 newLevel) {
        level = newLevel;
        Intent intent = new Intent(ACTION_STATUS);
        intent.putExtra("status", newLevel.name());
        app.sendBroadcast(intent);
    }

    private static Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
