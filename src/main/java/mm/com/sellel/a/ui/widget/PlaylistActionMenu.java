/*
 * Shows a bottom sheet of playlist actions: rename, edit tracks, remove, share and remove all
 * tracks. Each tap forwards to an optional ActionMenuListener and then closes the sheet. The
 * remove action is the exception: it closes the sheet only when a listener is set.
 */
package mm.com.sellel.a.ui.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import mm.com.sellel.a.R;

public class PlaylistActionMenu extends BottomSheetDialog {

    private ActionMenuListener actionMenuListener;

    public PlaylistActionMenu(Context context) {
        super(context);
        setContentView();
    }

    public PlaylistActionMenu(Context context, int theme) {
        super(context, theme);
        setContentView();
    }

    /**
     * Inflates the layout, installs it, and then binds it, so the click handlers below are
     * attached to this layout's views.
     */
    private void setContentView() {
        // Inflates a custom view
        View view = getLayoutInflater().inflate(R.layout.view_playlist_action_menu, null);
        super.setContentView(view);

        // Binds view
        ButterKnife.bind(this, view);
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public PlaylistActionMenu setActionMenuListener(ActionMenuListener actionMenuListener) {
        this.actionMenuListener = actionMenuListener;
        return this;
    }

    @OnClick(R.id.tv_rename)
    public void onRename() {
        if (actionMenuListener != null) {
            actionMenuListener.onRename();
        }
        dismiss();
    }

    @OnClick(R.id.tv_edit_tracks)
    public void onEdit() {
        if (actionMenuListener != null) {
            actionMenuListener.onEdit();
        }
        dismiss();
    }

    @OnClick(R.id.tv_remove)
    public void onRemove() {
        // Unlike the other handlers, this one dismisses only when a listener handled the tap. With
        // no listener, the sheet stays open.
        if (actionMenuListener != null) {
            actionMenuListener.onRemove();
            dismiss();
        }
    }

    @OnClick(R.id.tv_share)
    public void onShare() {
        if (actionMenuListener != null) {
            actionMenuListener.onPlaylistShare();
        }
        dismiss();
    }
    @OnClick(R.id.tv_remove_all_tracks)
    public void onRemoveAllTracks(){
        if(actionMenuListener != null){
            actionMenuListener.onRemoveAllTracks();
        }
        dismiss();
    }

    public interface ActionMenuListener {
        void onRename();

        void onEdit();

        void onRemove();

        void onPlaylistShare();

        void onRemoveAllTracks();
    }
}
