package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToastRes(Context context, int txtId) {
        try {
            CharSequence text = context.getResources().getText(txtId);
            showToast(context, text);
        } catch (Exception e) {

        }
    }
    public static void showToast(Context context, CharSequence text) {

        if(context == null) {
            return;
        }

        try {
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        } catch (Exception e) {

        }
    }

    public static void showToastResSafe(final Context mContext, final int txtId) {
        try {
            CharSequence text = mContext.getResources().getText(txtId);
            showToastSafe(mContext, text);
        } catch (Exception e) {

        }
    }

    public static void showToastSafe(final Context mContext, final CharSequence txt) {

        if(mContext == null) {
            return;
        }

        try {
            int duration = Toast.LENGTH_LONG;

            Toast.makeText(mContext, txt, duration).show();
        } catch (Exception e) {

        }
    }
}
