/*
 * Shows one track's title, artist, album and cover in a bottom sheet, with actions to download,
 * remove or cancel a download, go to the album, go to the artist, and share. The constructor
 * stores the item and builds the whole view right away. It binds the views, greys out download on
 * the free plan, and copies data from whichever of four item types it received into shared fields.
 * Later, the click handlers pass those fields to the ActionMenuListener. Callers must chain
 * setActionMenuListener and the hide methods after construction, because the view already exists
 * by then. The download, album and share handlers dismiss the sheet even when no listener is set.
 */
package mm.com.sellel.a.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;

public class ActionMenu extends BottomSheetDialog {

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_artist)
    TextView tvArtist;

    @BindView(R.id.tv_album)
    TextView tvAlbum;

    @BindView(R.id.tv_download)
    TextView tvDownload;

    @BindView(R.id.tv_goto_album)
    TextView tvGoAlbum;

    @BindView(R.id.tv_goto_artist)
    TextView tvGoArtist;

    @BindView(R.id.listArtist)
    LinearLayout layoutListArtist;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.divider_album)
    View dividerAlbum;

    @BindView(R.id.divider_artist)
    View dividerArtist;

    private ActionMenuListener actionMenuListener;
    /**
     * Stays null when the item is none of the four known types, or is a queue item without extras.
     * Then the download label keeps its layout text and tapping it only dismisses the sheet.
     */
    private TrackStatus trackStatus;
    /**
     * Typed as Object so one menu can serve four item types. An item of any other type leaves
     * every derived field null.
     */
    private Object item;
    /**
     * name is "artist - title" and goes to onDownload, while trackName, artistName and albumName
     * go to onShare. artistId is set only when there is exactly one artist, or when a row in the
     * several-artist list is tapped.
     */
    private String id, name, artistName, albumName, trackName, albumId, artistId;
    private ArrayList<Track.Artist> artistList;

    /**
     * The item must be assigned before setContentView, because building the view reads it.
     */
    public ActionMenu(Context context, Object item) {
        super(context);
        this.item = item;
        setContentView();
    }

    public ActionMenu(Context context, Object item, int theme) {
        super(context, theme);
        this.item = item;
        setContentView();
    }

    /**
     * A private helper with no arguments. It reaches the dialog's own setContentView(View) through
     * super.
     */
    private void setContentView() {
        // Inflates a custom view
        View view = getLayoutInflater().inflate(R.layout.view_action_menu, null);
        super.setContentView(view);

        // Binds view
        ButterKnife.bind(this, view);

        // Runs before the item is read. A disabled TextView gets no click events, so onDownload
        // never fires for free-plan users.
        checkFreeLimitation();

        String imageUrl = "";
        // The local item shadows the field and holds the cast this.item. Each type check is a
        // separate if, not an else-if chain.
        if (item instanceof RealmTrack) {
            RealmTrack item = (RealmTrack) this.item;
            id = item.getId();
            // For example, artist "A" and title "B" give name "A - B", which is the label later
            // passed to onDownload.
            name = item.getArtistName() + " - " + item.getTitle();
            trackStatus = item.getStatus();
            albumId = item.getAlbumId();
            artistList = item.getArtists();
            trackName = item.getTitle();
            albumName = item.getAlbumName();
            artistName = item.getArtistName();

            tvName.setText(item.getTitle());
            tvArtist.setText(item.getArtistName());
            tvAlbum.setText(item.getAlbumName());
            imageUrl = item.getImageUrl();
        }

        if (item instanceof Track) {
            Track item = (Track) this.item;
            id = item.getId();
            // On Track, title, artist and album names are wrapped objects, so each value is taken
            // from getName().
            name = item.getArtistName().getName() + " - " + item.getTitle().getName();
            trackName = item.getTitle().getName();
            albumName = item.getAlbum().getNames().getName();
            artistName = item.getArtistName().getName();
            trackStatus = item.getTrackStatus();
            albumId = item.getAlbum().getId();
            artistList = item.getArtists();

            tvName.setText(item.getTitle().getName());
            tvArtist.setText(item.getArtistName().getName());
            tvAlbum.setText(item.getAlbum().getNames().getName());
            imageUrl = item.getImageUrl();
        }

        if (item instanceof Home.Item) {
            Home.Item item = (Home.Item) this.item;
            id = item.getId();
            name = item.getData().getArtistNames() + " - " + item.getNames().getName();
            trackName = item.getNames().getName();
            albumName = item.getData().getAlbum().getNames().getName();
            artistName = item.getData().getArtistNames();
            trackStatus = item.getTrackStatus();
            albumId = item.getData().getAlbum().getId();
            artistList = item.getData().getArtists();

            tvName.setText(item.getNames().getName());
            tvArtist.setText(item.getData().getArtistNames());
            tvAlbum.setText(item.getData().getAlbum().getNames().getName());
            imageUrl = item.getImage();
        }

        if (item instanceof MediaSessionCompat.QueueItem) {
            MediaSessionCompat.QueueItem item = (MediaSessionCompat.QueueItem) this.item;
            id = item.getDescription().getMediaId();
            // A queue item carries the artist in its subtitle and the album name in its
            // description. Status, album id and the artist list come from extras keys, and the
            // artist list is a JSON string that Gson decodes into ArrayList<Track.Artist>.
            name = item.getDescription().getSubtitle() + " - " + item.getDescription().getTitle();
            if (item.getDescription().getExtras() != null) {
                trackStatus = TrackStatus.valueOf(item.getDescription().getExtras().getString("METADATA_STATUS"));
                albumId = item.getDescription().getExtras().getString("METADATA_ALBUM_ID");
                artistList = new Gson().fromJson(item.getDescription().getExtras().getString("METADATA_ARTISTS"),
                        new TypeToken<ArrayList<Track.Artist>>() {
                        }.getType());
            }
            trackName = String.valueOf(item.getDescription().getTitle());
            albumName = String.valueOf(item.getDescription().getDescription());
            artistName = String.valueOf(item.getDescription().getSubtitle());

            tvName.setText(item.getDescription().getTitle());
            tvArtist.setText(item.getDescription().getSubtitle());
            tvAlbum.setText(item.getDescription().getDescription());
            // Concatenating with an empty string turns the icon Uri into the string that Glide
            // loads.
            imageUrl = item.getDescription().getIconUri() + "";
        }

        // With two or more artists, one text row per artist goes into layoutListArtist, and
        // tapping a row sets artistId and runs onGoToArtist. For example, three artists give three
        // rows, and artistId stays null until one is tapped. With one artist, artistId is set
        // directly so the main go-to-artist button works.
        if (artistList != null && !artistList.isEmpty()) {
            if (artistList.size() > 1) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (final Track.Artist artist : artistList) {
                    View itemView = inflater.inflate(R.layout.item_text, null);
                    TextView tvName = itemView.findViewById(R.id.tv_name);
                    tvName.setText(artist.getNames().getName());
                    tvName.setOnClickListener(v -> {
                        artistId = artist.getId();
                        onGoToArtist();
                    });

                    layoutListArtist.addView(itemView);
                }
            } else if (artistList.size() > 0) {
                artistId = artistList.get(0).getId();
            }
        }

        // Sets the label to match the action that onDownload will take: DOWNLOADED shows remove,
        // LOADING shows cancel, and NONE keeps the layout's default text.
        if (trackStatus != null) switch (trackStatus) {
            case DOWNLOADED:
                tvDownload.setText(getContext().getString(R.string.remove));
                break;
            case NONE:
                break;
            case LOADING:
                tvDownload.setText(getContext().getString(R.string.cancel));
                break;
        }

        // Loads the cover into ivCover, center-cropped. imageUrl is still the empty string when no
        // known type matched.
        Glide.with(getContext())
                .load(imageUrl)
                .apply(new RequestOptions()
                        .centerCrop())
                .into(ivCover);
    }

    /**
     * Returns this so the call can be chained after the constructor, like the hide methods.
     */
    public ActionMenu setActionMenuListener(ActionMenuListener actionMenuListener) {
        this.actionMenuListener = actionMenuListener;
        return this;
    }

    /**
     * Hides the album button together with its divider, so no stray separator line is left.
     */
    public ActionMenu hideGoToAlbum() {
        tvGoAlbum.setVisibility(View.GONE);
        dividerAlbum.setVisibility(View.GONE);
        return this;
    }

    public ActionMenu hideGoToArtist() {
        tvGoArtist.setVisibility(View.GONE);
        dividerArtist.setVisibility(View.GONE);
        return this;
    }

    /**
     * Greys both the text and any compound drawables, so the icon matches the disabled look.
     * SRC_IN keeps each icon's shape and replaces its colour.
     */
    private void checkFreeLimitation() {
        if (UserManager.getInstance().isFreePlan()) {
            tvDownload.setEnabled(false);
            tvDownload.setTextColor(ContextCompat.getColor(getContext(), R.color.lightGray));
            Drawable[] drawables = tvDownload.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null)
                    drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.lightGray), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @OnClick(R.id.tv_download)
    public void onDownload() {
        // Chooses among remove, download and cancel using the same trackStatus that chose the
        // label.
        if (actionMenuListener != null && trackStatus != null) {
            switch (trackStatus) {
                case DOWNLOADED:
                    actionMenuListener.onRemoveTrack(id);
                    break;
                case NONE:
                    actionMenuListener.onDownload(id, name);
                    break;
                case LOADING:
                    actionMenuListener.onCancelDownload(id);
                    break;
            }
        }
        dismiss();
    }

    @OnClick(R.id.tv_goto_album)
    public void onGoToAlbum() {
        if (actionMenuListener != null) {
            actionMenuListener.onAlbum(albumId);
        }
        dismiss();
    }

    @OnClick(R.id.tv_goto_artist)
    public void onGoToArtist() {
        // Dismisses only when an artist id is known. With several artists and none chosen, the
        // sheet stays open so the user can pick one from the list.
        if (actionMenuListener != null && !TextUtils.isEmpty(artistId)) {
            actionMenuListener.onArtist(artistId);
            dismiss();
        }
    }

    @OnClick(R.id.tv_share)
    public void onShare() {
        if (actionMenuListener != null) {
            actionMenuListener.onShare(id, trackName, artistName, albumName);
        }
        dismiss();
    }

    /**
     * Each callback receives the ids and names gathered in setContentView, some of which may be
     * null.
     */
    public interface ActionMenuListener {
        void onAlbum(String id);

        void onArtist(String id);

        void onDownload(String id, String name);

        void onCancelDownload(String id);

        void onRemoveTrack(String id);

        void onShare(String id, String trackName, String artistName, String albumName);
    }
}
