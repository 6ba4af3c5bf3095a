/*
 * Enum of the six More rows, in the order MoreFragment lists them. Each constant supplies its own
 * icon, label, target activity and extras. FAQ, Terms and Privacy all open LinkActivity with a
 * label id and a URL taken from Links. Settings and About open their own activities with empty
 * bundles. SendFeedback returns no activity so that the fragment shows the feedback sheet instead.
 */
package mm.com.sellel.a.screens.more.common;

import android.app.Activity;
import android.os.Bundle;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.more.about.AboutActivity;
import mm.com.sellel.a.screens.more.link.LinkActivity;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;

public enum MoreItemImpl implements MoreItem {

    /**
     * The three link rows differ only in their icon, their label and which Links getter they call.
     */
    FAQ {
        @Override
        public int getIconResource() {
            return R.drawable.ic_faq;
        }

        @Override
        public int getFragmentNameResource() {
            return R.string.more_faq;
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return LinkActivity.class;
        }

        @Override
        public Bundle getBundle() {
            // A new bundle is built on every call, so the URL comes from Links at tap time. The
            // label id is stored under "LinkActivity.Name" and the URL under "LinkActivity.Link".
            Bundle bundle = new Bundle();
            bundle.putInt("LinkActivity.Name", R.string.more_faq);
            bundle.putString("LinkActivity.Link", Links.getFAQ());
            return bundle;
        }
    },
    Terms {
        @Override
        public int getIconResource() {
            return R.drawable.ic_terms;
        }

        @Override
        public int getFragmentNameResource() {
            return R.string.more_terms;
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return LinkActivity.class;
        }

        @Override
        public Bundle getBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt("LinkActivity.Name", R.string.more_terms);
            bundle.putString("LinkActivity.Link", Links.getTerms());
            return bundle;
        }
    },
    Privacy {
        @Override
        public int getIconResource() {
            return R.drawable.ic_privacy;
        }

        @Override
        public int getFragmentNameResource() {
            return R.string.more_privacy;
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return LinkActivity.class;
        }

        @Override
        public Bundle getBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt("LinkActivity.Name", R.string.more_privacy);
            bundle.putString("LinkActivity.Link", Links.getLinkPrivacy());
            return bundle;
        }
    },
    Settings {
        @Override
        public int getIconResource() {
            return R.drawable.ic_settings;
        }

        @Override
        public int getFragmentNameResource() {
            return R.string.more_settings;
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return PrefActivity.class;
        }

        @Override
        public Bundle getBundle() {
            // An empty bundle is returned rather than null because MoreFragment.makeAction passes
            // it straight to Intent.putExtras.
            return new Bundle();
        }
    },
    SendFeedback {
        @Override
        public int getIconResource() {
            return R.drawable.ic_feedback;
        }

        @Override
        public int getFragmentNameResource() {
            return R.string.more_send_feedback;
        }

        // The null here is what routes this row to MoreFragment.sendFeedback.
        @Override
        public Class<? extends Activity> getActivityClass() {
            return null;
        }

        @Override
        public Bundle getBundle() {
            return new Bundle();
        }
    },
    /**
     * Last constant, so it is the last row in the list.
     */
    About {
        @Override
        public int getIconResource() {
            return R.drawable.ic_about;
        }

        @Override
        public int getFragmentNameResource() {
            return R.string.more_about;
        }

        @Override
        public Class<? extends Activity> getActivityClass() {
            return AboutActivity.class;
        }

        @Override
        public Bundle getBundle() {
            return new Bundle();
        }
    };

}
