/*
 * Koin definition body: kind 0 builds a WebViewContentViewModel from three positional parameters
 * and six scope lookups, and any other kind builds a StateFlowMapper from the scope's
 * BalanceSource.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.common.webview.InternalWebViewData;
import com.pelvevan.app.screens.common.webview.WebViewContentViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class WebViewFactory implements Function2 {
    public final int kind;

    public WebViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                // Parameters are read by position and checked against a type: index 0 is
                // InternalWebViewData, and indexes 1 and 2 are Booleans.
                InternalWebViewData data = (InternalWebViewData) params.elementAt(0, Reflection.getOrCreateKotlinClass(InternalWebViewData.class));
                // Evaluated left to right: both Boolean parameters are read and unboxed, so each
                // must be non-null. Then come TextProvider, FlagHolder, AccountRepository,
                // AccountService, ScreenHolder and BaseScreenViewModel, all unqualified.
                return new WebViewContentViewModel(data, ((Boolean) params.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue(), ((Boolean) params.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue(), (TextProvider) scope.get(Reflection.getOrCreateKotlinClass(TextProvider.class), null, null), (FlagHolder) scope.get(Reflection.getOrCreateKotlinClass(FlagHolder.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (AccountService) scope.get(Reflection.getOrCreateKotlinClass(AccountService.class), null, null), (ScreenHolder) scope.get(Reflection.getOrCreateKotlinClass(ScreenHolder.class), null, null), (BaseScreenViewModel) scope.get(Reflection.getOrCreateKotlinClass(BaseScreenViewModel.class), null, null));
            default:
                // StateFlowMapper is also a type that ModuleFactory's kind 0 requests from its
                // scope.
                return new StateFlowMapper((BalanceSource) scope.get(Reflection.getOrCreateKotlinClass(BalanceSource.class), null, null));
        }
    }
}
