/*
 * Receives a tapped row's target activity class and its extras bundle.
 */
package mm.com.sellel.a.screens.more.common;

import android.app.Activity;
import android.os.Bundle;

public interface MoreItemClickListener {
    void onItemClick(Class<? extends Activity> cActivity, Bundle bundle);
}
