/*
 * Part of the operator REST API stand-in (see ApiServer): the in-memory back office. Players and
 * their sessions, one-time codes (2FA, e-mail verification, password reset), deposits, contact
 * messages, and the rules that shape the user status the app gates on.
 */
package stubs.api;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.api.ApiServer.obj;

final class Operator {
    /** The terms version a player must have accepted (tnc_required until then). */
    int termsVersion = 1;
    static final Duration CODE_LIFETIME = Duration.ofMinutes(10);
    static final int CODE_ATTEMPTS = 3;

    final ApiServer s;
    final Map<Long, Player> players = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** refresh token to player id; each token is good for one new session */
    final Map<String, Long> refreshTokens = new HashMap<>();
    /** The players' inboxes: e-mail or login to the last code sent there (read by tests). */
    final Map<String, String> codes = new HashMap<>();
    /** The e-mail inboxes that were sent their account's login (forgot username), to that login. */
    final Map<String, String> loginReminders = new HashMap<>();
    /** Phone registrations waiting for the code sent to the phone: verification id to the fields sent. */
    final Map<Long, Map<String, String>> phoneRegistrations = new HashMap<>();
    private final Map<String, PendingCode> pendingCodes = new HashMap<>();
    final Map<String, Deposit> deposits = new LinkedHashMap<>();
    /** The game tokens issued for real play (BetGames), to the player's id. */
    final Map<String, Long> gameTokens = new HashMap<>();
    final List<Map<String, Object>> contactMessages = new ArrayList<>();
    private long nextId = 1000;

    Operator(ApiServer s) {
        this.s = s;
    }

    long nextId() {
        return ++nextId;
    }

    record Session(String token, long playerId, Instant started) {
    }

    private record PendingCode(String code, Instant expires, int[] attempts) {
    }

    static final class Tx {
        long id;
        int type;
        boolean in;
        Instant at = Instant.now();
        String title;
        BigDecimal amount;
        String account;
    }

    static final class Bonus {
        long id;
        int product;
        String name;
        String code;
        BigDecimal amount;
        BigDecimal wagering;
        BigDecimal wagered = BigDecimal.ZERO.setScale(2);
        int status = Codes.BONUS_AVAILABLE;
        Instant received = Instant.now();
        Instant started;
        Instant finished;
        Instant expires;
    }

    static final class Withdrawal {
        long id;
        String bank;
        String account;
        BigDecimal amount;
        boolean cancelRequested;
        boolean used;
        String redirectUrl;
    }

    static final class LimitRequest {
        String activationCode;
        String kind;
        String period;
        BigDecimal amount;
        Instant requested = Instant.now();
        Instant activeFrom;
    }

    static final class Deposit {
        String requestId;
        long playerId;
        BigDecimal amount;
        long methodId;
        int status = Codes.DEPOSIT_PENDING;
        int reason;
        String promoCode;
        Instant created = Instant.now();
    }

    // ---- players and sessions ----

    Player find(String loginOrEmail) {
        if (loginOrEmail == null) return null;
        for (Player p : players.values()) {
            if (p.login.equalsIgnoreCase(loginOrEmail.trim()) || p.email.equalsIgnoreCase(loginOrEmail.trim())) return p;
        }
        return null;
    }

    /** Opens a session: sets the session cookie and answers the login result fields. */
    Map<String, Object> openSession(ApiServer.Call c, Player p) {
        String token = ApiServer.randomHex(16);
        sessions.put(token, new Session(token, p.id, Instant.now()));
        c.setCookie("session=" + token + "; Path=/; HttpOnly");
        p.lastLoginAt = Instant.now();
        p.failedLogins = 0;
        p.failedPins = 0;
        String refresh = ApiServer.randomHex(16);
        refreshTokens.put(refresh, p.id);
        // auth_key and token are the session cookie's name and value, as the app keeps the pair.
        return obj("PlayerId", p.id, "auth_key", "session", "token", token, "refresh_token", refresh);
    }

    void endSessions(long playerId) {
        Player p = players.get(playerId);
        if (p != null) s.socket.sessionEnded(p);
        for (Session x : List.copyOf(sessions.values())) if (x.playerId() == playerId) endSession(x);
        refreshTokens.values().removeIf(id -> id == playerId);
    }

    Session session(ApiServer.Call c) {
        String token = c.cookie("session");
        return token == null ? null : sessions.get(token);
    }

    /** The player of the session cookie; 401 without a valid session or once a session limit ran out. */
    Player requireSession(ApiServer.Call c) {
        Session session = session(c);
        if (session == null) throw new ApiServer.ApiError(401, 401, "Session ended");
        Player p = players.get(session.playerId());
        String[] periods = {"day", "week", "month"};
        int[] reasons = {Codes.LOGOUT_SESSION_DAY_LIMIT, Codes.LOGOUT_SESSION_WEEK_LIMIT, Codes.LOGOUT_SESSION_MONTH_LIMIT};
        for (int i = 0; i < periods.length; i++) {
            BigDecimal minutes = limit(p, "session_limit", periods[i]);
            if (minutes != null && minutesPlayedSince(p, periodStart(periods[i])) >= minutes.longValue()) {
                endSession(session);
                throw new ApiServer.ApiError(401, 401, "Session limit reached").with("logout_reason_id", reasons[i]);
            }
        }
        return p;
    }

