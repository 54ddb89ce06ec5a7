/*
 * A zero-argument lambda whose type picks one of three actions on target. Type 0 loads the lobby
 * view model's cache, 1 invokes target as a Function0, and any other value builds Koin parameters
 * from a WebViewActivity's intent.
 */
package unnamed;

import com.pelvevan.app.screens.common.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelParams implements Function0 {

    public final int type;
    public final Object target;

    public ViewModelParams(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // target must match the chosen type, or the cast throws ClassCastException.
                LobbyActivityBase lobbyActivity = (LobbyActivityBase) this.target;
                HomeViewModel homeViewModel = lobbyActivity.getViewModel();
                // The lobby's launch over its view model: the account check its loadCache runs.
                homeViewModel.loadCache();
                return Unit.INSTANCE;
            case 1:
                Function0 onClick = (Function0) this.target;
                onClick.invoke();
                return Unit.INSTANCE;
            default:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                // A missing EXTRA_URL becomes an empty string and a missing IT_IS_DATA becomes
                // false, so the parameters always hold a String and a Boolean, in that order.
                String url = webViewActivity.getIntent().getStringExtra("EXTRA_URL");
                if (url == null) {
                    url = "";
                }
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(url, webViewActivity.getIntent().getBooleanExtra("IT_IS_DATA", false));
        }
    }
}
