package mm.com.sellel.a.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

/** The track action sheet. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActionMenuJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** The sheet of a row of the playlist "Stand-in Hits" (t1, t3, t5). */
    private static Dialog sheet(Activity main, int row) throws Exception {
        RecyclerView rows = Ui.shown(main, PlaylistFragment.class).getView().findViewById(R.id.rv_items);
        Ui.tap(Ui.row(rows, row).findViewById(R.id.iv_more));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ActionMenu && sheet.isShowing());
        return sheet;
    }

    /**
     * A free user's sheet: the track's names, download greyed out; "go to artist" for a track of
     * two artists lists both (the entry itself does nothing until one is picked); one opens the
     * artist; "go to album" opens the album.
     */
    @Test
    public void sheetGoesToTheAlbumOrOneOfTheArtists() throws Exception {
        Activity main = Host.signInWithPhone("+959100000026");
        Host.openLink(main, "sellel://playlist/pl1");
        Dialog sheet = sheet(main, 2);
        View root = sheet.getWindow().getDecorView();
        Ui.waitText(root, "ညနေ ခေါင်းလောင်း");
        Ui.waitText(root, "ညနေ");
        assertFalse(sheet.findViewById(R.id.tv_download).isEnabled());
        sheet.findViewById(R.id.tv_goto_artist).performClick();
        assertTrue(sheet.isShowing());
        Ui.waitText(sheet.findViewById(R.id.listArtist), "ရန်ကုန် ဆိုင်း");
        Ui.tap(sheet.findViewById(R.id.listArtist), "သီရိ");
        assertFalse(sheet.isShowing());
        Ui.waitText(Ui.shown(main, ArtistFragment.class).getView(), "သီရိ");
        assertEquals("ar1", Ui.shown(main, ArtistFragment.class).getArguments().getString(ArtistFragment.TAG));

        main.onBackPressed();
        Dialog first = sheet(main, 0);
        assertEquals(0, ((android.view.ViewGroup) first.findViewById(R.id.listArtist)).getChildCount());
        Ui.tap(first.findViewById(R.id.tv_goto_album));
        Ui.waitText(Ui.shown(main, AlbumFragment.class).getView(), "2 tracks (Stand-in Records)");
    }

    /** On a paid plan the download entry can be tapped, and the album offers "download all". */
    @Test
    public void aPaidUserCanDownload() throws Exception {
        Activity main = Ui.signInPaid("+959100000126");
        assertFalse(UserManager.getInstance().isFreePlan());
        Host.openLink(main, "sellel://playlist/pl1");
        assertTrue(sheet(main, 1).findViewById(R.id.tv_download).isEnabled());
        assertEquals(View.VISIBLE, Ui.openLink(main, "sellel://album/al1", AlbumFragment.class).findViewById(R.id.btn_download_all).getVisibility());
    }
}
