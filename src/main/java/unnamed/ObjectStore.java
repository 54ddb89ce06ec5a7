/*
 * A map of values keyed by string, guarded by a lock. Values are stored with set, read back with a
 * type check through getAs, and cleared of everything except keys starting with "sentry:". Each
 * method takes a token from the lock and closes it on both the normal and the exceptional path. If
 * closing fails during an exception, that failure is attached as suppressed rather than hiding the
 * original.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ObjectStore {
    /**
     * Maps a primitive type's canonical name, such as "int", to its wrapper class. getAs uses it
     * to accept boxed values for primitive types.
     */
    public static final HashMap primitiveWrappers = new HashMap();
    public final HashMap values = new HashMap();
    public final ArrayList entries = new ArrayList();
    public final io.sentry.util.a lock = new io.sentry.util.a();
    public SentryAttachment primaryFactory = null;
    public SentryAttachment secondaryFactory = null;
    public SentryAttachment tertiaryFactory = null;
    public io.sentry.j options = null;

    // Drops every value whose key is not prefixed with "sentry:".
    public final void clear() {
        io.sentry.util.a.a_2 token = this.lock.a();
        try {
            Iterator it = this.values.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Null keys are removed as well, since they cannot carry the prefix. Removal goes
                // through the iterator so the map can be changed while it is walked.
                if (entry.getKey() == null || !((String) entry.getKey()).startsWith("sentry:")) {
                    it.remove();
                }
            }
        } catch (Throwable th) {
            try {
                token.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        token.close();
    }

    public final Object getAs(Class type, String key) {
        Object objGet;
        io.sentry.util.a.a_2 token = this.lock.a();
        try {
            objGet = this.values.get(key);
            // A missing key gives null, which fails isInstance and falls through to the primitive
            // check.
            if (!type.isInstance(objGet)) {
                // A primitive type also accepts a value of its boxed class.
                Class cls = (Class) primitiveWrappers.get(type.getCanonicalName());
                // With Integer 5 stored, getAs(int.class) fails isInstance, looks up "int", finds
                // Integer.class and returns 5. A String stored under the same key gives null.
                if (objGet == null || !type.isPrimitive() || cls == null || !cls.isInstance(objGet)) {
                    objGet = null;
                }
            }
        } catch (Throwable th) {
            try {
                token.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        token.close();
        return objGet;
    }

    public final void set(Object obj, String key) {
        io.sentry.util.a.a_2 token = this.lock.a();
        try {
            // An existing value for the key is replaced. Null keys and values are accepted by the
            // HashMap.
            this.values.put(key, obj);
        } catch (Throwable th) {
            try {
                token.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        token.close();
    }

    static {
        primitiveWrappers.put("boolean", Boolean.class);
        primitiveWrappers.put("char", Character.class);
        primitiveWrappers.put("byte", Byte.class);
        primitiveWrappers.put("short", Short.class);
        primitiveWrappers.put("int", Integer.class);
        primitiveWrappers.put("long", Long.class);
        primitiveWrappers.put("float", Float.class);
        primitiveWrappers.put("double", Double.class);
    }
}
