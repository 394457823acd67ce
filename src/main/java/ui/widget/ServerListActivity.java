/*
 * Shows the cached server nodes in a list, led by a type-1 entry at index 0 whenever any nodes
 * exist; tapping a row chooses a server through ServerItemClickListener. When the cache is empty,
 * or reload is picked from the menu, it requests the user details and ServerListLoadCallback
 * refills the list. The loading flag keeps a second request from starting while one is running.
 */
package ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.turbo.dovevpn.R;

import core.shared.adapter.ServerAdapter;
import core.shared.data.AppCache;
import app.api.ApiRequests;
import engine.vpn.profile.model.ServerNode;

import java.util.ArrayList;

public class ServerListActivity extends BaseActivity {
    ServerAdapter adapter;
    /**
     * True while a request is running; ServerListLoadCallback clears it on either outcome.
     */
    boolean loading = false;
    /**
     * Only the reload menu item sets this; ServerListLoadCallback uses it to decide whether to
     * load an ad and then resets it.
     */
    boolean reloadRequested = false;
    protected RecyclerView recyclerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServerListActivity.class));
    }

    private void initViews() {
        this.recyclerView = findViewById(R.id.recyclerView);
        setActionBarTitleWithHome(getString(R.string.vpn_servers), true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new ServerAdapter(this, new ArrayList<>());
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ServerItemClickListener(this));
        ArrayList<ServerNode> arrayList = AppCache.getServerNodes();
        // The leading type-1 entry is added only when at least one server exists, so an empty
        // cache shows an empty list.
        if (arrayList.size() > 0) {
            ServerNode serverNode = new ServerNode();
            serverNode.setType(1);
            arrayList.add(0, serverNode);
        }
        this.adapter.setItems(arrayList);
        if (AppCache.getServerNodes().size() == 0) {
            loadServers();
        }
    }

    private void loadServers() {
        if (!this.loading) {
            this.loading = true;
            showProgressDialog();
            ApiRequests.requestUserDetails(AppCache.getUserId(), AppCache.getToken(), new ServerListLoadCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_slist);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reload) {
            this.reloadRequested = true;
            loadServers();
        }
        // The call also falls through to BaseActivity, which finishes the screen only for the up
        // button.
        return super.onOptionsItemSelected(item);
    }
}
