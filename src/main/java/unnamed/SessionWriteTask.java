/*
 * Serialises the session map and the current session id into sessions_log.txt in the app's files
 * directory. It then updates shared static state in SessionLogStore according to action: the
 * loaded and dirty flags, lastWriteTime and sessionContextRef. Action -1 clears loaded. Action 0
 * logs the session duration and may resave stored sessions. Action 1 posts SessionEventTask for
 * pending events. Action 2 persists the session id and records a new start time. Nothing runs once
 * the context has been collected.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

public final class SessionWriteTask implements Runnable {
    /**
     * Each use calls get() again, and the result can become null between calls once the context is
     * collected.
     */
    public final WeakReference<Context> contextRef;
    public final TreeMap<String, String> sessionData;
    public final int action;
    public final String sessionId;
    public final Map<Long, String> pendingEvents;


    public SessionWriteTask(WeakReference<Context> contextRef, TreeMap<String, String> sessionData,
                            int action, String sessionId, Map<Long, String> pendingEvents) {
        this.contextRef = contextRef;
        this.sessionData = sessionData;
        this.action = action;
        this.sessionId = sessionId;
        this.pendingEvents = pendingEvents;
    }

    @Override
    public final void run() {
        if (contextRef != null && contextRef.get() != null) {
            ExtremePushLogger.logDebug("gr6", "Session-Write : " + sessionData.toString());
            try {
                Context context = contextRef.get();
                // FileOutputStream without append truncates, so each run replaces the file's
                // previous contents.
                File f = new File(context.getFilesDir(), "sessions_log.txt");
                try (FileOutputStream fileOut = new FileOutputStream(f);
                     ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
                    // The map is written first and the session id second, so a reader must read
                    // two objects back in that order.
                    out.writeObject(sessionData);
                    out.writeObject(AppUtils.getSessionId(contextRef.get()));
                    out.close();
                }
            } catch (IOException e) {
                // A failed write is only logged; the action switch below still runs.
                ExtremePushLogger.logException("gr6", e);
            }

            switch (action) {
                case -1:
                    SessionLogStore.loaded = false;
                    break;
                case 0:
                    // Example: lastWriteTime 1,000,000 ms and a current time of 1,090,000 ms log
                    // "session duration: 90sec, start at: 1000".
                    ExtremePushLogger.logDebug("gr6",
                            "session duration: " + (System.currentTimeMillis() - SessionLogStore.lastWriteTime) / 1000 + "sec, start at: " + SessionLogStore.lastWriteTime / 1000);
                    if (contextRef.get() != null) {
                        if (!SessionLogStore.loaded) {
                            if (contextRef.get() != null) {
                                // When the store is not loaded, the stored sessions are read and
                                // handed to saveSessionsAsync with an empty map, a null and action
                                // 1.
                                TreeMap<String, String> persisted = SessionLogStore.loadSessions(contextRef);
                                SessionLogStore.saveSessionsAsync(contextRef, new TreeMap<>(), persisted, null, 1);
                            }
                        }

                        SessionLogStore.dirty = false;
                    }
                    break;

                case 1:
                    // With no pending events, the loaded flag keeps its previous value.
                    if (pendingEvents.size() == 0) {
                        break;
                    }
                    SessionLogStore.loaded = true;
                    // SessionEventTask is posted to the main looper, so it runs later on the main
                    // thread rather than inside this task.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new SessionEventTask(contextRef, pendingEvents));
                    break;
                case 2: {
                    SessionLogStore.dirty = false;
                    AppUtils.persistSession(contextRef.get(), sessionId);
                    Context context = contextRef.get();
                    if (!SessionLogStore.dirty) {
                        WeakReference<Context> reference = new WeakReference<>(context);
                        // A new weak reference to the same context is kept in SessionLogStore, and
                        // lastWriteTime becomes the start that action 0 later measures the
                        // duration from.
                        SessionLogStore.sessionContextRef = reference;
                        SessionLogStore.dirty = true;
                        if (!SessionLogStore.loaded && reference.get() != null) {
                            TreeMap<String, String> persisted = SessionLogStore.loadSessions(reference);
                            SessionLogStore.saveSessionsAsync(reference, new TreeMap<>(), persisted, null, 1);
                        }
                        SessionLogStore.lastWriteTime = System.currentTimeMillis();
                    }
                    break;
                }
            }
        }
    }
}
