/*
 * Describes one row on the More screen: what it shows and what opens when it is tapped.
 */
package mm.com.sellel.a.screens.more.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface MoreItem {
    @DrawableRes int getIconResource();
    @StringRes int getFragmentNameResource();
    /**
     * May return null; MoreFragment treats null as the feedback action instead of starting an
     * activity.
     */
    Class<? extends Activity> getActivityClass();
    Bundle getBundle();
}
