/*
 * Fragment that lists the user's playlists inside the library screen. It builds the adapter from
 * the presenter's data in onCreateView, so the presenter must be injected before the view is
 * created. EventBus subscribers react to two events: a create request opens a name dialog when
 * online and shows an error when offline, and a finished sync refreshes the whole list. A tapped
 * row asks the parent LibraryFragment to open that playlist.
 */
package mm.com.sellel.a.screens.library.playlists.impl;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventCreatePlaylist;
import mm.com.sellel.a.common.events.EventFinishSync;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.library.playlists.PlaylistsPresenter;
import mm.com.sellel.a.screens.library.playlists.PlaylistsView;
import mm.com.sellel.a.screens.library.playlists.RealmPlaylistsAdapter;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

import org.greenrobot.eventbus.Subscribe;

public class LibraryPlaylistsFragment
        extends PresenterFragment<PlaylistsPresenter, PlaylistsView>
        implements PlaylistsView, RealmPlaylistsAdapter.Listener {

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;
    private RealmPlaylistsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_playlists, null);
        // Binding has to come before initRecyclerView, which uses the bound recyclerView field.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    protected PlaylistsView getBindView() {
        return this;
    }

    private void initRecyclerView() {
        // The adapter receives the collection from getPresenter().getData() and listens back
        // through this fragment.
        adapter = new RealmPlaylistsAdapter(getPresenter().getData(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onCreatePlaylist(EventCreatePlaylist event) {
        // Creating a playlist needs the network, so offline mode stops before any dialog opens.
        if (!PreferencesController.getInstance().isOfflineMode()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.new_playlist)
                    .content(R.string.enter_name)
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                    .input(R.string.name, 0, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // The name is passed exactly as typed, with no trimming.
                            getPresenter().onCreatePlaylist(input.toString());
                        }
                    })
                    .inputRange(3, 50)
                    .positiveText(R.string.save)
                    .negativeText(R.string.update_cancel)
                    .show();
        } else {
            // The offline notice uses the same toast path as presenter errors.
            showError(getString(R.string.only_available_online));
        }
    }

    @Override
    public void showError(String message) {
        // A short toast is the only way errors are shown on this screen.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The parent fragment must be a LibraryFragment, or the cast throws ClassCastException. The
     * playlist opens as a local playlist by its id.
     */
    @Override
    public void onPlaylist(RealmPlaylist playlist) {
        ((LibraryFragment) getParentFragment()).openFragment(PlaylistFragment.newInstance(playlist.getPlaylistID(), PlaylistType.LOCAL), "PlaylistFragment");
    }

    @Subscribe
    public void onFinishSync(EventFinishSync event) {
        // After a sync the whole list is redrawn rather than single rows.
        adapter.notifyDataSetChanged();
    }

}
