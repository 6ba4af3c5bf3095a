/*
 * Robolectric tests of the editor for an own playlist's tracks, checked in the editor's adapter,
 * the server's store and Realm. editTracks opens the editor through the more menu's dialog.
 * gesture feeds a full touch sequence to the RecyclerView to drag or swipe a row. items reads the
 * playlist's comma-separated items from Realm. Saves are checked in the store at once, but in
 * Realm only after waiting up to three seconds.
 */
package mm.com.sellel.a.screens.library.edit_tracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Host;
import io.realm.Realm;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

/** Editing an own playlist's tracks, saved to the server and the phone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditTracksJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    private static RecyclerView editTracks(Activity main) throws Exception {
        Ui.menu(main, R.id.action_more);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_tracks));
        RecyclerView rows = Ui.shown(main, EditTracksFragment.class).getView().findViewById(R.id.rv_items);
        // Its result is unused; the call only makes sure the list has a first row before callers
        // read it.
        Ui.row(rows, 0);
        return rows;
    }

    /** A finger on the list: down at (x, y) of the view, moved by (dx, dy) in steps, then up. */
    private static void gesture(RecyclerView list, View at, float dx, float dy) {
        int[] l = new int[2];
        int[] v = new int[2];
        list.getLocationInWindow(l);
        at.getLocationInWindow(v);
        // The centre of the target view in the list's coordinates: window positions subtracted,
        // plus half the size. Example: list at window y 100, view at y 160 with height 40, gives y
        // = 60 + 20 = 80.
        float x = v[0] - l[0] + at.getWidth() / 2f;
        float y = v[1] - l[1] + at.getHeight() / 2f;
        // Every event of the gesture shares this down time, as one touch sequence.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each one tenth further along, with 16 ms of idling between them. For example,
        // at i = 5 the finger is halfway, at x + dx/2.
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // One second of idling after the finger lifts lets the drag or swipe finish before ids are
        // read.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static String items(String id) {
        return Realm.getDefaultInstance().where(RealmPlaylist.class).equalTo("playlistID", id).findFirst().getItems();
    }

    /** The first track dragged below the second, the last one swiped away, then "done". */
    @Test
    public void reorderedAndRemovedTracksAreSaved() throws Exception {
        Activity main = Host.signInWithPhone("+959100000023");
        String id = Ui.openOwnPlaylist(main, "Edit me", "t1,t3,t5,t6");
        RecyclerView rows = editTracks(main);
        assertEquals(4, rows.getAdapter().getItemCount());
        View first = Ui.row(rows, 0);
        // Dragging the handle down 1.2 row heights puts the first track below the second: t1,t3
        // becomes t3,t1.
        gesture(rows, first.findViewById(R.id.drag_handle), 0, first.getHeight() * 1.2f);
        assertEquals("t3,t1,t5,t6", ((EditTracksAdapter) rows.getAdapter()).getIds());
        // A horizontal swipe over 90% of the width on the fourth row removes t6.
        gesture(rows, Ui.row(rows, 3).findViewById(R.id.tv_name), rows.getWidth() * 0.9f, 0);
        assertEquals("t3,t1,t5", ((EditTracksAdapter) rows.getAdapter()).getIds());

        Ui.menu(main, R.id.action_done);
        Ui.waitText(Ui.shown(main, PlaylistFragment.class).getView(), "Edit me");
        assertEquals("t3,t1,t5", Host.server().store().playlist(id).items);
        assertTrue(Host.runUntil(() -> "t3,t1,t5".equals(items(id)), 3000));
    }

    /** "Remove all" empties the playlist on both sides; once another phone has removed the playlist, a save is refused with the server's answer and the editor stays. */
    @Test
    public void removeAllEmptiesItAndARefusedSaveKeepsTheEditor() throws Exception {
        Activity main = Host.signInWithPhone("+959100000123");
        String id = Ui.openOwnPlaylist(main, "Empty me", "t2,t4");
        editTracks(main);
        // "Remove all" and then "done" saves an empty items string, "" on both sides.
        Ui.menu(main, R.id.action_remove_all);
        Ui.menu(main, R.id.action_done);
        Ui.waitText(Ui.shown(main, PlaylistFragment.class).getView(), "0 tracks");
        assertEquals("", Host.server().store().playlist(id).items);
        assertTrue(Host.runUntil(() -> "".equals(items(id)), 3000));

        // The playlist is removed by another phone while this one still shows it. Editing again
        // and pressing done then gets the server's 404.
        Ui.otherPhone("/OTT_API/removePlaylist.php?playlistID=" + id, null);
        Ui.menu(main, R.id.action_more);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_tracks));
        Ui.shown(main, EditTracksFragment.class);
        Ui.menu(main, R.id.action_done);
        // Waits for a toast that starts with "404" before checking its full text.
        Host.runUntil(() -> Ui.toast() != null && Ui.toast().startsWith("404"), 3000);
        assertEquals("404 No such playlist: " + id, Ui.toast());
        Ui.shown(main, EditTracksFragment.class);
    }
}
