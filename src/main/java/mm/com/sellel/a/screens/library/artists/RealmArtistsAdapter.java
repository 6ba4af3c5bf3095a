/*
 * Shows Realm artists in a RecyclerView, one row per artist with a circular cover image and a
 * name, and reports taps to a Listener with the artist's id and name. The adapter is created with
 * auto-update on, so the list follows changes to the backing collection. Each holder binds its
 * views through ButterKnife and installs one click handler, which resolves the row at the moment
 * of the tap.
 */
package mm.com.sellel.a.screens.library.artists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import mm.com.sellel.a.R;
import mm.com.sellel.a.model.realm.RealmArtist;

public class RealmArtistsAdapter extends RealmRecyclerViewAdapter<RealmArtist, RealmArtistsAdapter.ViewHolderArtist> {

    private Listener listener;
    private RequestOptions options = new RequestOptions();

    /**
     * The true argument turns on auto-update, so changes to the live collection refresh the list
     * without manual notify calls.
     */
    public RealmArtistsAdapter(OrderedRealmCollection<RealmArtist> data, Listener listener) {
        super(data, true);
        options.circleCrop();
        options.placeholder(R.drawable.ic_placeholder_circle);
        options.error(R.drawable.ic_placeholder_circle);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderArtist onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderArtist(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_linear, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderArtist holder, int position) {
        RealmArtist realmArtist = getItem(position);

        // The tag holds the position as of the last bind; it changes only on rebind.
        holder.itemView.setTag(position);

        holder.tvName.setText(realmArtist.getName());
        // The Glide request uses the options set up in the constructor: a circular crop, and the
        // circle placeholder both while loading and on error.
        Glide.with(holder.itemView.getContext()).load(realmArtist.getImageUrl()).apply(options).into(holder.ivCover);
    }

    public class ViewHolderArtist extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolderArtist(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder, not on every bind. It looks up the current row
            // from the holder's adapter position at click time.
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the holder is being removed or a
                // layout is pending, so a tap at that moment does nothing.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    RealmArtist realmArtist = getItem(position);
                    // A null item is skipped, so no callback is made for a row without data.
                    if (realmArtist != null) {
                        listener.onArtist(realmArtist.getId(), realmArtist.getName());
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped artist's id and name.
     */
    public interface Listener {
        void onArtist(String id, String name);
    }
}
