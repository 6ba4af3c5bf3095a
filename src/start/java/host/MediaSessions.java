/*
 * Carries media-session traffic between sessions and controllers inside the test process through
 * three Robolectric shadows, taking the place of the system media service. A session is listed
 * once it gets its first non-null callback and unlisted on release; a controller is listed on its
 * first registerCallback. Session.of matches a controller to the latest listed session with an
 * equal token. Through that match, setMetadata, setQueue and setExtras are posted to the listening
 * controllers' callbacks, and transport controls and media-button keys are handed by dispatch to
 * the session's dispatch methods. When a session registers under a new Application, the sessions
 * and controllers of earlier Applications are unlisted and their activities or services destroyed.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's media-session service (system_server's part, which Robolectric leaves out): a
 * session's metadata, queue and extras reach the controllers of its token, with their callbacks;
 * a controller's transport controls and media-button keys reach the session's callback. Named in
 * robolectric.properties.
 */
public final class MediaSessions {

    private MediaSessions() {
    }

    /** The session side: what the session publishes is kept for its controllers. */
    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        /**
         * Live sessions in registration order; of() searches from the end, so the newest session
         * with a token wins, and copy-on-write lets endEarlierApps remove entries while iterating.
         */
        private static final List<MediaSession> sessions = new CopyOnWriteArrayList<>();

