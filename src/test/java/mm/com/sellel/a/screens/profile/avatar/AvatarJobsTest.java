/*
 * Robolectric tests cover the profile picture: the user opens Change picture, the picker is
 * answered with the bytes of IMAGE, and the upload must reach the host server and show on Edit
 * profile. openAvatar walks from the profile tab to the avatar screen, and pick taps Pick, checks
 * the picker intent and hands back a result, registering the image stream first when there is one.
 * The failure test runs a cancelled pick and then a pick refused by the server, and checks that
 * neither moves on, uploads or sets a picture URL.
 */
package mm.com.sellel.a.screens.profile.avatar;

import static mm.com.sellel.a.Ui.current;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.List;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment;
import mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment;
import standin.server.Store;

/** A picked image is uploaded as the profile picture and shown on Edit profile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AvatarJobsTest {

    /**
     * These bytes are served to the app as the picked image and are compared byte for byte with
     * the server's last upload.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 26, '\n', 1, 2, 3};

    @Before
    public void boot() throws Exception {
        Ui.bootWithStorage();
    }

    @Test
    public void pickedImageIsUploadedAndShownOnEditProfile() throws Exception {
        Activity main = Host.signInWithPhone("+959300000601");
        openAvatar(main);
        pick(main, Activity.RESULT_OK, "content://media/external/images/media/7");

        // A successful upload moves on to Edit profile, waited for up to 5 s.
        assertTrue(Host.runUntil(() -> current(main) instanceof EditProfileFragment, 5000));
        String url = Ui.account().profilePictureURL;
        // The account's new picture URL points under the server's uploads path, and the signed-in
        // user carries the same URL.
        assertTrue(url.startsWith(Host.server().baseUrl() + "/uploads/"));
        assertEquals(url, UserManager.getInstance().getUser().imageUrl);
        List<Store.Upload> uploads = Host.server().store().uploads();
        // The latest upload in the store is the one this test made, so it is the last in the list.
        assertArrayEquals(IMAGE, uploads.get(uploads.size() - 1).bytes);
        // the picture Glide loads on Edit profile is the new one
        Object request = current(main).getView().findViewById(R.id.iv_avatar).getTag();
        assertEquals(url, ReflectionHelpers.getField(request, "model"));
    }

    @Test
    public void cancelledPickOrFailedUploadKeepsThePicture() throws Exception {
        Activity main = Host.signInWithPhone("+959300000602");
        // The upload count is taken before any pick, so the end of the test can show that nothing
        // was added.
        int uploads = Host.server().store().uploads().size();
        openAvatar(main);

        // A cancelled pick sends no image and the avatar screen stays current.
        pick(main, Activity.RESULT_CANCELED, null);
        assertTrue(current(main) instanceof AvatarFragment);

        // With the tokens expired, the next upload is refused by the server.
        Host.server().store().expireTokens(UserManager.getInstance().getUser().memberId);
        pick(main, Activity.RESULT_OK, "content://media/external/images/media/8");
        // The condition never holds, so this only lets 1 s pass for the refused upload to finish
        // before the checks.
        Host.runUntil(() -> false, 1000);
        assertTrue(current(main) instanceof AvatarFragment);
        assertEquals(uploads, Host.server().store().uploads().size());
        // The account had no picture to begin with, so after a failed upload the user's imageUrl
        // is still null.
        assertEquals(null, UserManager.getInstance().getUser().imageUrl);
    }

    /** Profile tab, its toolbar avatar (Edit profile), then Change picture. */
    private static void openAvatar(Activity main) {
        // Each click is followed by running pending fragment transactions and idling the main
        // looper, so the next view in the walk exists before it is clicked.
        for (int id : new int[]{R.id.tab_profile, R.id.toolbar_image, R.id.layout_change_picture}) {
            main.findViewById(id).performClick();
            main.getFragmentManager().executePendingTransactions();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(current(main) instanceof AvatarFragment);
    }

    /** The user taps Pick and the phone's picker answers with the image at uri (null: nothing). */
    private static void pick(Activity main, int result, String uri) {
        current(main).getView().findViewById(R.id.btn_pick_image).performClick();
        // Takes the next intent started for a result, which must be the picker; the same intent is
        // used to deliver the answer.
        Intent picker = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent data = new Intent();
        if (uri != null) {
            // The stream is registered before the result is delivered, so the app can read IMAGE
            // when it opens the returned Uri.
            Shadows.shadowOf(main.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(IMAGE));
            data.setData(Uri.parse(uri));
        }
        // When uri is null the result carries an empty intent with no data.
        Shadows.shadowOf(main).receiveResult(picker, result, data);
    }
}
