/*
 * Ships the stored log journal to the server: sendLogs reads it from the database repository,
 * appends a closing marker, writes it to a .log file on external storage, gzips it, and passes the
 * .gz path to the network repository. Both files are deleted when the callback fires, and the
 * journal is cleared only on a true result. initialize must run before getInstance.
 */
package mm.com.sellel.a.logging;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.model.realm.RealmLogJournal;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public class LogSender {

    private static LogSender instance;
    private NetworkRepository networkRepository;
    private static final String LOG_SENDER = "LOG_SENDER";

    private NetworkState lastNetworkState;
    private DatabaseRepository databaseRepository;
    private SimpleDateFormat fileNameDateFormat = new SimpleDateFormat("yyMMdd", Locale.ENGLISH);
    private SimpleDateFormat logCloseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);

    private LogSender(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    /**
     * Throws NullPointerException with this message until initialize has run.
     */
    public static LogSender getInstance() {
        return Objects.requireNonNull(instance, "You must initialize instance before using");
    }

    public static void initialize(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        instance = new LogSender(networkRepository, databaseRepository);
    }

    public void sendLogs(final Context context) {

        // No network or no journal ends the call before any file is written.
        RealmLogJournal logJournal = databaseRepository.getLogJournal();
        // 0 means no connectivity
        if (NetworkState.getConnectivityStatus(context) == 0 || logJournal == null) {
            return;
        }
        String logContent = logJournal.toString();
        logContent = getClosedLogMessage(logContent);

        final String filePath = generateLogFile(logContent);
        // Empty means writing or gzipping failed, so nothing is uploaded.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }

        networkRepository.sendLogs(filePath, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                removeFiles(context, filePath);
                // A false result keeps the journal, so the next call resends it with a fresh
                // closing marker.
                if (aBoolean) {
                    Log.i(LOG_SENDER, "Logs was sended");
                    databaseRepository.removeLogJournal();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                removeFiles(context, filePath);
            }
        });
    }

    /**
     * Deletes the .gz file and then the .log it came from, found by stripping the extension;
     * exceptions are printed and swallowed.
     */
    private void removeFiles(Context context, String path) {

        try {
            removeFile(context, path);
            removeFile(context, path.replace(ZIP_EXTENSION, ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tries a plain delete, then one through the canonical path, then Context.deleteFile by bare
     * name, which only reaches the app's private files directory.
     */
    private void removeFile(Context context, String path) {
        File file = new File(path);

        file.delete();

        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (file.exists()) {
                context.getApplicationContext().deleteFile(file.getName());
            }
        }
    }


    /**
     * For content "abc" the result is "abcENDLOG|" plus the current time with zone offset.
     */
    private String getClosedLogMessage(String logContent) {
        return logContent + "ENDLOG|" + logCloseDateFormat.format(new Date());
    }

    private static final int BUFFER = 1024 * 1024; //1.048.576 = 1 MB
    private static final String ZIP_EXTENSION = ".gz";


    /**
     * Names the file [yyMMdd]_[random UUID].log so same-day runs never collide, writes it at the
     * external storage root, and returns the gzipped copy's path, or an empty string on failure.
     */
    public String generateLogFile(String logContent) {

        String fileFormat = "[" + this.fileNameDateFormat.format(new Date()) + "]";
        String fileId = "[" + UUID.randomUUID().toString() + "]";
        final String fileName = fileFormat + "_" + fileId + ".log";

        File file = null;
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(logContent);
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        // The .gz path is the log path plus the extension, which removeFiles strips to find the
        // .log.
        return zip(file.getPath(), file.getPath() + ZIP_EXTENSION);
    }

    public String zip(String input, String output) {
        byte data[] = new byte[BUFFER];
        try (FileOutputStream fileOut = new FileOutputStream(output);
             GZIPOutputStream out = new GZIPOutputStream(fileOut);
             FileInputStream file = new FileInputStream(input)) {
            int count;
            while ((count = file.read(data)) > 0) {
                out.write(data, 0, count);
            }
            // finish writes the GZIP trailer; the resources then close in reverse order.
            out.finish();
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
