/*
 * Keeps a map of session records as one Java-serialized object in sessions_log.txt under the app's
 * files directory. loadSessions reads it synchronously and returns a fresh TreeMap each time,
 * which is empty when nothing can be read. saveSessionsAsync passes the maps and extra arguments
 * to SessionWriteTask on AsyncTask's background executor and returns at once.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

// Reads and asynchronously writes the serialized session log kept in the app's files directory
public final class SessionLogStore {
    public static boolean loaded = false;
    public static boolean dirty = false;
    public static long lastWriteTime = 0;
    public static WeakReference<Context> contextRef;
    public static int pendingCount = 0;

    /**
     * Returns an empty map when the reference is null or cleared, or when the file is missing or
     * zero bytes long.
     */
    public static TreeMap loadSessions(WeakReference weakReference) {
        TreeMap sessions = new TreeMap();
        if (weakReference != null && weakReference.get() != null) {
            try {
                Context context = (Context) weakReference.get();
                File file = new File(context.getFilesDir(), "sessions_log.txt");
                // The length check matters because ObjectInputStream reads a stream header in its
                // constructor and would throw EOFException on an empty file.
                if (file.exists() && file.length() != 0) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                    Object obj = objectInputStream.readObject();
                    if (obj == null) {
                        sessions = new TreeMap();
                    } else {
                        try {
                            // Copying into a new TreeMap throws ClassCastException both when the
                            // object is not a Map and when its keys are not mutually comparable.
                            // Either case yields an empty map.
                            sessions = new TreeMap((Map) obj);
                        } catch (ClassCastException e) {
                            sessions = new TreeMap();
                        }
                    }
                    // Closing the object stream also closes the file stream. The finally block
                    // still closes the file stream when readObject throws before this line.
                    objectInputStream.close();
                    } finally {
                        fileInputStream.close();
                    }
                }
            } catch (IOException | ClassNotFoundException e) {
                // On a read failure any partly filled map is returned instead; the file stream
                // is closed in either case.
                ExtremePushLogger.logException("gr6", e);
            }
        }
        return sessions;
    }

    /**
     * Argument order differs from SessionWriteTask's constructor, with i passed before str. On
     * AsyncTask's default serial executor, tasks run one at a time in submission order, so an
     * earlier save finishes before a later one starts.
     */
    public static void saveSessionsAsync(WeakReference weakReference, TreeMap treeMap, TreeMap treeMap2, String str, int i) {
        AsyncTask.execute(new SessionWriteTask(weakReference, treeMap, i, str, treeMap2));
    }

}
