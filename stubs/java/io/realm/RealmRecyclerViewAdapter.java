/*
 * Stand-in for Realm (io.realm): RealmRecyclerViewAdapter from realm-android-adapters, an androidx
 * RecyclerView.Adapter over an OrderedRealmCollection. With autoUpdate and RealmResults data it
 * listens while attached to a RecyclerView and calls notifyDataSetChanged after each commit.
 */
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean autoUpdate;
    @Nullable
    private final OrderedRealmCollection<T> adapterData;
    private final Runnable listener = this::notifyDataSetChanged;

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only RealmResults data is listened to here; the library's adapter also listens to a
        // RealmList and reports changes as item ranges, not only with notifyDataSetChanged.
        if (autoUpdate && adapterData instanceof RealmResults)
            ((RealmResults<T>) adapterData).addListener(listener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (adapterData instanceof RealmResults)
            ((RealmResults<T>) adapterData).removeListener(listener);
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    @Nullable
    public T getItem(int index) {
        return adapterData == null ? null : adapterData.get(index);
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }
}
