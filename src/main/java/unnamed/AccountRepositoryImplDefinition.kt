package unnamed

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds the AccountRepositoryImpl that implements AccountRepository: the stores the module
 * files register are resolved, its own small stores are made over the plain preferences, and the
 * password is kept in the secured ones.
 */
class AccountRepositoryImplDefinition : (Scope, ParametersHolder) -> AccountRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountRepositoryImpl {
        val prefs: SharedPreferences = scope.get(named(PreferencesType.DEFAULT))
        val sessionCache: SessionCache = scope.get()
        return AccountRepositoryImpl(
            api = scope.get(),
            prefs = prefs,
            userStatusRepository = UserStatusStore(prefs, scope.get()),
            sessionCache = sessionCache,
            booleanPresenter = scope.get(),
            stateSource = scope.get(),
            reminderFlagStore = ReminderFlagStore(prefs),
            depositRepository = scope.get(),
            onboardingStore = OnboardingStore(prefs),
            currentUserStatus = CurrentUserStatusHolder(),
            introShownStore = scope.get(),
            usernameStore = UsernameStore(prefs),
            emailStore = EmailStore(prefs),
            logger = scope.get(),
            quickLoginStore = QuickLoginStore(prefs),
            configProvider = scope.get(),
            passwordPrefs = scope.get(named(PreferencesType.SECURED)),
            sessionResetter = SessionResetter(sessionCache),
            analytics = scope.get(),
            appearanceStore = AppearanceStore(prefs),
            sessionCookieStore = scope.get(),
        )
    }
}
