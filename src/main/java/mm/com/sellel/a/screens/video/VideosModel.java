/*
 * Empty contract for the videos screen's model; it declares no methods.
 */
package mm.com.sellel.a.screens.video;

public interface VideosModel {
}
