package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * One factory class for three products, selected by the class id given at construction.
 */
public final class DependencyFactory4 implements Function2 {
    public final int $r8$classId;

    public DependencyFactory4(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Scope viewModelOwner = (Scope) obj;
                // The first parameter, as a String, is passed to the view model, and everything
                // else comes from the owner.
                String str = (String) CrashReportingFailureListener.resolveArg(viewModelOwner, (ParametersHolder) obj2, String.class, 0);
                return new PromotionsViewModel(str, (PromotionsService) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(PromotionsService.class)), (PromotionDataSource) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(PromotionDataSource.class)), (EventSink2) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(EventSink2.class)), (UiConfig) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(UiConfig.class)), (AccountRepository) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)), (BaseScreenViewModel) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(BaseScreenViewModel.class)), (ScreenHolder) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ScreenHolder.class)), (PaymentEvents) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(PaymentEvents.class)), (PromotionsTracker) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(PromotionsTracker.class)), (PromotionsSettings) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(PromotionsSettings.class)), (Navigator) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(Navigator.class)));
            }
            case 1: {
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // These calls only force a failure on null arguments. The parameters are not used
                // afterwards.
                viewModelOwner.getClass();
                parameters.getClass();
                return new GameDetailsFetcher((AnchorBounds) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(AnchorBounds.class)));
            }
            // Every id other than 0 or 1 falls through to SourceHolder.
            default: {
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                viewModelOwner.getClass();
                parameters.getClass();
                return new SourceHolder((SourceType) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(SourceType.class)));
            }
        }
    }
}
