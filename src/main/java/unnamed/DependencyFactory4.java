/*
 * Koin definition function whose classId, fixed at construction, picks one of three objects to
 * build from a Scope and a ParametersHolder. Id 0 builds a PromotionsViewModel, id 1 a
 * GameDetailsFetcher, and any other value a SourceHolder. Dependencies are fetched by class from
 * the scope, with no qualifier or parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class DependencyFactory4 implements Function2 {
    public final int classId;

    public DependencyFactory4(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Scope scope = (Scope) obj;
                // The first parameter, as a String, is passed to the view model, and everything
                // else comes from the scope.
                String startUrl = (String) CrashReportingFailureListener.resolveArg(scope, (ParametersHolder) obj2, String.class, 0);
                return new PromotionsViewModel(startUrl, (PromotionsService) scope.get(Reflection.getOrCreateKotlinClass(PromotionsService.class), null, null), (EventSink2) scope.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null));
            }
            case 1: {
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // These getClass calls throw NullPointerException for a null scope or parameters
                // before any lookup. The parameters are otherwise unused here.
                scope.getClass();
                parameters.getClass();
                return new GameDetailsFetcher((AnchorBounds) scope.get(Reflection.getOrCreateKotlinClass(AnchorBounds.class), null, null));
            }
            // Any id other than 0 and 1, negatives included, builds a SourceHolder.
            default: {
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                scope.getClass();
                parameters.getClass();
                return new SourceHolder((SourceType) scope.get(Reflection.getOrCreateKotlinClass(SourceType.class), null, null));
            }
        }
    }
}
