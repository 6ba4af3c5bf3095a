/*
 * Lists the user's playlists so the user can pick one as the target for one or more tracks, whose
 * ids arrive as a comma-separated string in the fragment arguments. Tapping a playlist hands that
 * string to the presenter. The options menu opens a naming dialog that asks the presenter to
 * create a new playlist. The presenter answers through onAdded or showError, and onAdded shows a
 * toast and leaves the screen. While the fragment is attached to a host that implements
 * MainScreenToolbarHelper, it resets the host's toolbar on attach and on every resume.
 */
package mm.com.sellel.a.screens.add_to_playlist.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistPresenter;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistView;
import mm.com.sellel.a.screens.library.playlists.RealmPlaylistsAdapter;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;

public class AddToPlaylistFragment extends PresenterFragment<AddToPlaylistPresenter, AddToPlaylistView> implements AddToPlaylistView, RealmPlaylistsAdapter.Listener {

    /**
     * Argument key for the comma-separated track ids to add.
     */
    public static final String ID = "ID";
    /**
     * Argument key for a label naming where the tracks came from. The toast shows this label when
     * more than one track is added.
     */
    public static final String FROM = "FROM";
    @BindView(R.id.rv_items)
    RecyclerView recyclerView;
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    /**
     * Single-track entry point. The source label is left empty, which is fine because onAdded
     * reads it only when more than one track comes back.
     */
    public static AddToPlaylistFragment newInstance(String id) {
        return newInstance(id, "");
    }

    /**
     * Joins the track ids with commas, so tracks with ids 12 and 34 give the ID argument "12,34".
     * The presenter splits the string on commas again.
     */
    public static AddToPlaylistFragment newInstance(List<Track> currentAlbumTracks, String fromType) {
        List<String> items = new ArrayList<String>();
        for (Track t : currentAlbumTracks) {
            items.add(t.getId());
        }
        return newInstance(TextUtils.join(",", items), fromType);
    }

    public static AddToPlaylistFragment newInstance(String s, String from) {
        AddToPlaylistFragment fragment = new AddToPlaylistFragment();
        Bundle args = new Bundle();
        args.putString(ID, s);
        args.putString(FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the toolbar helper only if it implements the interface; otherwise the
        // toolbar is left alone.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This overload sets the helper only below API 23 (M); on newer versions the assignment is
        // left to the Context overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to the old host, and updateToolbar
        // then does nothing.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            // The title is the tag the fragment was added under, not a string resource.
            mainScreenToolbarHelper.setToolbarTitle(getTag());
        }
    }

    @Nullable
    @Override
    protected AddToPlaylistView getBindView() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the library playlists layout. It is inflated without a parent, so the container's
        // layout params are not applied to it.
        View v = inflater.inflate(R.layout.fragment_library_playlists, null);
        ButterKnife.bind(this, v);
        initRecyclerView();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.library, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_create_playlist) {
            onCreatePlaylist();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initRecyclerView() {
        // The adapter takes the presenter's playlist collection and reports taps back through
        // onPlaylist, so the presenter must already be injected when the view is created.
        RealmPlaylistsAdapter adapter = new RealmPlaylistsAdapter(getPresenter().getData(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    public void onCreatePlaylist() {
        // The dialog accepts only names of 3 to 50 characters. The entered text goes straight to
        // the presenter, which creates the playlist on the server.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.new_playlist)
                .content(R.string.enter_name)
                .inputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .input(R.string.name, 0, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        getPresenter().onCreatePlaylist(input.toString());
                    }
                })
                .inputRange(3, 50)
                .positiveText(R.string.save)
                .negativeText(R.string.update_cancel)
                .show();
    }


    public void onAdded(List<Track> result, String playlistName) {
        // When a single track comes back, the toast names it. When several come back, the FROM
        // argument takes the place of the track names.
        if (result.size() == 1)
            Toast.makeText(getActivity(), getString(R.string.added_to_playlist, result.get(0).getTitle().getName(), playlistName), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(getActivity(), getString(R.string.added_to_playlist_all, getArguments().getString(FROM), playlistName), Toast.LENGTH_LONG).show();

        // The server answer can arrive after the fragment has left its activity, so the back press
        // is sent only while the fragment is still added.
        if (isAdded())
            getActivity().onBackPressed();

    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlaylist(RealmPlaylist playlist) {
        // Passes the whole comma-separated id string from the arguments. The presenter drops
        // tracks that are already in the playlist.
        getPresenter().addPlaylistItems(playlist, getArguments().getString(ID));
    }

}
