/*
 * Click callbacks for followed items, split by content type, each receiving the clicked item's id.
 */
package mm.com.sellel.a.screens.profile.impl;

public interface FollowItemListener {
    void onAlbum(String id);
    void onArtist(String id);
    void onPlaylist(String id);
}
