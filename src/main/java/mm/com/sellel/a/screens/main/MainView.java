/*
 * Lists what the main screen's presenter can ask the view to do: play fetched tracks and show the
 * subscription or non-MPT dialogs.
 */
package mm.com.sellel.a.screens.main;

import java.util.List;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;

public interface MainView extends BindView {

  void playTracks(String id, List<Track> track);

  void showSubscribeDialog(PremiumDialog.Type type);

  void showNonMPTDialog();
}
