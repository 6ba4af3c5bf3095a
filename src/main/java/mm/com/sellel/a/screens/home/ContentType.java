/*
 * Names the four row kinds; their ordinals serve as the adapter's view-type ids.
 */
package mm.com.sellel.a.screens.home;

public enum ContentType {
    TRACK,
    ALBUM,
    ARTIST,
    PLAYLIST
}