    /** Ends one session and keeps its time for the session limits. */
    void endSession(Session session) {
        if (sessions.remove(session.token()) == null) return;
        Player p = players.get(session.playerId());
        if (p != null) p.endedSessions.add(new Instant[]{session.started(), Instant.now()});
    }

    /** Minutes the player was signed in since [from]: ended sessions and the open ones. */
    long minutesPlayedSince(Player p, Instant from) {
        Instant now = Instant.now();
        Duration played = Duration.ZERO;
        for (Instant[] s : p.endedSessions) played = played.plus(overlap(s[0], s[1], from));
        for (Session s : sessions.values()) if (s.playerId() == p.id) played = played.plus(overlap(s.started(), now, from));
        return played.toMinutes();
    }

    private static Duration overlap(Instant start, Instant end, Instant from) {
        Instant begin = start.isBefore(from) ? from : start;
        return end.isAfter(begin) ? Duration.between(begin, end) : Duration.ZERO;
    }

    // ---- one-time codes ----

    /** Sends a new code to the given inboxes (e-mail, login); it replaces an earlier one for the key. */
    String issueCode(String key, String... inboxes) {
        String code = ApiServer.randomDigits(6);
        pendingCodes.put(key, new PendingCode(code, Instant.now().plus(CODE_LIFETIME), new int[1]));
        for (String inbox : inboxes) if (inbox != null) codes.put(inbox.toLowerCase(), code);
        return code;
    }

