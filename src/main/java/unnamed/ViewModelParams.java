package unnamed;

import com.pelvevan.app.screens.common.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelParams implements Function0 {

    public final int type;
    public final Object target;

    public ViewModelParams(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                LobbyActivityBase lobbyActivity = (LobbyActivityBase) obj;
                HomeViewModel homeViewModel = lobbyActivity.getViewModel();
                // The lobby's launch over its view model: the account check its loadCache runs.
                homeViewModel.loadCache();
                return Unit.INSTANCE;
            case 1:
                Function0 onClick = (Function0) obj;
                onClick.invoke();
                return Unit.INSTANCE;
            default:
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                String stringExtra = webViewActivity.getIntent().getStringExtra("EXTRA_URL");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(stringExtra, webViewActivity.getIntent().getBooleanExtra("IT_IS_DATA", false));
        }
    }
}
