/*
 * Part of the operator REST API stand-in (see ApiServer): one player's account as the server
 * keeps it in memory (credentials, personal data, wallet, limits, bonuses, documents, history).
 */
package stubs.api;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Player {
    static final int MINIMUM_AGE = 18;
    /** The age the live casino and the 21+ games ask; a younger player's status lists UNDER21. */
    static final int FULL_AGE = 21;
    static final int MAX_FAILED_LOGINS = 5;

    final long id;
    String login;
    String email;
    private String salt = ApiServer.randomHex(8);
    private String passwordHash;
    private String pinHash;
    int failedLogins;
    int failedPins;
    boolean twoFactor;
    Instant lastLoginAt = Instant.now();
    int acceptedTermsVersion;
    /** The gambling contract the player signed: 1, 2 or 3 (one, two or ten years); 0 for none. */
    int contractPeriod;

    // personal data
    String firstName, middleName, lastName, phone, address, city, postalCode, personalCode, gender;
    LocalDate dateOfBirth;
    Long provinceId;
    String language = "en";
    final String barcode = ApiServer.randomDigits(12);
    final Map<String, String> jobInfo = new LinkedHashMap<>();
    final Map<String, String> employerInfo = new LinkedHashMap<>();
    final Map<String, Boolean> channels = new LinkedHashMap<>();
    final Map<String, Boolean> notificationTypes = new LinkedHashMap<>();
    String w9Status;

    // verification
    int validatorStatus = Codes.VALIDATOR_KBA_REQUIRED;
    int kbaFailures;
    /** on the operator's blacklist (ApiServer.blacklist) */
    boolean blacklisted;
    /** the verification the operator asks for at sign-in (ApiServer.requireVerification); 0 for none */
    int pendingVerification;
    /** question id to the id of its right answer, for the questions last handed out */
    final Map<Integer, Integer> kbaAnswers = new LinkedHashMap<>();
    final Map<String, String> documents = new LinkedHashMap<>();
    /** the answers of the KYC forms sent, by field name */
    final Map<String, String> kycAnswers = new LinkedHashMap<>();

    // responsible gaming
    Instant disabledUntil;
    String disabledReason;
    /** kind (deposit_limit, bet_limit, loss_limit, session_limit, ...) to period (day, week, month) to amount */
    final Map<String, Map<String, BigDecimal>> limits = new LinkedHashMap<>();
    final List<Operator.LimitRequest> limitRequests = new ArrayList<>();
    /** Start and end of each ended session, for the session time limits. */
    final List<Instant[]> endedSessions = new ArrayList<>();
    final List<Map<String, Object>> limitHistory = new ArrayList<>();
    boolean thresholdInformed;

    // wallet
    BigDecimal real = BigDecimal.ZERO.setScale(2);
    BigDecimal poker = BigDecimal.ZERO.setScale(2);
    /** pending withdrawals, already taken from real */
    BigDecimal locked = BigDecimal.ZERO.setScale(2);
    final List<Operator.Bonus> bonuses = new ArrayList<>();
    final Set<String> claimedCodes = new HashSet<>();
    final Set<Long> claimedCampaigns = new HashSet<>();
    final List<Operator.Tx> transactions = new ArrayList<>();
    final List<Operator.Withdrawal> withdrawals = new ArrayList<>();
    final List<Map<String, Object>> bankAccounts = new ArrayList<>();
    int depositCount;

    Player(long id, String login, String email, String password) {
        this.id = id;
        this.login = login;
        this.email = email;
        setPassword(password);
        for (String c : new String[]{"Email", "Sms", "Push", "Phone", "Mail"}) channels.put(c, false);
        for (String n : new String[]{"Promotions", "Bonuses", "News", "Tournaments", "Events", "Surveys"}) notificationTypes.put(n, false);
    }

    void setPassword(String password) {
        passwordHash = hash(password);
    }

    boolean passwordMatches(String password) {
        return password != null && hash(password).equals(passwordHash);
    }

    void setPin(String pin) {
        pinHash = hash("pin:" + pin);
    }

    boolean hasPin() {
        return pinHash != null;
    }

    boolean pinMatches(String pin) {
        return pinHash != null && pin != null && hash("pin:" + pin).equals(pinHash);
    }

    private String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean locked() {
        return failedLogins >= MAX_FAILED_LOGINS;
    }

    boolean selfExcluded() {
        return disabledUntil != null && disabledUntil.isAfter(Instant.now());
    }

    boolean verified() {
        return validatorStatus == Codes.VALIDATOR_VERIFIED;
    }

    int age() {
        return dateOfBirth == null ? 0 : Period.between(dateOfBirth, LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    /** Activities the player may not do now, as UserBlockedActivities values. */
    List<Integer> blockedActivities() {
        List<Integer> blocked = new ArrayList<>();
        if (selfExcluded()) {
            blocked.addAll(List.of(Codes.BLOCK_SPORT, Codes.BLOCK_CASINO, Codes.BLOCK_LIVE_CASINO, Codes.BLOCK_POKER,
                    Codes.BLOCK_VIRTUAL, Codes.BLOCK_DEPOSITS, Codes.BLOCK_WITHDRAWALS, Codes.BLOCK_SPORT_BONUS,
                    Codes.BLOCK_CASINO_BONUS));
        } else if (!verified()) {
            blocked.add(Codes.BLOCK_WITHDRAWALS);
        }
        return blocked;
    }

    BigDecimal bonusTotal(int product) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Operator.Bonus b : bonuses) {
            if (b.status == Codes.BONUS_ACTIVE && b.product == product) sum = sum.add(b.amount);
        }
        return sum;
    }

    String name() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }
}
