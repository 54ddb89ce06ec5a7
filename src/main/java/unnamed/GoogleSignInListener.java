/*
 * Receives a possibly null GoogleSignInAccount, logs its email through Timber and forwards its ID
 * token to the activity's HomeViewModel; a null account or a null token is ignored without any
 * message.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import timber.log.Timber;

public final class GoogleSignInListener implements Callback2 {
    public final LobbyActivityBase activity;

    public GoogleSignInListener(LobbyActivityBase lobbyActivityBase) {
        this.activity = lobbyActivityBase;
    }

    @Override
    public final void accept(Object obj) {
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        if (account != null) {
            HomeViewModel viewModel = this.activity.getViewModel();
            // Throws NullPointerException before logging if the activity returns no view model.
            viewModel.getClass();
            Timber.i("onGoogleSignIn: " + account.getEmail());
            String idToken = account.getIdToken();
            if (idToken != null) {
                viewModel.onGoogleIdToken(idToken);
            }
        }
    }
}
