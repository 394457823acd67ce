/*
 * Titleless confirmation dialog whose message is chosen by a type number and whose two buttons map
 * to the two callback methods. The shorter constructor asks the disconnect question.
 */
package core.shared.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.turbo.dovevpn.R;

/**
 * Asks a yes/no question: type 0 the disconnect question, type 1 the exit question. Either button
 * tells the callback and closes the dialog.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    private final ConfirmCallback callback;

    public ConfirmDialog(Context context, ConfirmCallback callback) {
        this(context, 0, callback);
    }

    public ConfirmDialog(Context context, int type, ConfirmCallback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        TextView message = findViewById(R.id.tvMessage);
        // Any type other than 1, not only 0, gets the disconnect text.
        message.setText(type == 1 ? R.string.confirm_exit : R.string.confirm_disconnect);
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, so a callback can safely open another
        // dialog; with a null callback a click only closes it.
        dismiss();
        if (callback == null) {
            return;
        }
        // Any view other than btnOk that reaches this listener counts as cancel, although only the
        // two buttons are registered.
        if (v.getId() == R.id.btnOk) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
