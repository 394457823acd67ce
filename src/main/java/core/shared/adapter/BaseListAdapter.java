/*
 * RecyclerView adapter base that holds rows in its own list and leaves item binding to subclasses.
 * Row taps go to one listener by adapter position. Each bind attaches a new click listener to the
 * row view, replacing whatever a recycled view held before.
 */
package core.shared.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows report their position to one click listener.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Subclasses may fill this list directly, as ServerAdapter's constructor does; changes made
     * that way are not reported to RecyclerView.
     */
    protected final List<T> items = new ArrayList<>();
    private ItemClickListener listener;

    /**
     * Fills the row's views from its item.
     */
    protected abstract void bindItem(VH holder, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, getItem(position));
        holder.itemView.setOnClickListener(new RowClickListener(holder));
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() minus 1.
        return items.get(position);
    }

    /**
     * Appends the items after those already held.
     */
    public void setItems(List<T> list) {
        // Calling this twice with the same list of 3 leaves 6 items; call clear first to replace
        // the contents.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class RowClickListener implements View.OnClickListener {
        private final RecyclerView.ViewHolder holder;

        RowClickListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, not bind time, so it follows later moves;
                // for a row that is no longer bound it is RecyclerView.NO_POSITION (-1), which is
                // passed on as is.
                listener.onItemClick(holder.getBindingAdapterPosition());
            }
        }
    }
}
