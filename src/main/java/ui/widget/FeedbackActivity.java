/*
 * Collects two free-text fields and sends them in one request while a progress dialog shows.
 * BaseActivity supplies the action bar title and the progress dialog.
 */
package ui.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.turbo.dovevpn.R;

import app.api.ApiRequests;

/**
 * Sends the user's feedback and contact; FeedbackCallback closes the screen on success.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText contents;
    private EditText contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        setActionBarTitleWithHome(getString(R.string.feedback), true);
        contents = findViewById(R.id.etContents);
        contact = findViewById(R.id.etContact);
        findViewById(R.id.btnSend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is shown first, so it is already up when the request's callback
        // arrives.
        showProgressDialog();
        // Both texts are sent as typed, even when empty; the callback gets this activity so it can
        // close the screen.
        ApiRequests.sendFeedback(this, contents.getText().toString(), contact.getText().toString(), new FeedbackCallback(this));
    }
}
