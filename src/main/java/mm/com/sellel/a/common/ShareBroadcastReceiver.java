/*
 * Turns a share broadcast into an analytics event. It reads the content type and item details from
 * the intent extras and works out which app handled the share. It then logs these through
 * EventLogger together with the current connectivity. getSharingMethod and getNetworkState supply
 * only the last two arguments of whichever log call the content type selects.
 */
package mm.com.sellel.a.common;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import mm.com.sellel.a.App;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.screens.home.ContentType;

public class ShareBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras there is neither a content type nor a chosen component, so the broadcast
        // is ignored.
        if(intent.getExtras() == null) return;
        String sharingMethod = getSharingMethod(intent);
        // Enum.valueOf throws when the extra is missing or is not exactly a constant name, e.g.
        // "track" fails where "TRACK" works.
        ContentType contentType = ContentType.valueOf(intent.getStringExtra("content_type"));
        // Content types other than these four are not logged.
        switch (contentType){
            case TRACK:
                EventLogger.getInstance().logShareTrack(
                        intent.getStringExtra("track_name"),
                        intent.getStringExtra("album_name"),
                        intent.getStringExtra("artist_name"),
                        intent.getStringExtra("id"),
                        sharingMethod,
                        getNetworkState()
                        );
                break;
            case ALBUM:
                EventLogger.getInstance().logShareAlbum(
                        intent.getStringExtra("album_name"),
                        intent.getStringExtra("artist_name"),
                        intent.getStringExtra("id"),
                        sharingMethod,
                        getNetworkState()
                );
                break;
            case ARTIST:
                EventLogger.getInstance().logShareArtist(
                        intent.getStringExtra("artist_name"),
                        intent.getStringExtra("id"),
                        sharingMethod,
                        getNetworkState()
                );
                break;
            case PLAYLIST:
                EventLogger.getInstance().logSharePlaylist(
                        intent.getStringExtra("playlist_name"),
                        intent.getStringExtra("id"),
                        sharingMethod,
                        getNetworkState()
                );
                break;

        }

    }

    private String getSharingMethod(Intent intent) {
        // Uses the first ComponentName value among the extras, whatever its key; with several, the
        // one chosen depends on the bundle's key order, and with none the result is the empty
        // string.
        for(String s : intent.getExtras().keySet()){
            Object object = intent.getExtras().get(s);
            if(object != null && object instanceof ComponentName){
                ComponentName name = (ComponentName) intent.getExtras().get(s);
                if(name != null){
                    return name.getPackageName();
                }
            }
        }

        return "";
    }

    private NetworkState getNetworkState() {
        // Connectivity is read fresh when the event is logged rather than taken from an earlier
        // NetworkState event.
        return new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext()));
    }
}
