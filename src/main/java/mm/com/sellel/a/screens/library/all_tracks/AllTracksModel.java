/*
 * Model contract for the all-tracks screen; it declares no methods.
 */
package mm.com.sellel.a.screens.library.all_tracks;

public interface AllTracksModel {
}
