/*
 * View contract for the recently played screen; it adds nothing to BindView.
 */
package mm.com.sellel.a.screens.library.recently_played;

import mm.com.sellel.a.common.mvp.BindView;

public interface RecentlyPlayedView extends BindView
{
}
