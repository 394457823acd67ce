/*
 * Adapter for the server picker. It inflates one item_server row per node and fills the row's flag
 * image and name text. The constructor adds the given nodes to the base class's items, so later
 * changes to the caller's list do not appear.
 */
package core.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.turbo.dovevpn.R;

import engine.vpn.profile.model.ServerNode;

import java.util.ArrayList;

/**
 * Rows of server nodes: flag and name (the country when unnamed), or the auto icon and "best
 * choice" for the best entry.
 */
public class ServerAdapter extends BaseListAdapter<ServerNode, ServerAdapter.ViewHolder> {

    private final LayoutInflater inflater;

    public ServerAdapter(Context context, ArrayList<ServerNode> list) {
        this.inflater = LayoutInflater.from(context);
        items.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_server, parent, false));
    }

    @Override
    protected void bindItem(ViewHolder holder, ServerNode node) {
        // Best entries (type 1) always get the auto icon and the best-choice string, whatever
        // their name or config.
        if (node.isBest()) {
            holder.flag.setImageResource(R.drawable.ic_auto);
            holder.name.setText(R.string.best_choice);
        } else {
            holder.flag.setImageResource(node.flagRes());
            // A node with an empty name shows its config's long country name, or an empty text
            // when it has no config.
            holder.name.setText(node.profileName());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once per created row, so binding needs no findViewById.
         */
        final ImageView flag;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.ivFlag);
            name = itemView.findViewById(R.id.tvName);
        }
    }
}
