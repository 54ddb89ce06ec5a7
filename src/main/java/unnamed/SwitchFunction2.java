/*
 * Plays one of three roles, chosen by mode. Modes 0 and 1 are Koin factory functions: they resolve
 * dependencies from the Scope and build AccountVerificationViewModel or RepositoryViewModel. Any
 * other mode casts the first argument to a Compose Composer and renders NoAccountsAvailable.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.NoAccountsAvailableKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SwitchFunction2 implements Function2 {
    public final int mode;

    public SwitchFunction2(int mode) {
        // Whatever is passed, this constructor sets mode 2, so instances built with it always take
        // the rendering branch. Modes 0 and 1 need the two-argument constructor.
        this.mode = 2;
    }

    /**
     * The byte only tells this overload apart from the one-argument one; its value is not stored.
     */
    public SwitchFunction2(int mode, byte aux) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                Scope owner = (Scope) first;
                ParametersHolder holder = (ParametersHolder) second;
                owner.getClass();
                holder.getClass();
                // The String comes from holder.getOrNull, so it is null when no String parameter
                // was supplied. The other two dependencies are resolved with no qualifier and no
                // parameters.
                return new AccountVerificationViewModel(
                        (SuspendSerializableProvider) owner.get(Reflection.getOrCreateKotlinClass(SuspendSerializableProvider.class), null, null),
                        (String) holder.getOrNull(Reflection.getOrCreateKotlinClass(String.class)),
                        (PreferenceStore) owner.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
            }
            case 1: {
                Scope owner = (Scope) first;
                ParametersHolder holder = (ParametersHolder) second;
                owner.getClass();
                holder.getClass();
                return new RepositoryViewModel(
                        (AccountRepository) owner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                NoAccountsAvailableKt.NoAccountsAvailable(composer, MortonCode.spreadBits(1));
                return Unit.INSTANCE;
            }
        }
    }
}
