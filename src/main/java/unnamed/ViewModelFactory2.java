/*
 * Dependency-injection definition lambda that builds one of three objects from a Koin scope and
 * parameter holder, chosen by the kind fixed at construction.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessViewModel;
import com.pelvevan.domain.models.ChangePasswordFlow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Factory choosing which view model to build from the kind; any kind other than 0 or 1 builds
 * a SourceHolder2.
 */
public final class ViewModelFactory2 implements Function2 {

    /**
     * 0 builds the forgot-password success view model and 1 builds a ContentViewModel.
     */
    public final int kind;

    public ViewModelFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        ParametersHolder holder = (ParametersHolder) obj2;
        switch (kind) {
            case 0: {
                // The holder must carry a String at index 0 and a ChangePasswordFlow at index 1,
                // in that order.
                String argument = (String) CrashReportingFailureListener.resolveArg(scope, holder, String.class, 0);
                ChangePasswordFlow flow = (ChangePasswordFlow) holder.elementAt(1, Reflection.getOrCreateKotlinClass(ChangePasswordFlow.class));
                // The source is resolved by class alone, with no qualifier and no parameters.
                SourceHolder3 source = (SourceHolder3) scope.get(Reflection.getOrCreateKotlinClass(SourceHolder3.class), null, null);
                // The constructor order differs from the resolution order: flow first, then the
                // string argument, then the source.
                return new ForgotPasswordSuccessViewModel(flow, argument, source);
            }
            case 1:
                // This branch takes no runtime parameters; the scope and holder are only
                // null-checked before every dependency is resolved from the scope.
                scope.getClass();
                holder.getClass();
                // Four dependencies are each resolved by class, with no qualifier, in constructor
                // order.
                return new ContentViewModel((DataSourceHolder2) scope.get(Reflection.getOrCreateKotlinClass(DataSourceHolder2.class), null, null), (StateHolder) scope.get(Reflection.getOrCreateKotlinClass(StateHolder.class), null, null),
                        (Navigator2) scope.get(Reflection.getOrCreateKotlinClass(Navigator2.class), null, null), (DocumentRepository) scope.get(Reflection.getOrCreateKotlinClass(DocumentRepository.class), null, null));
            default:
                scope.getClass();
                holder.getClass();
                // Any kind other than 0 or 1 lands here, including negative values.
                return new SourceHolder2((SourceType) scope.get(Reflection.getOrCreateKotlinClass(SourceType.class), null, null));
        }
    }
}
