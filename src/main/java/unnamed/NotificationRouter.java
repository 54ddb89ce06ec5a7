/*
 * Two unrelated handlers share one Function1 class, and kind, set at construction, picks between
 * them. kind 0 sends a Back action to the login view model when a view is clicked. Any other kind
 * turns a push event into an activity launch from NotificationClickReceiverActivity. target must
 * match the kind: a CredentialsFragment for 0 and the activity otherwise, or the cast in invoke
 * fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment;
import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel2;
import com.pelvevan.app.screens.lobby.LobbyActivity;
import com.pelvevan.app.screens.push.NotificationClickReceiverActivity;
import com.pelvevan.app.screens.push.PushViewModel;
import com.pelvevan.app.screens.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NotificationRouter implements Function1 {
    public final int kind;
    public final Object target;

    public NotificationRouter(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CredentialsFragment fragment = (CredentialsFragment)target;
                ((View)object).getClass();
                fragment.getViewModel().actions.send(LoginViewModel2.LoginAction.Back.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // BetHistory opens the lobby. Withdrawal and Lobby open the splash screen with a
                // boolean extra naming the reason, and Splash opens it plain. Both deep-link kinds
                // build their intent through DeepLinkActivity.Companion. The tests run in order,
                // so an event that matches an equals test never reaches the instanceof tests.
                Context context = (NotificationClickReceiverActivity)target;
                PushViewModel.Event event = (PushViewModel.Event)object;
                event.getClass();
                if (event.equals(PushViewModel.Event.BetHistory.INSTANCE)) {
                    Intent intent = new Intent(context, LobbyActivity.class);
                    intent.putExtra("BET_HISTORY_NOTIFICATION", true);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } else if (event.equals(PushViewModel.Event.Withdrawal.INSTANCE)) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.putExtra("WITHDRAWAL_CODE", true);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } else if (event.equals(PushViewModel.Event.Lobby.INSTANCE)) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.putExtra("LOBBY_CODE", true);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } else if (event instanceof PushViewModel.Event.EventDeepLink) {
                    String eventId = ((PushViewModel.Event.EventDeepLink)event).eventId;
                    // startsWith on the id and "event-live" picks EventLive or Event as the link
                    // type.
                    context.startActivity(DeepLinkActivity.Companion.createDeepLinkIntent(context,
                            StringsKt.startsWith(eventId, "event-live", false) ? DeepLinkType.EventLive : DeepLinkType.Event, eventId));
                } else if (event.equals(PushViewModel.Event.Splash.INSTANCE)) {
                    context.startActivity(SplashActivity.Companion.createIntent(context));
                } else {
                    // Any event type not handled above ends in Assertions.fail and returns null
                    // instead of Unit.
                    if (!(event instanceof PushViewModel.Event.DeepLink)) {
                        Assertions.fail();
                        return null;
                    }
                    PushViewModel.Event.DeepLink deepLink = (PushViewModel.Event.DeepLink)event;
                    // Unlike EventDeepLink, the link type here comes from the event itself, not
                    // from a prefix of the id.
                    context.startActivity(DeepLinkActivity.Companion.createDeepLinkIntent(context, deepLink.type, deepLink.id));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