    /** The player a pending code under the key prefix + id was sent to, or null. */
    Player holderOf(String prefix, String code) {
        for (Map.Entry<String, PendingCode> e : pendingCodes.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue().code().equals(code == null ? null : code.trim())) {
                return players.get(Long.parseLong(e.getKey().substring(prefix.length())));
            }
        }
        return null;
    }

    /** True once for the right code; wrong tries count, and the code dies after too many or when old. */
    boolean checkCode(String key, String code) {
        PendingCode pending = pendingCodes.get(key);
        if (pending == null || pending.expires().isBefore(Instant.now())) return false;
        if (pending.code().equals(code == null ? null : code.trim())) {
            pendingCodes.remove(key);
            return true;
        }
        if (++pending.attempts()[0] >= CODE_ATTEMPTS) pendingCodes.remove(key);
        return false;
    }

    // ---- wallet ----

    Tx record(Player p, int type, boolean in, String title, BigDecimal amount) {
        Tx tx = new Tx();
        tx.id = nextId();
        tx.type = type;
        tx.in = in;
        tx.title = title;
        tx.amount = amount;
        p.transactions.add(0, tx);
        return tx;
    }

    void settleRound(String loginOrEmail, BigDecimal bet, BigDecimal win) {
        Player p = find(loginOrEmail);
        if (p == null) throw new IllegalArgumentException("no player " + loginOrEmail);
        if (p.real.compareTo(bet) < 0) throw new IllegalArgumentException("the stake is over the balance");
        p.real = p.real.subtract(bet).add(win);
        record(p, Codes.TX_BET, false, "Bet", bet);
        if (win.signum() > 0) record(p, Codes.TX_WIN, true, "Win", win);
        s.socket.balanceChanged(p, win, bet);
    }

    void payDeposit(String requestId) {
        Deposit d = deposits.get(requestId);
        if (d == null) throw new IllegalArgumentException("no deposit " + requestId);
        if (d.status == Codes.DEPOSIT_CONFIRMED) return;
        Player p = players.get(d.playerId);
        d.status = Codes.DEPOSIT_CONFIRMED;
        p.real = p.real.add(d.amount);
        p.depositCount++;
        record(p, Codes.TX_DEPOSIT, true, "Deposit", d.amount);
        s.socket.balanceChanged(p, BigDecimal.ZERO, BigDecimal.ZERO);
        if (d.promoCode != null) {
            try {
                MoneyRoutes.grantCode(s, p, d.promoCode);
            } catch (ApiServer.ApiError alreadyUsed) {
                // the deposit stands; the code gives nothing a second time
            }
        }
    }

    /** Sum of the paid deposits of a player since the start of the period (day, week, month). */
    BigDecimal depositedSince(Player p, String period) {
        Instant from = periodStart(period);
        BigDecimal sum = BigDecimal.ZERO;
        for (Tx tx : p.transactions) {
            if (tx.type == Codes.TX_DEPOSIT && !tx.at.isBefore(from)) sum = sum.add(tx.amount);
        }
        return sum;
    }

    static Instant periodStart(String period) {
        ZonedDateTime day = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        return switch (period) {
            case "week" -> day.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)).toInstant();
            case "month" -> day.withDayOfMonth(1).toInstant();
            default -> day.toInstant();
        };
    }

    static BigDecimal limit(Player p, String kind, String period) {
        Map<String, BigDecimal> byPeriod = p.limits.get(kind);
        return byPeriod == null ? null : byPeriod.get(period);
    }

    /** Refuses when the player may not do the activity now (self-exclusion, terms, blocks). */
    void requireActivity(Player p, int activity) {
        if (p.acceptedTermsVersion < termsVersion) {
            throw ApiServer.ApiError.forbidden(Codes.TERMS_REQUIRED, "The terms and conditions must be accepted first");
        }
        if (p.blockedActivities().contains(activity)) {
            throw ApiServer.ApiError.forbidden(
                    activity == Codes.BLOCK_WITHDRAWALS && !p.selfExcluded() ? Codes.NOT_VERIFIED : Codes.ACTIVITY_BLOCKED,
                    p.selfExcluded() ? "The account is excluded from gaming" : "The account is not verified yet");
        }
    }

    // ---- what the app reads about the player ----

    Map<String, Object> userStatus(Player p, String token) {
        List<Map<String, Object>> disableRecords = new ArrayList<>();
        if (p.selfExcluded()) {
            disableRecords.add(obj("reason", p.disabledReason, "until", p.disabledUntil.toString()));
        }
        List<String> missingLimits = new ArrayList<>();
        for (String kind : new String[]{"deposit_limit", "bet_limit", "loss_limit"}) {
            if (!p.limits.containsKey(kind)) missingLimits.add(kind);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("id", p.id);
        m.put("name", p.name());
        m.put("login", p.login);
        m.put("balance", p.real.toPlainString());
        m.put("company_id", 1);
        m.put("currency", "EUR");
        m.put("email", p.email);
        m.put("first_name", p.firstName);
        m.put("last_name", p.lastName);
        m.put("validator_status", p.validatorStatus);
        m.put("player_timeout", null);
        m.put("tnc_required", p.acceptedTermsVersion < termsVersion);
        m.put("authentication_enabled", p.twoFactor);
        m.put("last_login_at", p.lastLoginAt.truncatedTo(ChronoUnit.SECONDS).toString());
        m.put("total_deposit_count", p.depositCount);
        m.put("barcode", p.barcode);
        m.put("deposit_threshold_amount", 1000.0);
        m.put("can_play", p.selfExcluded() ? Codes.SELF_EXCLUDED : Codes.CAN_PLAY);
        m.put("country_id", 1);
        m.put("must_change_password", false);
        m.put("verified", p.verified());
        m.put("age_categories", p.dateOfBirth != null && p.age() < Player.FULL_AGE ? List.of("UNDER21") : List.of());
        m.put("disable_records", disableRecords);
        m.put("currency_id", 1);
        m.put("is_blacklisted", p.blacklisted);
        m.put("present_in_the_debtors_list", false);
        m.put("additional_data", obj("MissingLimits", missingLimits,
                "PresentInTheSelfExcludedList", p.selfExcluded(), "NomaPayBlockReasonList", List.of()));
        m.put("login_response_code", 0);
        m.put("new_contract_required", p.acceptedTermsVersion < termsVersion);
        m.put("blocked_activities", p.blockedActivities());
        m.put("verification_status", p.verified() ? Codes.VERIFICATION_DONE
                : p.documents.isEmpty() ? Codes.VERIFICATION_NONE : Codes.VERIFICATION_PENDING);
        return m;
    }

    /**
     * What user/status answers of [p]'s verification, limits and exclusion; a route that changes it
     * sends status_changed on the live socket.
     */
    Map<String, Object> playStatus(Player p) {
        Map<String, Object> status = userStatus(p, null);
        status.keySet().retainAll(List.of("validator_status", "verified", "verification_status", "can_play",
                "disable_records", "blocked_activities", "additional_data"));
        return status;
    }

    Map<String, Object> balances(Player p) {
        BigDecimal casinoBonus = p.bonusTotal(1);
        BigDecimal sportBonus = p.bonusTotal(2);
        BigDecimal bonus = casinoBonus.add(sportBonus);
        BigDecimal win = BigDecimal.ZERO.setScale(2), loss = BigDecimal.ZERO.setScale(2);
        for (Tx tx : p.transactions) {
            if (tx.type == Codes.TX_WIN) win = win.add(tx.amount);
            if (tx.type == Codes.TX_BET) loss = loss.add(tx.amount);
        }
        return obj("playable_balance", p.real.add(bonus), "bonus_balance", bonus, "real_balance", p.real,
                "casino_bonus_balance", casinoBonus, "sport_bonus_balance", sportBonus,
                "withdrawable_balance", p.real, "locked_balance", p.locked,
                "total_win", win, "total_loss", loss, "currency", "EUR");
    }
}
