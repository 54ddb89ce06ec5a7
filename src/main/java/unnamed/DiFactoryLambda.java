/*
 * Builds one of three objects from a Koin scope, chosen by the kind fixed at construction: kind 0
 * gives the unauthorized main menu view model, kind 1 a GameLaunchPlanner, and every other value a
 * SourceHolder2. Each dependency is fetched from the scope by its class, with a null qualifier and
 * null parameters. The parameters holder is therefore only checked for null.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuMainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class DiFactoryLambda implements Function2 {
    public final int kind;

    public DiFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Scope owner = (Scope) first;
        ParametersHolder parameters = (ParametersHolder) second;
        // Any kind outside 0 and 1, such as 5 or -1, falls to the default branch.
        switch (kind) {
            case 0:
                // Calling getClass on a null reference throws NullPointerException, so a null
                // scope or parameters holder fails here before any lookup.
                owner.getClass();
                parameters.getClass();
                return new UnauthorizedMainMenuMainViewModel((UiConfig) owner.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null),
                        (MainMenuRepository) owner.get(Reflection.getOrCreateKotlinClass(MainMenuRepository.class), null, null),
                        (ActionUseCase) owner.get(Reflection.getOrCreateKotlinClass(ActionUseCase.class), null, null));
            case 1:
                owner.getClass();
                parameters.getClass();
                return new GameLaunchPlanner((UiConfig) owner.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null),
                        (ScreenHolder) owner.get(Reflection.getOrCreateKotlinClass(ScreenHolder.class), null, null));
            default:
                owner.getClass();
                parameters.getClass();
                return new SourceHolder2((SourceType) owner.get(Reflection.getOrCreateKotlinClass(SourceType.class), null, null));
        }
    }
}
