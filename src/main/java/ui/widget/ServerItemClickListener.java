/*
 * Handles a tap on a row of the server list, where row 0 is the leading best-choice entry. Taps
 * that would reselect the current choice are ignored. Any other tap makes the tapped node current,
 * posts ServerChangedEvent and closes the screen. With no current server, row 0 is ignored.
 */
package ui.widget;

import core.shared.adapter.BaseListAdapter;
import app.util.ServerChangedEvent;
import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;
import org.greenrobot.eventbus.EventBus;

class ServerItemClickListener implements BaseListAdapter.ItemClickListener {
    final ServerListActivity activity;

    ServerItemClickListener(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        try {
            ServerNode node = this.activity.adapter.getItem(position);
            ServerNode current = VpnHolder.Companion.getCurrent();
            if (current != null) {
                if (current.isBest() && position == 0) {
                    return;
                }
                // Example: the current node has id 7 and is not best; tapping a row with id 7 does
                // nothing, while a row with id 9 switches to that server.
                if (!current.isBest() && position > 0 && node.getId() == current.getId()) {
                    return;
                }
            } else if (position == 0) {
                return;
            }
            if (current != null && position == 0) {
                current.setType(1);
            }
            VpnHolder.Companion.setCurrent(node);
            EventBus.getDefault().post(new ServerChangedEvent());
            this.activity.finish();
        } catch (Exception e) {
            // nop
        }
    }
}
