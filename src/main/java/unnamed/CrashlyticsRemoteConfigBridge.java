/*
 * One object fills two callback roles around a single untyped listener. As a deferred handler it
 * hands the listener and the provider to RemoteConfigDeferredProxy; as a task success listener it
 * passes the result to the listener's invoke.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsRemoteConfigBridge implements OnSuccessListener, Deferred.DeferredHandler {
    public final Object listener;

    public CrashlyticsRemoteConfigBridge(Object listener) {
        this.listener = listener;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.listener, provider);
    }

    /**
     * Here the listener must be a PlaceSelectedHandler instead, so each entry point expects a
     * different listener type.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((PlaceSelectedHandler) this.listener).invoke(obj);
    }
}
