/*
 * Runs one of three actions, chosen by kind, when invoked. Kind 0 emits the customer-card
 * destination from an account settings fragment's view model. Kind 1 builds or reuses a socket
 * client for a fixed wss URI owned by a topic client. Any other kind navigates from a withdrawal
 * fragment. target must have the type that kind expects, or the cast fails. Any throwable,
 * including checked ones from URI parsing, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalFragment;

import java.net.URI;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiCaseSupplier implements Function0 {
    public final int kind;

    public final Object target;

    public MultiCaseSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ((AccountSettingsFragment) this.target).getViewModel().destinations.tryEmit(AccountSettingsViewModel.Destination.CustomerCard.INSTANCE);
                    return Unit.INSTANCE;
                case 1: {
                    WebSocketTopicClient client = (WebSocketTopicClient) this.target;
                    RegistryHolder.MarkedEntry options = client.clientOptions;
                    Logger logger = RegistryHolder.LOG;
                    URI uri = new URI("wss://ws.operator.example");
                    // Without client options a fresh MarkedEntry is used; otherwise the client's
                    // own options object is used, and its query may be filled in below.
                    if (options == null) {
                        options = new RegistryHolder.MarkedEntry();
                    }
                    Pattern hostPattern = HostPatterns.HOST_PATTERN;
                    String s = "";
                    String scheme = uri.getScheme();
                    // Only http, https, ws and wss are kept; any other scheme, or no scheme,
                    // becomes https.
                    if (scheme == null || !scheme.matches("^https?|wss?$")) {
                        scheme = "https";
                    }
                    int port = uri.getPort();
                    // A missing port is filled in from the scheme, so wss with no port becomes 443
                    // and ws becomes 80. Cache keys then match whether or not the port was
                    // written.
                    if (port == -1) {
                        if ("http".equals(scheme) || "ws".equals(scheme)) {
                            port = 80;
                        } else if ("https".equals(scheme) || "wss".equals(scheme)) {
                            port = 443;
                        }
                    }
                    String rawPath = uri.getRawPath();
                    if (rawPath == null || rawPath.length() == 0) {
                        rawPath = "/";
                    }
                    String rawUserInfo = uri.getRawUserInfo();
                    String rawQuery = uri.getRawQuery();
                    String rawFragment = uri.getRawFragment();
                    String host = uri.getHost();
                    // When URI cannot parse a host, group 2 of HOST_PATTERN matched over the raw
                    // authority is used instead. A missing authority, or one that does not match,
                    // raises a runtime error.
                    if (host == null) {
                        String rawAuthority = uri.getRawAuthority();
                        if (rawAuthority == null) {
                            ErrorThrower.throwRuntime("unable to parse the host from the authority");
                            return null;
                        }
                        Matcher matcher = HostPatterns.HOST_PATTERN.matcher(rawAuthority);
                        if (!matcher.matches()) {
                            ErrorThrower.throwRuntime("unable to parse the host from the authority");
                            return null;
                        }
                        host = matcher.group(2);
                    }
                    // Rebuilds the URI from the normalized parts so that the defaulted scheme,
                    // port and path are part of it; user info, query and fragment are kept only
                    // when present.
                    URI resolvedUri = URI.create(StateFlowFactory2.concatStrings(scheme, "://")
                            .append(rawUserInfo != null ? rawUserInfo.concat("@") : "").append(host)
                            .append(port != -1 ? PortUtils.formatPort(port, ":") : "").append(rawPath)
                            .append(rawQuery != null ? "?".concat(rawQuery) : "")
                            .append(rawFragment != null ? "#".concat(rawFragment) : s).toString());
                    String cacheKey = scheme + "://" + host + ":" + port;
                    ConcurrentHashMap<String, EventEmitter> registry = RegistryHolder.REGISTRY;
                    boolean sameNamespace = registry.containsKey(cacheKey) && registry.get(cacheKey).topics.containsKey(resolvedUri.getPath());
                    // A dedicated instance is used when sharing is disabled or the path is already taken.
                    boolean ignoreCache = false;
                    if (!options.enabled || sameNamespace) {
                        ignoreCache = true;
                    }
                    String query = resolvedUri.getQuery();
                    // The URI's query fills options.query only when the options have none, so a
                    // query that is already set takes precedence.
                    if (query != null) {
                        String currentQuery = options.query;
                        if (currentQuery == null || currentQuery.isEmpty()) {
                            options.query = query;
                        }
                    }
                    EventEmitter ioInstance;
                    if (ignoreCache) {
                        Logger log = RegistryHolder.LOG;
                        if (log.isLoggable(Level.FINE)) {
                            log.fine("ignoring socket cache for " + resolvedUri);
                        }
                        ioInstance = new EventEmitter(resolvedUri, options);
                    } else {
                        // Because putIfAbsent is followed by get, concurrent callers end up with
                        // the same registered emitter even if both of them created one.
                        if (!registry.containsKey(cacheKey)) {
                            Logger log = RegistryHolder.LOG;
                            if (log.isLoggable(Level.FINE)) {
                                log.fine("new io instance for " + resolvedUri);
                            }
                            registry.putIfAbsent(cacheKey, new EventEmitter(resolvedUri, options));
                        }
                        ioInstance = registry.get(cacheKey);
                    }
                    String path = resolvedUri.getPath();
                    SocketClient socket;
                    // Locking topics makes the lookup and the insert one step, so each emitter
                    // holds at most one SocketClient per path, and later calls for that path get
                    // the same one.
                    synchronized (ioInstance.topics) {
                        socket = ioInstance.topics.get(path);
                        if (socket == null) {
                            socket = new SocketClient(ioInstance, path, options);
                            ioInstance.topics.put(path, socket);
                        }
                    }
                    return socket;
                }
                // Reached for every kind other than 0 and 1.
                default:
                    WithdrawalFragment withdrawalfragment = (WithdrawalFragment) this.target;
                    NavigationHelper.navigate(FragmentNavController.findNavController(withdrawalfragment), withdrawalfragment);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as URISyntaxException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
