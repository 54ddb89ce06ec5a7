/*
 * Loads an image loader module by class name: it finds the class, creates it through its
 * no-argument constructor and checks that the result implements ImageLoaderModule. Each failure
 * step is turned into an exception carrying the class name or the found object.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    /**
     * Always throws, wrapping the reflection error in a RuntimeException that names the class.
     */
    public static void throwLoadError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    public static ImageLoaderModule loadModule(String str) {
        Object newInstance;
        Class moduleClass;
        try {
            moduleClass = Class.forName(str);
            // Holds the Class object only until the constructor call replaces it with the new
            // instance.
            newInstance = moduleClass;
        } catch (ClassNotFoundException e) {
            // An unknown name is reported as IllegalArgumentException, not RuntimeException.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // A null argument array means the no-argument constructor. A missing or inaccessible
            // one, or one that throws, lands in the catches below.
            newInstance = moduleClass.getDeclaredConstructor(null).newInstance(null);
        } catch (InstantiationException e2) {
            throwLoadError(moduleClass, e2);
            // Never reached, since throwLoadError always throws; it only closes the branch so
            // newInstance counts as set afterwards.
            throw null;
        } catch (IllegalAccessException e3) {
            throwLoadError(moduleClass, e3);
            throw null;
        } catch (NoSuchMethodException e4) {
            throwLoadError(moduleClass, e4);
            throw null;
        } catch (InvocationTargetException e5) {
            throwLoadError(moduleClass, e5);
            throw null;
        }
        if (newInstance instanceof ImageLoaderModule) {
            return (ImageLoaderModule) newInstance;
        }
        // Passes a message naming the found object to ErrorThrower.throwRuntime; the null return
        // runs only if that call returns.
        ErrorThrower.throwRuntime(MessageText.withPrefix(newInstance, "Expected instanceof GlideModule, but found: "));
        return null;
    }
}
