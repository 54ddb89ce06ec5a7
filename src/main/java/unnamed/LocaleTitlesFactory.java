package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the app's [TitledItem] (name and content language) from the application context.
 */
public final class LocaleTitlesFactory implements Function2<Scope, ParametersHolder, TitledItem> {
    @Override
    public final TitledItem invoke(Scope scope, ParametersHolder parameters) {
        return new LocaleTitles((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
