package host;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The phone's download manager at work on the app's downloads (Robolectric only queues them): it
 * fetches each pending download to its destination, or fails it, then tells the app as the system
 * does, with ACTION_DOWNLOAD_COMPLETE and the download's id.
 */
public final class Downloads {

    private Downloads() {
    }

    /** A phone's download ids start at 1 (Robolectric's at 0, which the app keeps for "no download"). */
    @Implements(DownloadManager.class)
    public static class Manager extends ShadowDownloadManager {
        @Resetter
        public static void reset() {
            ShadowDownloadManager.reset();
        }

        @Override
        @Implementation
        protected long enqueue(DownloadManager.Request request) {
            synchronized (ShadowDownloadManager.class) {
                if (ReflectionHelpers.<Long>getStaticField(ShadowDownloadManager.class, "queueCounter") < 0) {
                    ReflectionHelpers.setStaticField(ShadowDownloadManager.class, "queueCounter", 0L);
                }
                return super.enqueue(request);
            }
        }
    }

    /** The downloads the app has queued and that have not ended, oldest first. */
    public static List<Long> pending() {
        Map<Long, DownloadManager.Request> requests = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, DownloadManager.Request> request : requests.entrySet()) {
            int status = Shadows.shadowOf(request.getValue()).getStatus();
            if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                ids.add(request.getKey());
            }
        }
        return ids;
    }

    /** Fetches every pending download to its destination and reports each as successful. */
    public static List<Long> complete() throws IOException {
        List<Long> ids = pending();
        for (long id : ids) {
            ShadowDownloadManager.ShadowRequest request = Shadows.shadowOf(manager().getRequest(id));
            File destination = new File(request.getDestination().getPath());
            destination.getParentFile().mkdirs();
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            end(id, DownloadManager.STATUS_SUCCESSFUL);
        }
        return ids;
    }

    /** Reports every pending download as failed (say, the connection was lost). */
    public static List<Long> fail() {
        List<Long> ids = pending();
        for (long id : ids) {
            end(id, DownloadManager.STATUS_FAILED);
        }
        return ids;
    }

    private static void end(long id, int status) {
        Shadows.shadowOf(manager().getRequest(id)).setStatus(status);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    private static ShadowDownloadManager manager() {
        Application app = RuntimeEnvironment.getApplication();
        return Shadows.shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }
}
