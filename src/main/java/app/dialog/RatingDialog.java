/*
 * Offers a rate button, which calls AppUtils.openStore, and a later button. The dialog registers
 * itself for its own dismissal, so the listener hears about each close, including ones that come
 * from neither button.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.turbo.dovevpn.R;

import app.util.AppUtils;

/**
 * Asks for a store rating. The listener hears onClosed however the dialog goes away.
 */
public class RatingDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    public interface RatingListener {
        void onClosed();
    }

    private final RatingListener listener;

    public RatingDialog(Context context, RatingListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        findViewById(R.id.btnRate).setOnClickListener(this);
        findViewById(R.id.btnLater).setOnClickListener(this);
        // Routing every dismissal through onDismiss covers back presses and outside taps as well
        // as the buttons.
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the rate button opens the store; any other click just dismisses.
        if (v.getId() == R.id.btnRate) {
            AppUtils.openStore(getContext(), "");
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null listener is allowed, and dismissal then reports nothing.
        if (listener != null) {
            listener.onClosed();
        }
    }
}