        @RealObject
        private MediaSession session;
        /** The app (of the test) the session was made in. */
        private Application app;
        /**
         * The values last set, read back by the Controller getters; each is null until its setter
         * runs.
         */
        private MediaMetadata metadata;
        private List<MediaSession.QueueItem> queue;
        private Bundle extras;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            // Registration happens once per session: after app is set, later setCallback calls,
            // including a null one, neither re-add the session nor run the cleanup again, and the
            // cleanup runs before this session joins the list.
            if (callback != null && app == null) {
                app = RuntimeEnvironment.getApplication();
                endEarlierApps();
                sessions.add(session);
            }
            // The platform setCallback still runs directly, so the session keeps its own callback
            // that the reflective dispatch calls reach.
            reflector(SessionReflector.class, session).setCallback(callback, handler);
        }

        @Implementation
        protected void release() {
            // Unlisted before the real release, so of() stops finding it; its controllers then
            // read null and receive no further messages.
            sessions.remove(session);
            reflector(SessionReflector.class, session).release();
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            publish("MSG_UPDATE_METADATA", metadata);
        }

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> queue) {
            // A copy, so later edits to the caller's list do not change what getQueue returns; the
            // ParceledListSlice sent to callbacks is built from this copy.
            this.queue = queue == null ? null : new ArrayList<>(queue);
            // Controllers take the queue as a ParceledListSlice, as the service sends it.
            publish("MSG_UPDATE_QUEUE", queue == null ? null : ReflectionHelpers.callConstructor(
                    ReflectionHelpers.loadClass(MediaSession.class.getClassLoader(), "android.content.pm.ParceledListSlice"),
                    ClassParameter.from(List.class, this.queue)));
        }

        @Implementation
        protected void setExtras(Bundle extras) {
            this.extras = extras;
            publish("MSG_UPDATE_EXTRAS", extras);
        }

        private void publish(String message, Object value) {
            // Reads the int constant named by message from MediaController, e.g. MSG_UPDATE_QUEUE,
            // and posts it with the value and a null Bundle.
            int what = ReflectionHelpers.getStaticField(MediaController.class, message);
            for (MediaController controller : Controller.listening) {
                // Skips controllers of other tokens and also those whose token now resolves to a
                // newer session with an equal token.
                if (of(controller) == session) {
                    ReflectionHelpers.callInstanceMethod(MediaController.class, controller, "postMessage",
                            ClassParameter.from(int.class, what), ClassParameter.from(Object.class, value),
                            ClassParameter.from(Bundle.class, null));
                }
            }
        }

        /**
         * A new app's session: the app of an earlier test has ended, as its process would, with the
         * screens that followed its session and its playback service (their timers stop posting).
         */
        private static void endEarlierApps() {
            // First pass: controllers registered under another Application are unlisted, and an
            // Activity they were made with is destroyed unless it already is.
            for (MediaController old : Controller.listening) {
                if (!ofThisApp(old)) {
                    Controller.listening.remove(old);
                    // mContext is read reflectively, since the owning context is not exposed
                    // publicly.
                    Object owner = ReflectionHelpers.getField(old, "mContext");
                    if (owner instanceof Activity && !((Activity) owner).isDestroyed()) {
                        end(() -> ShadowInstrumentation.getInstrumentation().callActivityOnDestroy((Activity) owner));
                    }
                }
            }
            // Second pass: sessions of another Application are unlisted, and a Service they were
            // made with gets onDestroy.
            for (MediaSession old : sessions) {
                if (!ofThisApp(old)) {
                    sessions.remove(old);
                    Object owner = ReflectionHelpers.getField(old, "mContext");
                    if (owner instanceof Service) {
                        end(((Service) owner)::onDestroy);
                    }
                }
            }
        }

        /**
         * A RuntimeException from one teardown is swallowed, so the remaining cleanup and the new
         * session's registration still go ahead.
         */
        private static void end(Runnable ending) {
            try {
                ending.run();
            } catch (RuntimeException e) {
                // it belonged to the ended app
            }
        }

        private static boolean ofThisApp(MediaSession session) {
            // Identity comparison with the current Application, so an entry registered under an
            // earlier Application instance compares unequal.
            return ((Session) Shadow.extract(session)).app == RuntimeEnvironment.getApplication();
        }

        private static boolean ofThisApp(MediaController controller) {
            return ((Controller) Shadow.extract(controller)).app == RuntimeEnvironment.getApplication();
        }

        /** The latest live session of the controller's token. */
        static MediaSession of(MediaController controller) {
            // Walks backwards, so of two listed sessions with equal tokens the later one is
            // returned; null when none matches, e.g. after release.
            for (int i = sessions.size() - 1; i >= 0; i--) {
                if (sessions.get(i).getSessionToken().equals(controller.getSessionToken())) {
                    return sessions.get(i);
                }
            }
            return null;
        }

        static Session shadow(MediaController controller) {
            MediaSession session = of(controller);
            // Null when no listed session matches, which each Controller getter turns into a null
            // result.
            return session == null ? null : Shadow.extract(session);
        }

        /** Hands a controller's command to the session's callback, as the service does. */
        static void dispatch(MediaController controller, String method, ClassParameter<?>... args) {
            MediaSession session = of(controller);
            // Without a matching session the command is dropped silently.
            if (session != null) {
                // Prepends a RemoteUserInfo for the caller (package name, or "android" when it has
                // none, plus this process's pid and uid) to the command's own arguments; e.g.
                // seekTo(5000) becomes dispatchSeekTo(info, 5000L).
                ClassParameter<?>[] all = new ClassParameter<?>[args.length + 1];
                all[0] = ClassParameter.from(MediaSessionManager.RemoteUserInfo.class,
                        new MediaSessionManager.RemoteUserInfo(controller.getPackageName() == null
                                ? "android" : controller.getPackageName(), Process.myPid(), Process.myUid()));
                System.arraycopy(args, 0, all, 1, args.length);
                ReflectionHelpers.callInstanceMethod(MediaSession.class, session, method, all);
            }
        }
    }

    /** The controller side: reads the session's state and hears its changes. */
    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        /**
         * Controllers that have registered a callback, each added once and tagged with its
         * Application; publish posts to them and endEarlierApps prunes them, while
         * unregisterCallback leaves the entry in place.
         */
        static final List<MediaController> listening = new CopyOnWriteArrayList<>();

        @RealObject
        private MediaController controller;
        private Application app;

        @Implementation
        protected MediaMetadata getMetadata() {
            // Answers from what the matching session last set, not from the platform controller;
            // null when no live session matches.
            Session session = Session.shadow(controller);
            return session == null ? null : session.metadata;
        }

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            Session session = Session.shadow(controller);
            return session == null ? null : session.queue;
        }

        @Implementation
        protected Bundle getExtras() {
            Session session = Session.shadow(controller);
            return session == null ? null : session.extras;
        }

        @Override
        @Implementation
        protected void registerCallback(MediaController.Callback callback, Handler handler) {
            // Both the shadow's own bookkeeping and the platform registration run, so the callback
            // is both tracked and able to receive the messages publish posts.
            super.registerCallback(callback, handler);
            reflector(ControllerReflector.class, controller).registerCallback(callback, handler);
            // Listed only once, under the Application current at first registration.
            if (app == null) {
                app = RuntimeEnvironment.getApplication();
                listening.add(controller);
            }
        }

        @Override
        @Implementation
        protected void unregisterCallback(MediaController.Callback callback) {
            super.unregisterCallback(callback);
            reflector(ControllerReflector.class, controller).unregisterCallback(callback);
        }

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
            // The key goes inside an ACTION_MEDIA_BUTTON intent for the session's
            // dispatchMediaButton; true is returned even when no session matched.
            Session.dispatch(controller, "dispatchMediaButton", ClassParameter.from(Intent.class,
                    new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent)));
            return true;
        }
    }

    /** A controller's transport controls, handed to its session. */
    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        private MediaController.TransportControls controls;

        private MediaController controller() {
            // TransportControls is an inner class, and this$0 is its implicit reference to the
            // owning MediaController.
            return ReflectionHelpers.getField(controls, "this$0");
        }

        @Implementation
        protected void play() {
            Session.dispatch(controller(), "dispatchPlay");
        }

        @Implementation
        protected void pause() {
            Session.dispatch(controller(), "dispatchPause");
        }

        @Implementation
        protected void stop() {
            Session.dispatch(controller(), "dispatchStop");
        }

        @Implementation
        protected void skipToNext() {
            Session.dispatch(controller(), "dispatchNext");
        }

        @Implementation
        protected void skipToPrevious() {
            Session.dispatch(controller(), "dispatchPrevious");
        }

        @Implementation
        protected void skipToQueueItem(long id) {
            // long.class keeps the primitive parameter type, so the reflective lookup finds
            // dispatchSkipToItem(RemoteUserInfo, long).
            Session.dispatch(controller(), "dispatchSkipToItem", ClassParameter.from(long.class, id));
        }

        @Implementation
        protected void seekTo(long position) {
            Session.dispatch(controller(), "dispatchSeekTo", ClassParameter.from(long.class, position));
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            Session.dispatch(controller(), "dispatchCustomAction", ClassParameter.from(String.class, action),
                    ClassParameter.from(Bundle.class, args));
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);

        @Direct
        void release();
    }

    @ForType(MediaController.class)
    interface ControllerReflector {
        @Direct
        void registerCallback(MediaController.Callback callback, Handler handler);

        @Direct
        void unregisterCallback(MediaController.Callback callback);
    }
}
