package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.common.webview.InternalWebViewData;
import com.pelvevan.app.screens.common.webview.WebViewContentViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0 builds WebViewContentViewModel; any other kind builds StateFlowMapper.
 */
public final class WebViewFactory implements Function2 {
    public final int kind;

    public WebViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                // Parameter 0 must be InternalWebViewData.
                InternalWebViewData data = (InternalWebViewData) ParameterReader.read(viewModelOwner, contextHolder6, InternalWebViewData.class, 0);
                // Parameters 1 and 2 must be non-null Booleans; a null there throws
                // NullPointerException on unboxing.
                return new WebViewContentViewModel(data, ((Boolean) contextHolder6.get(1, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue(), ((Boolean) contextHolder6.get(2, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue(), (TextProvider) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(TextProvider.class)), (FlagHolder) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(FlagHolder.class)), (AccountRepository) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)), (AccountService) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(AccountService.class)), (ScreenHolder) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ScreenHolder.class)), (BaseScreenViewModel) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(BaseScreenViewModel.class)));
            default:
                return new StateFlowMapper((BalanceSource) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(BalanceSource.class)));
        }
    }
}
