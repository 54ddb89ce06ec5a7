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
                InternalWebViewData data = (InternalWebViewData) contextHolder6.elementAt(0, Reflection.getOrCreateKotlinClass(InternalWebViewData.class));
                // Parameters 1 and 2 must be non-null Booleans; a null there throws
                // NullPointerException on unboxing.
                return new WebViewContentViewModel(data, ((Boolean) contextHolder6.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue(), ((Boolean) contextHolder6.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue(), (TextProvider) viewModelOwner.get(Reflection.getOrCreateKotlinClass(TextProvider.class), null, null), (FlagHolder) viewModelOwner.get(Reflection.getOrCreateKotlinClass(FlagHolder.class), null, null), (AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (AccountService) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountService.class), null, null), (ScreenHolder) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ScreenHolder.class), null, null), (BaseScreenViewModel) viewModelOwner.get(Reflection.getOrCreateKotlinClass(BaseScreenViewModel.class), null, null));
            default:
                return new StateFlowMapper((BalanceSource) viewModelOwner.get(Reflection.getOrCreateKotlinClass(BalanceSource.class), null, null));
        }
    }
}
