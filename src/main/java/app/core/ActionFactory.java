package app.core;

import android.os.Handler;
import android.os.Looper;

public class ActionFactory {

    /**
     * An action that runs its step on the main looper.
     */
    public static BaseAction defaultAction() {
        return new HandlerAction(new Handler(Looper.getMainLooper()));
    }

    /**
     * execute posts the step and cancel removes it if it has not run yet.
     */
    private static class HandlerAction extends BaseAction implements Runnable {
        private final Handler handler;

        HandlerAction(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute() {
            handler.post(this);
        }

        @Override
        public void cancel() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // nop: no spring system is stepped here
        }
    }
}
