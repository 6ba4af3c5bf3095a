package mm.com.sellel.a.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobsTest {

    @Before
    public void boot() throws Exception {
        Host.newProcess();
        // storage was allowed earlier, so Main asks for no permission
        Shadows.shadowOf(Host.boot()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void phoneSignInSignsUpANewAccountAndOpensMain() throws Exception {
        Activity main = Host.signInWithPhone("+959123456789");
        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(UserManager.getInstance().getUser());
        assertNotNull(Host.server().store().findAccount("MSISDN", "959123456789"));
    }
}
