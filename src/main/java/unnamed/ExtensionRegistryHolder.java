/*
 * Looks up the protobuf ExtensionRegistry class once at class load; the field holds null when that
 * class is absent.
 */
package unnamed;

public final class ExtensionRegistryHolder {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
