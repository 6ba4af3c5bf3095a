package host;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mm.com.sellel.a.R;

/** What a person does on the main screen in the browse and search tests: look, tap, wait. */
public final class Taps {
    private Taps() {
    }

    /** The screen shown in the main screen's content area. */
    public static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    /** Waits until the content area shows a screen of this class; returns it, or fails. */
    public static <T extends Fragment> T await(Activity activity, Class<T> screen) throws InterruptedException {
        if (!Host.runUntil(() -> screen.isInstance(shown(activity)), 5000)) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", shown: " + shown(activity));
        }
        return screen.cast(shown(activity));
    }

    /** Waits until the view tree shows this text. */
    public static boolean awaitText(View root, String text) throws InterruptedException {
        return Host.runUntil(() -> withText(root, text) != null, 5000);
    }

    /** The first shown text view holding exactly this text, or null. */
    public static TextView withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    public static void tap(View root, String text) throws InterruptedException {
        if (!awaitText(root, text)) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + Host.visibleText(root));
        }
        View view = withText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps a view of the main screen by id. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
