/*
 * Builds a titleless dialog that displays a given text and closes itself when its OK button is
 * tapped; the dialog acts as its own click listener.
 */
package app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.turbo.dovevpn.R;

/**
 * Shows a result text with an OK button that closes it.
 */
public class ResultDialog extends Dialog implements View.OnClickListener {

    public ResultDialog(Context context, String text) {
        super(context);
        // The title feature must be requested before setContentView, since the platform refuses
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_result);
        TextView result = findViewById(R.id.tvResult);
        result.setText(text);
        findViewById(R.id.btnOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
