/*
 * Implements one Function2 whose behaviour is chosen by variant. Variant 0 renders the version
 * label composable. Variant 1 builds a ProvinceCache from the DEFAULT-named SharedPreferences and
 * a Gson, both taken from the Koin scope. Any other value builds a RepositoryImpl around the
 * scope's Repository.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class DependencyFactory6 implements Function2 {
    /**
     * Chooses the branch in invoke. Only 0 and 1 have their own case, and every other value falls
     * to the repository branch.
     */
    public final int variant;

    // Always selects the first variant; the argument is ignored.
    public DependencyFactory6(int unused) {
        this.variant = 0;
    }

    /**
     * The byte parameter only gives this constructor a different signature from the one-int form,
     * which always picks variant 0.
     */
    public DependencyFactory6(int variant, byte b) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes spreadBits(1) as the change mask. The Composer comes from the caller.
                AuthorizedMainMenuComposables.VersionLabel(composer, MortonCode.spreadBits(1));
                return Unit.INSTANCE;

            case 1:
                Scope scope = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                // getClass calls act as null checks and throw on a null scope or params.
                scope.getClass();
                params.getClass();
                // SharedPreferences is looked up under the DEFAULT qualifier, so a binding
                // registered under any other name is not used here.
                return new ProvinceCache((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.DEFAULT), null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));

            default:
                Scope scope2 = (Scope) obj;
                ParametersHolder params2 = (ParametersHolder) obj2;
                scope2.getClass();
                params2.getClass();
                return new RepositoryImpl((Repository) scope2.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
        }
    }
}
