/*
 * A static logger that can send each message to three outputs, in a fixed order: a timestamped
 * line appended to a text file under the external Documents directory, then logcat when
 * debugEnabled is set, then a broadcast limited to the app's own package when broadcastEnabled is
 * set. The file and broadcast outputs need the shared contextRef. Because it is held weakly, both
 * stop without any error once the context is gone or while the field is still null. Each public
 * method builds the logcat tag as logPrefix followed by the caller's tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

public final class ExtremePushLogger {
    /**
     * Computed once at class load, so every file write goes to this fixed directory.
     */
    public static final String logDirectory = Environment.getExternalStorageDirectory() + "/Documents/";
    public static final String logPrefix;
    /**
     * A weak reference, so the logger never keeps a context alive; while it is null or cleared,
     * file and broadcast output are both skipped.
     */
    public static WeakReference<Context> contextRef;
    public static boolean debugEnabled;
    public static boolean broadcastEnabled;

    /**
     * The file line and the logcat entry carry the tag, but the broadcast extra holds only
     * logPrefix followed by the full stack trace.
     */
    public static void logException(String tag, Exception exc) {
        appendToLogFile(new StringBuilder().append(tag).append(" - ").append(Log.getStackTraceString(exc)).toString());
        if (debugEnabled) {
            Log.e(logPrefix + tag, "Exception: ", exc);
        }
        WeakReference<Context> weakReference = contextRef;
        // The context is fetched again below and checked for null once more, because it can be
        // collected between the two reads.
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null || !broadcastEnabled) {
            return;
        }
        context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", new StringBuilder(logPrefix).append(Log.getStackTraceString(exc)).toString()).setPackage(context.getPackageName()));
    }

    /**
     * Logged at error level; the broadcast extra is logPrefix joined to the message, and the tag
     * is left out.
     */
    public static void logError(final String tag, final String message) {
        appendToLogFile(tag + " - " + message);
        final String prefix = logPrefix;
        if (debugEnabled) {
            Log.e(prefix + tag, message);
        }
        final WeakReference<Context> weakReference = contextRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        Context context = contextRef.get();
        if (context != null && broadcastEnabled) {
            context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", prefix + message).setPackage(context.getPackageName()));
        }
    }

    /**
     * Logcat receives the message with the exception attached, while the file line holds only the
     * tag and message.
     */
    public static void logErrorWithException(final String tag, final String message, Exception exc) {
        appendToLogFile(tag + " - " + message);
        final String prefix = logPrefix;
        if (debugEnabled) {
            Log.e(prefix + tag, message, exc);
        }
        final WeakReference<Context> weakReference = contextRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        Context context = contextRef.get();
        if (context != null && broadcastEnabled) {
            // The broadcast carries the stack trace, not the message, unlike the logcat line.
            context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", new StringBuilder(prefix).append(Log.getStackTraceString(exc)).toString()).setPackage(context.getPackageName()));
        }
    }

    /**
     * Same path as logError, but the logcat entry is written at debug level.
     */
    public static void logDebug(String tag, String message) {
        appendToLogFile(tag + " - " + message);
        final String prefix = logPrefix;
        if (debugEnabled) {
            Log.d(prefix + tag, message);
        }
        final WeakReference<Context> weakReference = contextRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        Context context = contextRef.get();
        if (context != null && broadcastEnabled) {
            context.sendBroadcast(new Intent("ie.imobile.extremepush.action_event_message").putExtra("extras_message", prefix + message).setPackage(context.getPackageName()));
        }
    }

    /**
     * Appends only when a context is held and the shared boolean setting for file logs is true,
     * which defaults to false. Each entry is the formatted time, a tab and the message. The
     * directory is created if needed and the file is opened in append mode, so entries build up
     * over calls. Missing-file and other I/O failures are logged to logcat at debug level and go
     * no further.
     */
    public static void appendToLogFile(String message) {
        try {
            if (contextRef == null || contextRef.get() == null || !AppUtils.getBoolean(contextRef.get(), "SHARED_FILE_LOGS_ENABLED", false)) {
                return;
            }
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(System.currentTimeMillis());
            String entry = DateFormat.format("dd-MM-yyyy kk:mm:ss", calendar).toString() + "\t" + message;
            new File(logDirectory).mkdir();
            File file = new File(logDirectory + "XPushLogsTxt.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            // The stream is closed in finally, so a failed write does not leave the file handle
            // open.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                // Encoded with the platform default charset and ended with the system line
                // separator.
                fileOutputStream.write((entry + System.getProperty("line.separator")).getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            Log.d("Logging", e.getMessage());
        } catch (IOException e) {
            Log.d("Logging", e.getMessage());
        }
    }

    static {
        // Set in the static initializer; it is placed before every logcat tag and at the start of
        // every broadcast payload.
        logPrefix = "[XPush]-";
    }
}
