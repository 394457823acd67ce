/*
 * Base screen for the app's activities. It holds a context field that is set in onCreate and
 * cleared in onDestroy, and callbacks elsewhere read it to tell whether the screen is still alive.
 * It also owns the receivers registered through registerAction, an optional EventBus registration
 * and a loading dialog that is created on first use. onDestroy releases all three before calling
 * super. Opening a screen and finishing one both use fade animations.
 */
package ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.turbo.dovevpn.R;

import core.shared.view.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import vpn.control.screen.event.BroadcastHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Null before onCreate and after onDestroy; callbacks check it before they touch the screen.
     */
    protected Context context;
    /**
     * Only registerEventBus sets this, so onDestroy unregisters only an EventBus registration that
     * was actually made.
     */
    boolean eventBusRegistered = false;
    /**
     * Created by the first showProgressDialog call and reused after that; DismissDialogTask reads
     * it directly.
     */
    LoadingDialog progressDialog;
    /**
     * Holds every receiver added by registerAction, so onDestroy can unregister them all and clear
     * the list.
     */
    private List<BroadcastReceiver> receivers = new ArrayList<>();

    public void setActionBarTitle(String str) {
        ActionBar actionBar = getSupportActionBar();
        // Always turns on the title and the up arrow, replacing any custom view, before it sets
        // the text.
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(str);
    }

    public void registerAction(String str, BroadcastHandler callback) {
        ActionBroadcastReceiver receiver = new ActionBroadcastReceiver(this, str, callback);
        this.receivers.add(receiver);
        // The IntentFilter matches only this action; the receiver is also stored so onDestroy can
        // unregister it.
        registerReceiver(receiver, new IntentFilter(str));
    }

    public void setActionBarTitleWithHome(String str, boolean withHome) {
        ActionBar actionBar = getSupportActionBar();
        // When withHome is false, only the title text changes and the display flags keep their
        // earlier values.
        if (withHome) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        actionBar.setTitle(str);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default closing animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void hideKeyboard() {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void dismissProgressDialog() {
        try {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                // The dismissal runs 500 ms later, and DismissDialogTask checks again that the
                // dialog is still showing, because it may have closed in the meantime.
                new Handler().postDelayed(new DismissDialogTask(this), 500L);
            }
        } catch (Exception e) {
            // nop
        }
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
        this.eventBusRegistered = true;
    }

    protected void showProgressDialog() {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog(this);
                // The dialog is not cancelable, so the back key cannot close it; only a dismissal
                // in code closes it.
                this.progressDialog.setCancelable(false);
            }
            if (!this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        } catch (Exception e) {
            // nop
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
    }

    @Override
    protected void onDestroy() {
        this.context = null;
        if (this.eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        List<BroadcastReceiver> list = this.receivers;
        if (list != null) {
            Iterator<BroadcastReceiver> it = list.iterator();
            while (it.hasNext()) {
                try {
                    // Each unregister call has its own try block, so one failure does not stop the
                    // remaining receivers from being unregistered.
                    unregisterReceiver(it.next());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.receivers.clear();
        }
        // Closed with the screen, so a dismissal still waiting for its delay finds it closed.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up button is handled here; it finishes the screen with the fade that finish
        // applies.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
