/*
 * Finds startup initializer classes listed in a metadata bundle and runs each one once, building
 * its dependencies first. A single process-wide instance holds the application context, the set of
 * discovered classes and a map from each finished class to the object its create call returned.
 * The instance is created lazily under a lock. discoverComponents keeps bundle keys whose value
 * equals the authority string and whose class is assignable to AppInitializer, then passes each
 * class to initializeComponent. All those calls share one in-progress set, which is used to detect
 * dependency cycles.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer2 {
    /**
     * Holds the application context rather than the context passed in.
     */
    public final Context context;

    /**
     * Initializer classes found by discoverComponents; every class added here has passed the
     * AppInitializer assignability check.
     */
    public final HashSet discovered;

    /**
     * Maps each initializer class to the result of its create call; once a key is present, that
     * class is never instantiated again.
     */
    public final HashMap initialized;

    public static final Object LOCK = new Object();

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed instance.
     */
    public static volatile AppInitializer2 instance = null;

    public AppInitializer2(Context context) {
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * The first caller's context decides the instance; contexts passed on later calls are ignored.
     */
    public static AppInitializer2 getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer2(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle discovers and initializes nothing.
     */
    public final void discoverComponents(Bundle bundle) {
        String string = this.context.getString(R.string.startup_provider_authority);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                // Metadata keys whose value equals the marker string name initializer classes.
                for (String str : bundle.keySet()) {
                    // getString with a null default returns null for missing or non-string values,
                    // so such keys never match.
                    if (string.equals(bundle.getString(str, null))) {
                        // A matching key that does not name a loadable class throws
                        // ClassNotFoundException, which becomes a StartupException.
                        Class<?> cls = Class.forName(str);
                        if (AppInitializer.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                // Classes already finished by an earlier dependency chain just return their stored
                // result here.
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Returns the new or stored result for cls; hashSet holds the classes currently being built
     * along this dependency path.
     */
    public final Object initializeComponent(Class cls, HashSet hashSet) {
        boolean isTraceEnabled = TraceUtils.isTraceEnabled();
        try {
            if (isTraceEnabled) {
                Trace.beginSection(TraceSectionNames.label(cls.getSimpleName()));
            }
            // Seeing cls in the set means it was reached again while its own dependencies were
            // being built: with A depending on B and B on A, A and B are added, B then asks for A,
            // and A is found.
            if (!hashSet.contains(cls)) {
                HashMap hashMap = this.initialized;
                if (!hashMap.containsKey(cls)) {
                    // Marked before the dependencies are built so that a cycle back to this class
                    // is caught.
                    hashSet.add(cls);
                    try {
                        // Needs a no-argument constructor; a missing or inaccessible one fails
                        // here and is wrapped below.
                        AppInitializer appInitializer = (AppInitializer) cls.getDeclaredConstructor(null).newInstance(null);
                        List<Class> dependencies = appInitializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class cls2 : dependencies) {
                                if (!hashMap.containsKey(cls2)) {
                                    initializeComponent(cls2, hashSet);
                                }
                            }
                        }
                        Object create = appInitializer.create(this.context);
                        hashSet.remove(cls);
                        hashMap.put(cls, create);
                        return create;
                    } catch (Throwable th) {
                        // Catches Throwable, so a cycle error or StartupException thrown by a
                        // nested dependency call also arrives wrapped in a new StartupException.
                        throw new StartupException(th);
                    }
                }
                return hashMap.get(cls);
            }
            throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
        } finally {
            Trace.endSection();
        }
    }
}
