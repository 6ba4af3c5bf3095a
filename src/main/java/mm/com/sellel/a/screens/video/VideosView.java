/*
 * Marker view interface for the videos screen, adding nothing to BindView.
 */
package mm.com.sellel.a.screens.video;

import mm.com.sellel.a.common.mvp.BindView;

public interface VideosView extends BindView {

}
