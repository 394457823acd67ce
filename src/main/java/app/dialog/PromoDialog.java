/*
 * Shows the saved update message in a titleless dialog; the update button passes the update path
 * from that same UpdateInfo to AppUtils.openStore and then closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.turbo.dovevpn.R;

import app.model.UpdateInfo;
import app.util.AppUtils;

/**
 * The update prompt: the update message and a button that opens the update path.
 */
public class PromoDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so the click handler reads the path from the same object the message came from.
     */
    private final UpdateInfo info;

    public PromoDialog(Context context, UpdateInfo info) {
        super(context);
        this.info = info;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_promo);
        TextView message = findViewById(R.id.tvMessage);
        // The info must be non-null, because its message is read here and its path on click.
        message.setText(info.getUpdateMessage());
        findViewById(R.id.btnUpdate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppUtils.openStore(getContext(), info.getUpdatePath());
        dismiss();
    }
}
