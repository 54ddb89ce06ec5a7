package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Koin-style module body. Kind 0 is a no-op placement callback; any other kind registers the
 * networking singletons.
 */
public final class NetworkDependenciesModule implements Function1 {

    public final int kind;

    public NetworkDependenciesModule(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope $receiver = (Placeable.PlacementScope) arg;
                // Placement kind places nothing.
                return Unit.INSTANCE;
            default:
                AndroidModule $receiver2 = (AndroidModule) arg;
                $receiver2.getClass();
                LoggingInterceptorFactory logging = new LoggingInterceptorFactory();
                // Every definition uses the root qualifier, so each type can be registered only
                // once in this module.
                StringValue stringValue = ScopeRegistry.rootQualifier;
                // The logging interceptor is registered as a singleton, so all clients share one
                // instance.
                BeanDefinition beanDefinition = new BeanDefinition<>(stringValue, Reflection.a(HttpLoggingInterceptor.class), null, logging, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition));
                // The cookie interceptor is also a singleton, so cookie handling uses one shared
                // instance.
                CookieInterceptorFactory cookie = new CookieInterceptorFactory();
                BeanDefinition beanDefinition2 = new BeanDefinition<>(stringValue, Reflection.a(CookieInterceptor.class), null, cookie, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition2));
                // The interceptor that maps API responses is shared the same way.
                ApiResponseFactory mapping = new ApiResponseFactory();
                BeanDefinition beanDefinition3 = new BeanDefinition<>(stringValue, Reflection.a(ApiResponseMappingInterceptor.class), null, mapping, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition3));
                // There is a single SessionHandler for the whole app.
                SessionHandlerFactory sessionHandler = new SessionHandlerFactory();
                BeanDefinition beanDefinition4 = new BeanDefinition<>(stringValue, Reflection.a(SessionHandler.class), null, sessionHandler, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition4));
                // One OkHttpClient is registered. Definitions are lazy singletons, so registration
                // order does not decide construction order, but resolving it needs the
                // interceptors above.
                OkHttpClientFactory okHttpClient = new OkHttpClientFactory();
                BeanDefinition beanDefinition5 = new BeanDefinition<>(stringValue, Reflection.a(OkHttpClient.class), null, okHttpClient, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition5));
                // ComponentScope is built by ApiClientFactory; the API definitions below can
                // resolve it when they are created.
                ApiClientFactory apiClientFactory = new ApiClientFactory();
                BeanDefinition beanDefinition6 = new BeanDefinition<>(stringValue, Reflection.a(ComponentScope.class), null, apiClientFactory, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition6));
                PersonalApiFactory personalApi = new PersonalApiFactory();
                BeanDefinition beanDefinition7 = new BeanDefinition<>(stringValue, Reflection.a(PersonalApi.class), null, personalApi, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition7));
                AuthApiFactory authApi = new AuthApiFactory();
                BeanDefinition beanDefinition8 = new BeanDefinition<>(stringValue, Reflection.a(AuthApi.class), null, authApi, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition8));
                ScopedServiceLookup provincesApi = new ScopedServiceLookup();
                BeanDefinition beanDefinition9 = new BeanDefinition<>(stringValue, Reflection.a(ProvincesApi.class), null, provincesApi, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition9));
                SettingsApiFactory settingsApi = new SettingsApiFactory();
                BeanDefinition beanDefinition10 = new BeanDefinition<>(stringValue, Reflection.a(SettingsApi.class), null, settingsApi, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition10));
                AccountApiFactory accountApi = new AccountApiFactory();
                BeanDefinition beanDefinition11 = new BeanDefinition<>(stringValue, Reflection.a(AccountApi.class), null, accountApi, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition11));
                // ProfileServiceFactory supplies the WithdrawalApi binding and follows the type
                // given here, not its name.
                ProfileServiceFactory profileService = new ProfileServiceFactory();
                BeanDefinition beanDefinition12 = new BeanDefinition<>(stringValue, Reflection.a(WithdrawalApi.class), null, profileService, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition12));
                PaymentApiFactory paymentApiFactory = new PaymentApiFactory();
                BeanDefinition beanDefinition13 = new BeanDefinition<>(stringValue, Reflection.a(PaymentApi.class), null, paymentApiFactory, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition13));
                BettingApiFactory bettingApi = new BettingApiFactory();
                BeanDefinition beanDefinition14 = new BeanDefinition<>(stringValue, Reflection.a(BettingApi.class), null, bettingApi, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition14));
                VerificationApiFactory verificationApiFactory = new VerificationApiFactory();
                BeanDefinition beanDefinition15 = new BeanDefinition<>(stringValue, Reflection.a(VerificationApi.class), null, verificationApiFactory, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition15));
                PromotionApiFactory promotionApi = new PromotionApiFactory();
                BeanDefinition beanDefinition16 = new BeanDefinition<>(stringValue, Reflection.a(PromotionApi.class), null, promotionApi, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition16));
                // Several factories below are multi-kind lambdas; kind 0 selects the branch that
                // builds the given API.
                ScopeResolverFunction scopeResolverFunction = new ScopeResolverFunction(0);
                BeanDefinition beanDefinition17 = new BeanDefinition<>(stringValue, Reflection.a(ObjectApi.class), null, scopeResolverFunction, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition17));
                PlatformServiceFactory platformService = new PlatformServiceFactory(0);
                BeanDefinition beanDefinition18 = new BeanDefinition<>(stringValue, Reflection.a(PlatformApi.class), null, platformService, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition18));
                DependencyFactoryLambda dependencyFactoryLambda = new DependencyFactoryLambda(0);
                BeanDefinition beanDefinition19 = new BeanDefinition<>(stringValue, Reflection.a(ContactUsApi.class), null, dependencyFactoryLambda, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition19));
                ServiceResolver serviceResolver = new ServiceResolver(0);
                BeanDefinition beanDefinition20 = new BeanDefinition<>(stringValue, Reflection.a(BonusApi.class), null, serviceResolver, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition20));
                // The generic Service type is bound here; a second binding for Service with the
                // same qualifier would clash.
                ServiceResolver2 serviceResolver2 = new ServiceResolver2();
                BeanDefinition beanDefinition21 = new BeanDefinition<>(stringValue, Reflection.a(Service.class), null, serviceResolver2, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition21));
                OffersApiFactory offersService = new OffersApiFactory();
                BeanDefinition beanDefinition22 = new BeanDefinition<>(stringValue, Reflection.a(OffersApi.class), null, offersService, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition22));
                // StateFlowFactory is registered last and also as a singleton.
                DependencyFactory dependencyFactory = new DependencyFactory();
                BeanDefinition beanDefinition23 = new BeanDefinition<>(stringValue, Reflection.a(StateFlowFactory.class), null, dependencyFactory, DefinitionKind.Singleton, EmptyList.INSTANCE);
                $receiver2.register(new SingleInstanceFactory<>(beanDefinition23));
                return Unit.INSTANCE;
        }
    }
}
