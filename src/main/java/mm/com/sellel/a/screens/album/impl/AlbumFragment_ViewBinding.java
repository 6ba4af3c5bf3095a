/*
 * Connects an AlbumFragment to its inflated layout. The constructor looks up each required view
 * under the source view, stores it on the fragment's fields, and hooks four buttons to fragment
 * methods through debouncing click listeners. It keeps its own references to those four buttons so
 * that unbind can later detach their listeners, and unbind then nulls every view field it set on
 * the fragment. Each binding supports one bind and one unbind; a second unbind throws.
 */
package mm.com.sellel.a.screens.album.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.sellel.a.R;

public class AlbumFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here marks the bindings as already released.
     */
    private AlbumFragment target;

    /**
     * These are held here, not only on the fragment, because the share and add-all buttons have no
     * fragment field, and unbind needs every button to remove its listener.
     */
    private View btnFollowView;
    private View btnDownloadAllView;
    private View btnShareView;
    private View btnAddAllView;

    public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout, and the quoted text names the
        // field in that error. viewHeader is kept as a plain View with no cast.
        target.viewHeader = Utils.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onFollow'");
        target.btnFollow = view;
        btnFollowView = view;
        // With a debounced listener, a repeat click before the main thread gets back to its queue
        // is ignored, so a quick double tap calls onFollow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollow();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_download_all, "field 'btnDownloadAll' and method 'onDownloadAll'");
        target.btnDownloadAll = view;
        btnDownloadAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownloadAll();
            }
        });

        // This button is bound for its click only; the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareAlbum'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareAlbum();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_all, "method 'onAddAll'");
        btnAddAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddAll();
            }
        });
    }

    @Override
    public void unbind() {
        AlbumFragment target = this.target;
        // target is read and nulled before anything else, so a second call stops here instead of
        // reaching the already-nulled button fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHeader = null;
        target.ivCover = null;
        target.tvName = null;
        target.tvArtist = null;
        target.tvCount = null;
        target.recyclerView = null;
        target.btnFollow = null;
        target.btnDownloadAll = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // the fragment.
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
        btnDownloadAllView.setOnClickListener(null);
        btnDownloadAllView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnAddAllView.setOnClickListener(null);
        btnAddAllView = null;
    }
}
