/*
 * Handles the feedback submission reply for FeedbackActivity. Both outcomes hide the loading
 * dialog, and success also shows a confirmation toast and closes the screen. Nothing runs once
 * onDestroy has cleared the context.
 */
package ui.widget;

import com.turbo.dovevpn.R;

import app.api.ApiRequests.SimpleCallback;
import app.util.ToastUtil;

class FeedbackCallback implements SimpleCallback {
    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (this.activity.context == null) {
            return;
        }
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess() {
        if (this.activity.context == null) {
            return;
        }
        this.activity.dismissProgressDialog();
        ToastUtil.showToastRes(this.activity, R.string.feedback_success);
        this.activity.finish();
    }
}
