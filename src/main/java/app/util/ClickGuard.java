package app.util;

public class ClickGuard {

    private static long lastClickTime = 0;

    public static boolean isRapidClick() {

        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;

        if (0 < delta && delta < 700) {
            return true;
        }

        lastClickTime = now;

        return false;
    }

}
