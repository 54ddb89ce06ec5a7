/*
 * Declares a startup component that names the initializer classes it needs first and builds a
 * value from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface AppInitializer<T> {

    List<Class<? extends AppInitializer<?>>> dependencies();

    T create(Context context);
}
