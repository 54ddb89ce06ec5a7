/*
 * Part of the operator REST API stand-in (see ApiServer): the signed-in player's account. User
 * status and terms, personal data and contact details, communication preferences, job and
 * employer data, responsible-gaming limits (stricter limits apply at once, looser ones wait out a
 * cooling-off period) and their history, self-exclusion, documents, knowledge-based questions,
 * transactions and their summary, tax forms and the contact form.
 */
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.api.ApiServer.obj;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static final Duration COOLING_OFF = Duration.ofHours(24);
    static final String[] LIMIT_KINDS = {"deposit_limit", "bet_limit", "loss_limit", "session_limit"};
    static final String[] PERIODS = {"day", "week", "month"};
    static final List<String> PLAYER_SETTINGS = List.of("player_settings_deposit_limit", "player_settings_bet_size_limit",
            "player_settings_bet_size_per_period_limit", "player_settings_continuous_play_time_limit");
    static final int PAGE_SIZE = 20;

    static void register(ApiServer s) {
        Operator op = s.operator;

        s.user("GET", "restapi/v2/user/status", c -> op.userStatus(c.player, c.cookie("session")));
        s.user("GET", "restapi/v1/user/accept_tnc", c -> {
            c.player.acceptedTermsVersion = op.termsVersion;
            return null;
        });
        s.user("POST", "restapi/v1/user/settings/change_contract_period", c -> {
            String code = c.queryParam("contract_period");
            if (!"1".equals(code) && !"2".equals(code) && !"3".equals(code)) {
                throw ApiServer.ApiError.invalid("contract_period must be 1, 2 or 3");
            }
            c.player.contractPeriod = Integer.parseInt(code);
            return null;
        });
        // The signed-in player's gambling contract, as the account settings' contract row downloads it.
        s.user("GET", "restapi/v1/user/contracts/remote_gambling/download", c -> new ApiServer.Raw("application/pdf", contractPdf(c.player)));

        // ---- personal data ----
        s.user("GET", "restapi/v2/user/profile/personal_info", c -> personalInfo(s, c.player, false));
        s.user("GET", "restapi/v3/user/profile/personal_info", c -> personalInfo(s, c.player, true));
        s.user("POST", "restapi/v1/user/settings/update_personal_info", c -> {
            Player p = c.player;
            if (c.str("password") != null && !p.passwordMatches(c.str("password"))) throw ApiServer.ApiError.wrongCredentials();
            boolean identityChange = c.str("first_name") != null || c.str("last_name") != null || c.str("date_of_birth") != null;
            if (identityChange && p.verified()) throw ApiServer.ApiError.invalid("Name and date of birth can't change after verification");
            if (c.str("date_of_birth") != null) {
                LocalDate dob = date(c.str("date_of_birth"));
                if (java.time.Period.between(dob, LocalDate.now(ZoneOffset.UTC)).getYears() < Player.MINIMUM_AGE) {
                    throw new ApiServer.ApiError(422, Codes.UNDERAGE, "You must be " + Player.MINIMUM_AGE + " or older");
                }
                p.dateOfBirth = dob;
            }
            if (c.str("first_name") != null) p.firstName = c.str("first_name");
            if (c.str("last_name") != null) p.lastName = c.str("last_name");
            if (c.str("middle_name") != null) p.middleName = c.str("middle_name");
            if (c.str("gender") != null) p.gender = c.str("gender");
            if (c.str("social_security_number") != null) p.personalCode = c.str("social_security_number");
            if (c.str("phone_number") != null) p.phone = phone(c.str("phone_number"));
            changeAddress(p, c);
            return null;
        });
        for (String v : new String[]{"v1", "v2"}) {
            s.user("POST", "restapi/" + v + "/user/settings/change_address", c -> {
                c.required("address");
                changeAddress(c.player, c);
                return null;
            });
        }
        s.user("POST", "restapi/v1/user/settings/change_phone_number", c -> {
            // the signed-in session is enough; a password, when the app sends one, must be the player's
            if (c.str("password") != null && !c.player.passwordMatches(c.str("password"))) throw ApiServer.ApiError.wrongCredentials();
            c.player.phone = phone(c.required("phone_number"));
            return null;
        });
        s.user("POST", "restapi/v1/user/settings/change_email", c -> {
            String email = c.required("new_email");
            if (!email.matches(AuthRoutes.EMAIL_REGEX)) throw ApiServer.ApiError.invalid("Enter a valid e-mail address");
            Player other = op.find(email);
            if (other != null && other != c.player) throw new ApiServer.ApiError(422, Codes.ALREADY_EXISTS, "This e-mail address is already registered");
            c.player.email = email;
            return null;
        });
        s.user("GET", "restapi/v2/user/profile/communication_preferences", c -> flatPreferences(c.player));
        s.user("GET", "restapi/v3/user/profile/communication_preferences", c -> preferences(c.player));
        for (String v : new String[]{"v1", "v2"}) {
            s.user("POST", "restapi/" + v + "/user/settings/change_communication_preferences", c -> {
                updatePreferences(c.player, c.json());
                return preferences(c.player);
            });
        }
        s.user("GET", "restapi/v1/user/currencies", c -> List.of(obj("Id", 1, "Code", "EUR", "Prefix", "", "Postfix", "€")));
        s.user("POST", "restapi/v1/user/set_active_currency", c -> {
            if (!Long.valueOf(1).equals(c.lng("currency_id"))) throw ApiServer.ApiError.invalid("Unknown currency");
            return null;
        });
        s.user("GET", "restapi/v1/user/segments", c -> {
            List<String> segments = new ArrayList<>();
            segments.add(c.player.depositCount == 0 ? "new_player" : "depositor");
            if (c.player.verified()) segments.add("verified");
            // the player settings the operator turns on: the limits its play limits screen offers
            segments.addAll(PLAYER_SETTINGS);
            return segments;
        });
        s.user("GET", "restapi/v1/user/profile/barcode", c -> obj("value", c.player.barcode, "barcode", c.player.barcode));
        s.user("GET", "restapi/v1/user/profile/job_info", c -> fields(c.player.jobInfo,
                "is_politician", "citizenship", "job_category", "job_description", "job_detailed_description"));
        s.user("POST", "restapi/v1/user/settings/update_job_info", c -> store(c, c.player.jobInfo,
                "is_politician", "citizenship", "job_category", "job_description", "job_detailed_description"));
        s.user("GET", "restapi/v1/user/profile/employer_info", c -> fields(c.player.employerInfo, "name", "street_address",
                "city", "province_id", "country_id", "postal_code", "business_phone_number", "business_phone_extension"));
        s.user("POST", "restapi/v1/user/settings/update_employer_info", c -> store(c, c.player.employerInfo, "name",
                "street_address", "city", "province_id", "country_id", "postal_code", "business_phone_number",
                "business_phone_extension"));

        // ---- responsible gaming ----
        s.user("GET", "restapi/v1/user/profile/play_limits", c -> {
            List<Map<String, Object>> limits = new ArrayList<>();
            for (String kind : LIMIT_KINDS) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (String period : PERIODS) {
                    BigDecimal amount = Operator.limit(c.player, kind, period);
                    Operator.LimitRequest pending = pending(c.player, kind, period);
                    if (amount == null && pending == null) continue;
                    // The app reads these periods as Day, Week and Month.
                    data.add(obj("LimitType", Character.toUpperCase(period.charAt(0)) + period.substring(1), "LimitAmount", amount, "AmountLeft", left(op, c.player, kind, period),
                            "FutureLimitAmount", pending == null ? null : pending.amount,
                            "FutureLimitValidFrom", pending == null ? null : pending.activeFrom.toString(),
                            "ValidTo", null, "AccumulatedDuration", null));
                }
                limits.add(obj("id", kind, "name", kind, "title", kind.replace('_', ' '), "data", data,
                        "disabled", c.player.selfExcluded(), "fields", limitFields()));
            }
            return obj("limits", limits);
        });
        for (String kind : new String[]{"deposit", "bet", "session"}) {
            s.user("GET", "restapi/v1/user/profile/" + kind + "_limits", c -> {
                List<Map<String, Object>> out = new ArrayList<>();
                for (String period : PERIODS) {
                    Operator.LimitRequest pending = pending(c.player, kind + "_limit", period);
                    // The app reads these periods as Day, Week and Month.
                    out.add(obj("LimitType", Character.toUpperCase(period.charAt(0)) + period.substring(1),
                            "LimitAmount", Operator.limit(c.player, kind + "_limit", period),
                            "FutureLimitAmount", pending == null ? null : pending.amount,
                            "FutureLimitValidFrom", pending == null ? null : pending.activeFrom.toString(),
                            "Formatting", kind.equals("session") ? "minutes" : "currency",
                            "AmountLeft", left(op, c.player, kind + "_limit", period),
                            "ResetTime", Operator.periodStart(period).plus(period.equals("day") ? Duration.ofDays(1)
                                    : period.equals("week") ? Duration.ofDays(7) : Duration.ofDays(31)).toString()));
                }
                return out;
            });
        }
        for (String kind : new String[]{"deposit", "bet"}) {
            s.user("GET", "restapi/v1/user/profile/" + kind + "_limit_config", c -> obj("min", 1, "max", 100000,
                    "periods", List.of(PERIODS), "currency", "EUR", "cooling_off_hours", COOLING_OFF.toHours()));
        }
        s.user("GET", "restapi/v1/user/limits_history", c -> obj("items", c.player.limitHistory));
        s.user("GET", "restapi/v1/user/profile/active_limit_requests", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Operator.LimitRequest r : c.player.limitRequests) {
                out.add(obj("PlayerId", c.player.id, "ActivationCode", r.activationCode, "Period", r.period,
                        "Type", typeId(r.kind), "TypeName", r.kind, "Amount", r.amount == null ? BigDecimal.ZERO : r.amount,
                        "RequestedDate", r.requested.truncatedTo(ChronoUnit.SECONDS).toString(),
                        "Action", r.amount == null ? "remove" : "increase"));
            }
            return out;
        });
        s.user("POST", "restapi/v1/user/settings/activate_requested_limit", c -> {
            Operator.LimitRequest r = request(c);
            if (Instant.now().isBefore(r.activeFrom)) {
                throw new ApiServer.ApiError(422, Codes.COOLING_OFF, "The new limit can be activated from " + r.activeFrom);
            }
            c.player.limitRequests.remove(r);
            apply(c.player, r.kind, r.period, r.amount, 2);
            return null;
        });
        s.user("POST", "restapi/v1/user/settings/cancel_requested_limit", c -> {
            Operator.LimitRequest r = request(c);
            c.player.limitRequests.remove(r);
            history(c.player, r.kind, r.period, r.amount, 3);
            return null;
        });
        s.user("POST", "restapi/v1/user/settings/disable_player_until", c -> {
            Player p = c.player;
            Instant until = instant(c.required("until"));
            if (!until.isAfter(Instant.now())) throw ApiServer.ApiError.invalid("The date must be in the future");
            if (p.disabledUntil == null || until.isAfter(p.disabledUntil)) p.disabledUntil = until; // never shortened
            p.disabledReason = c.str("reason");
            return null;
        });

        // ---- documents and knowledge-based questions ----
        s.user("GET", "restapi/v1/user/profile/required_documents", c -> {
            List<Map<String, Object>> docs = new ArrayList<>();
            docs.add(doc(c.player, "image_id", "Identity document", null));
            docs.add(doc(c.player, "image_id_sub_type", "Document type", List.of(obj("value", "passport", "label", "Passport"),
                    obj("value", "id_card", "label", "ID card"), obj("value", "driving_licence", "label", "Driving licence"))));
            docs.add(doc(c.player, "image_residence", "Proof of address", null));
            docs.add(doc(c.player, "image_payment", "Proof of payment", null));
            return obj("documents", docs);
        });
        s.user("POST", "restapi/v1/user/settings/required_documents", c -> {
            int files = 0;
            for (Map.Entry<String, String> part : c.multipart().entrySet()) {
                String key = part.getKey().replaceAll("^images\\[([^]]+)].*$", "$1");
                if (key.equals("image_id_sub_type")) continue;
                if (part.getValue() == null || part.getValue().isEmpty()) continue;
                c.player.documents.put(key, "pending");
                files++;
            }
            if (files == 0) throw ApiServer.ApiError.invalid("No document was attached");
            return null;
        });
        s.user("GET", "restapi/v1/user/profile/player_documents_status", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            c.player.documents.forEach((k, v) -> out.add(obj("type", k, "status", v, "comment", null)));
            return out;
        });
        s.user("GET", "restapi/v1/user/kba_questions", c -> kbaQuestions(s, c.player));
        s.user("POST", "restapi/v1/user/submit_kba_questions", c -> {
            Player p = c.player;
            if (p.validatorStatus != Codes.VALIDATOR_KBA_REQUIRED || p.kbaAnswers.isEmpty()) {
                throw ApiServer.ApiError.invalid("No questions are waiting for answers");
            }
            Map<Integer, Integer> given = new LinkedHashMap<>();
            JsonElement answers = c.json().get("Answers");
            if (answers != null && answers.isJsonArray()) {
                for (JsonElement a : answers.getAsJsonArray()) {
                    JsonObject o = a.getAsJsonObject();
                    given.put(o.get("QuestionId").getAsInt(), o.get("AnswerId").getAsInt());
                }
            }
            boolean right = given.equals(p.kbaAnswers);
            p.kbaAnswers.clear();
            if (right) {
                p.validatorStatus = Codes.VALIDATOR_VERIFIED;
                return null;
            }
            if (++p.kbaFailures >= 3) p.validatorStatus = Codes.VALIDATOR_MAJOR_ERROR;
            throw ApiServer.ApiError.invalid("The answers do not match our records");
        });

        // ---- sportsbook, thresholds, tax forms ----
        s.user("GET", "restapi/v1/user/sportsbook_exposure", c -> obj("CurrencyId", 1, "OpenBetsAmount", BigDecimal.ZERO.setScale(2),
                "ValueWithCurrency", "0.00 €"));
        s.user("POST", "restapi/v1/user/calculate_session_bets", c -> {
            Operator.Session session = op.session(c);
            BigDecimal bets = BigDecimal.ZERO.setScale(2);
            for (Operator.Tx tx : c.player.transactions) {
                if (tx.type == Codes.TX_BET && !tx.at.isBefore(session.started())) bets = bets.add(tx.amount);
            }
            return obj("amount", bets);
        });
        s.user("GET", "restapi/v1/deposits/set_informed_threshold", c -> {
            c.player.thresholdInformed = true;
            return null;
        });
        s.user("POST", "restapi/v1/user/w2g_taxes_list", c -> {
            // The forms of the wins in [created_from, created_to], a page (page_number from 1,
            // page_size) at a time.
            Instant from = instantOf(c.str("created_from")), to = instantOf(c.str("created_to"));
            List<Map<String, Object>> forms = new ArrayList<>();
            for (Operator.Tx tx : c.player.transactions) {
                if (tx.type == Codes.TX_WIN && tx.amount.compareTo(new BigDecimal("1200")) >= 0
                        && (from == null || !tx.at.isBefore(from)) && (to == null || !tx.at.isAfter(to))) {
                    forms.add(obj("bet_id", tx.id, "date", tx.at.toString(), "amount", tx.amount, "title", tx.title));
                }
            }
            Long page = c.lng("page_number"), size = c.lng("page_size");
            int perPage = size == null || size < 1 ? 20 : size.intValue();
            int start = Math.min(forms.size(), (int) ((page == null || page < 1 ? 0 : page - 1) * perPage));
            return forms.subList(start, Math.min(forms.size(), start + perPage));
        });
        s.user("POST", "restapi/v1/user/w9_file", c -> {
            Long betId = c.lng("bet_id");
            for (Operator.Tx tx : c.player.transactions) {
                if (betId != null && tx.id == betId && tx.type == Codes.TX_WIN && tx.amount.compareTo(new BigDecimal("1200")) >= 0) {
                    String text = "W-2G " + c.player.name() + " " + tx.amount + " EUR " + tx.at;
                    return obj("files", List.of(Base64.getEncoder().encodeToString(text.getBytes())));
                }
            }
            throw ApiServer.ApiError.notFound("Tax form");
        });
        s.user("POST", "restapi/v1/user/set_w9_status", c -> {
            c.player.w9Status = c.required("status");
            return null;
        });

        // ---- transactions ----
        s.user("GET", "restapi/v2/user/transactions", c -> {
            List<String> types = c.query.getOrDefault("transaction_type_ids[]", List.of());
            Instant from = c.queryParam("from") == null || c.queryParam("from").isEmpty() ? Instant.MIN
                    : date(c.queryParam("from")).atStartOfDay(ZoneOffset.UTC).toInstant();
            Instant to = c.queryParam("to") == null || c.queryParam("to").isEmpty() ? Instant.MAX
                    : date(c.queryParam("to")).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Operator.Tx tx : c.player.transactions) {
                if (tx.at.isBefore(from) || !tx.at.isBefore(to)) continue;
                if (!types.isEmpty() && !types.contains(String.valueOf(tx.type))) continue;
                all.add(obj("id", String.valueOf(tx.id), "in", tx.in, "date", tx.at.truncatedTo(ChronoUnit.SECONDS).toString(),
                        "translated_title", tx.title, "raw_amount", tx.amount.toPlainString(),
                        "amount", (tx.in ? "" : "-") + tx.amount.toPlainString() + " €", "account_number", tx.account,
                        "type_id", tx.type));
            }
            int page = c.queryParam("page") == null ? 1 : Math.max(1, Integer.parseInt(c.queryParam("page")));
            int totalPages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            int start = Math.min(all.size(), (page - 1) * PAGE_SIZE);
            return obj("items", all.subList(start, Math.min(all.size(), start + PAGE_SIZE)), "page", page,
                    "total_pages", totalPages, "total_items", all.size(), "summaries", null);
        });
        s.user("POST", "restapi/v1/user/transaction_summary", c -> {
            String fromText = c.str("from") != null ? c.str("from") : c.str("date_from");
            String toText = c.str("to") != null ? c.str("to") : c.str("date_to");
            Instant from = fromText == null ? Instant.MIN : date(fromText).atStartOfDay(ZoneOffset.UTC).toInstant();
            Instant to = toText == null ? Instant.MAX : date(toText).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant();
            BigDecimal before = BigDecimal.ZERO, after = BigDecimal.ZERO, bets = BigDecimal.ZERO, deposits = BigDecimal.ZERO,
                    withdrawals = BigDecimal.ZERO, wins = BigDecimal.ZERO;
            for (Operator.Tx tx : c.player.transactions) {
                if (tx.type == Codes.TX_BONUS) continue; // bonus money is not the real balance
                BigDecimal signed = tx.in ? tx.amount : tx.amount.negate();
                if (tx.at.isBefore(from)) before = before.add(signed);
                if (tx.at.isBefore(to)) after = after.add(signed);
                if (tx.at.isBefore(from) || !tx.at.isBefore(to)) continue;
                switch (tx.type) {
                    case Codes.TX_BET -> bets = bets.add(tx.amount);
                    case Codes.TX_WIN -> wins = wins.add(tx.amount);
                    case Codes.TX_DEPOSIT -> deposits = deposits.add(tx.amount);
                    case Codes.TX_WITHDRAWAL -> withdrawals = withdrawals.add(tx.amount);
                    default -> { }
                }
            }
            return obj("InitialBalance", before, "EndingBalance", after, "Bets", bets, "TotalDeposits", deposits,
                    "TotalWithdrawals", withdrawals, "WinLossAmount", wins.subtract(bets), "Winnings", wins);
        });

        // ---- contact form (signed in or not) ----
        s.open("POST", "restapi/v1/contact_us/send", c -> {
            Map<String, String> form = new LinkedHashMap<>();
            if (c.header("Content-Type") != null && c.header("Content-Type").startsWith("multipart/")) {
                form.putAll(c.multipart());
            } else {
                c.json().entrySet().forEach(e -> form.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
            }
            // the multipart form names the text and the address "text" and "email_address"
            String message = form.get("message") != null ? form.get("message") : form.get("text");
            if (form.get("email") == null) form.put("email", form.get("email_address"));
            if (message == null || message.isBlank()) throw ApiServer.ApiError.invalid("message is required");
            Operator.Session session = op.session(c);
            String email = session != null ? op.players.get(session.playerId()).email : form.get("email");
            if (email == null || !email.matches(AuthRoutes.EMAIL_REGEX)) throw ApiServer.ApiError.invalid("A valid e-mail address is required");
            Map<String, Object> stored = new LinkedHashMap<>(form);
            stored.put("email", email);
            stored.put("player_id", session == null ? null : session.playerId());
            op.contactMessages.add(stored);
            return null;
        });

        // last: the limit setters, one route for every settings/{actionName} not matched above
        s.user("POST", "restapi/v1/user/settings/{actionName}", c -> {
            String action = c.params.get("actionName");
            if (!action.startsWith("set_") || !action.endsWith("_limit") && !action.equals("set_max_bet_amount")) {
                throw ApiServer.ApiError.notFound("Setting " + action);
            }
            // the session interrupt setter sends its minutes as session_interval: the day's session limit
            boolean interrupt = action.equals("set_session_interrupt_limit");
            String kind = action.equals("set_max_bet_amount") ? "max_bet" : interrupt ? "session_limit" : action.substring(4);
            boolean remove = "1".equals(c.str("limit_action"));
            int changed = 0;
            for (String period : PERIODS) {
                String text = c.str(interrupt && period.equals("day") ? "session_interval" : "limit_amount_" + period);
                if (text == null || text.isBlank()) continue;
                BigDecimal amount;
                try {
                    amount = new BigDecimal(text.trim());
                } catch (NumberFormatException e) {
                    throw ApiServer.ApiError.invalid("limit_amount_" + period + " is not a number");
                }
                if (amount.signum() <= 0) throw ApiServer.ApiError.invalid("A limit must be above zero");
                if (kind.equals("session_limit") && amount.compareTo(BigDecimal.valueOf(1440)) > 0) {
                    throw ApiServer.ApiError.invalid("A session limit is at most 1440 minutes");
                }
                setLimit(c.player, kind, period, remove ? null : amount);
                changed++;
            }
            if (changed == 0) throw ApiServer.ApiError.invalid("No limit amount was given");
            return null;
        });
    }

    /** A stricter limit (or a first one) applies now; a looser one or a removal waits out the cooling-off. */
    static void setLimit(Player p, String kind, String period, BigDecimal amount) {
        BigDecimal current = Operator.limit(p, kind, period);
        p.limitRequests.removeIf(r -> r.kind.equals(kind) && r.period.equals(period));
        if (amount != null && (current == null || amount.compareTo(current) <= 0)) {
            apply(p, kind, period, amount, 0);
            return;
        }
        if (current == null) return; // removing a limit that is not there
        Operator.LimitRequest r = new Operator.LimitRequest();
        r.activationCode = ApiServer.randomHex(6);
        r.kind = kind;
        r.period = period;
        r.amount = amount;
        r.activeFrom = Instant.now().plus(COOLING_OFF).truncatedTo(ChronoUnit.SECONDS);
        p.limitRequests.add(r);
        history(p, kind, period, amount, 1);
    }

    private static void apply(Player p, String kind, String period, BigDecimal amount, int action) {
        if (amount == null) {
            Map<String, BigDecimal> byPeriod = p.limits.get(kind);
            if (byPeriod != null) byPeriod.remove(period);
            if (byPeriod != null && byPeriod.isEmpty()) p.limits.remove(kind);
            history(p, kind, period, null, 4);
        } else {
            p.limits.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(period, amount);
            history(p, kind, period, amount, action);
        }
    }

    /** LimitAction: 0 set, 1 requested (cooling off), 2 activated, 3 cancelled, 4 removed. */
    private static void history(Player p, String kind, String period, BigDecimal amount, int action) {
        p.limitHistory.add(0, obj("Id", p.limitHistory.size() + 1L, "CreatedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                "Amount", amount == null ? 0.0 : amount.doubleValue(), "LimitTypeToString", kind, "LimitType", typeId(kind),
                "LimitDurationToString", period, "LimitDuration", List.of(PERIODS).indexOf(period) + 1,
                "LimitAction", action, "IsDeleted", action == 4));
    }

    /** The app's limit type codes (ActiveLimitData.LimitType): deposit 1, loss 2, bet 3, deposit count 4, gamble time 5. */
    static int typeId(String kind) {
        return switch (kind) {
            case "deposit_limit" -> 1;
            case "loss_limit" -> 2;
            case "bet_limit" -> 3;
            case "deposit_count_limit" -> 4;
            case "session_limit" -> 5;
            default -> -1;
        };
    }

    private static Operator.LimitRequest pending(Player p, String kind, String period) {
        for (Operator.LimitRequest r : p.limitRequests) if (r.kind.equals(kind) && r.period.equals(period)) return r;
        return null;
    }

    private static BigDecimal left(Operator op, Player p, String kind, String period) {
        BigDecimal amount = Operator.limit(p, kind, period);
        if (amount == null) return null;
        if (kind.equals("session_limit")) return amount.subtract(BigDecimal.valueOf(op.minutesPlayedSince(p, Operator.periodStart(period)))).max(BigDecimal.ZERO);
        if (!kind.equals("deposit_limit")) return amount;
        return amount.subtract(op.depositedSince(p, period)).max(BigDecimal.ZERO);
    }

    /** The amounts a limit takes, one per period, by the names settings/{actionName} reads. */
    private static List<Map<String, Object>> limitFields() {
        List<Map<String, Object>> fields = new ArrayList<>();
        for (String period : PERIODS) fields.add(obj("name", "limit_amount_" + period));
        return fields;
    }

    private static Operator.LimitRequest request(ApiServer.Call c) {
        String code = c.str("activation_code") != null ? c.str("activation_code") : c.str("id");
        for (Operator.LimitRequest r : c.player.limitRequests) if (r.activationCode.equals(code)) return r;
        throw ApiServer.ApiError.notFound("Limit request");
    }

    private static void changeAddress(Player p, ApiServer.Call c) {
        if (c.str("address") != null) p.address = c.str("address");
        if (c.str("city") != null) p.city = c.str("city");
        if (c.str("postal_code") != null) p.postalCode = c.str("postal_code");
        if (c.lng("province_id") != null) p.provinceId = c.lng("province_id");
    }

    private static String phone(String phone) {
        if (!phone.matches(AuthRoutes.PHONE_REGEX)) throw ApiServer.ApiError.invalid("Enter a valid phone number");
        return phone;
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern("MM-dd-yyyy"));
            } catch (DateTimeParseException e2) {
                throw ApiServer.ApiError.invalid("Not a date: " + text);
            }
        }
    }

    /** Epoch milliseconds, or an ISO instant or date. */
    private static Instant instant(String text) {
        if (text.matches("\\d+")) return Instant.ofEpochMilli(Long.parseLong(text));
        try {
            return Instant.parse(text);
        } catch (DateTimeParseException e) {
            return date(text).atStartOfDay(ZoneOffset.UTC).toInstant();
        }
    }

    private static Map<String, Object> field(Object value, boolean editable) {
        return obj("value", value, "editable", editable);
    }

    private static Map<String, Object> personalInfo(ApiServer s, Player p, boolean v3) {
        boolean open = !p.verified();
        String province = null;
        for (JsonElement e : s.data("provinces.json").getAsJsonArray()) {
            if (p.provinceId != null && e.getAsJsonObject().get("id").getAsLong() == p.provinceId) {
                province = e.getAsJsonObject().get("name").getAsString();
            }
        }
        String ssn = p.personalCode == null ? null : "*******" + p.personalCode.substring(Math.max(0, p.personalCode.length() - 4));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("player_first_name", field(p.firstName, open));
        m.put("player_middle_name", field(p.middleName, open));
        m.put("player_last_name", field(p.lastName, open));
        m.put("player_state", field(province, true));
        m.put("player_language", field(p.language, true));
        m.put("player_dob", field(p.dateOfBirth == null ? null : v3 ? p.dateOfBirth.toString()
                : p.dateOfBirth.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), open));
        m.put("player_address", field(p.address, true));
        m.put("player_city", field(p.city, true));
        m.put("player_postal_code", field(p.postalCode, true));
        m.put("player_phone_number", field(p.phone, true));
        m.put("player_social_security_number", field(ssn, false));
        m.put("player_gender", field(p.gender, true));
        if (v3) {
            m.put("player_login", field(p.login, false));
            m.put("player_email", field(p.email, true));
            m.put("player_country_name", field("Lithuania", false));
            m.put("player_country_id", field(1, false));
        }
        return m;
    }

    private static Map<String, Object> preferences(Player p) {
        List<Map<String, Object>> channels = new ArrayList<>(), types = new ArrayList<>();
        int id = 0;
        for (Map.Entry<String, Boolean> e : p.channels.entrySet()) channels.add(obj("Id", ++id, "Name", e.getKey(), "IsEnabled", e.getValue()));
        id = 0;
        for (Map.Entry<String, Boolean> e : p.notificationTypes.entrySet()) types.add(obj("Id", ++id, "Name", e.getKey(), "IsEnabled", e.getValue()));
        return obj("NotificationTypes", types, "Channels", channels);
    }

    /** v2's flat form: each channel and notification type by its lower-case name, on or off. */
    private static Map<String, Object> flatPreferences(Player p) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map<String, Boolean> source : List.of(p.channels, p.notificationTypes)) {
            for (Map.Entry<String, Boolean> e : source.entrySet()) m.put(e.getKey().toLowerCase(), e.getValue());
        }
        return m;
    }

    /** Lists of {Id or Name, IsEnabled}, or flat names with true/false or 1/0. */
    private static void updatePreferences(Player p, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonArray()) {
                Map<String, Boolean> target = e.getKey().equals("Channels") ? p.channels : p.notificationTypes;
                List<String> names = new ArrayList<>(target.keySet());
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    String name = o.has("Name") ? o.get("Name").getAsString()
                            : o.has("Id") && o.get("Id").getAsInt() <= names.size() ? names.get(o.get("Id").getAsInt() - 1) : null;
                    if (name != null && target.containsKey(name) && o.has("IsEnabled")) target.put(name, o.get("IsEnabled").getAsBoolean());
                }
            } else if (e.getValue().isJsonPrimitive()) {
                String v = e.getValue().getAsString();
                boolean on = v.equals("1") || v.equalsIgnoreCase("true");
                for (Map<String, Boolean> target : List.of(p.channels, p.notificationTypes)) {
                    for (String name : target.keySet()) if (name.equalsIgnoreCase(e.getKey())) target.put(name, on);
                }
            }
        }
    }

    private static Map<String, Object> fields(Map<String, String> values, String... names) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String n : names) m.put(n, field(values.get(n), true));
        return m;
    }

    /** A one-page PDF of the player's gambling contract: who signed it and for how long. */
    private static String contractPdf(Player p) {
        String[] period = {"none", "one year", "two years", "ten years"};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td (Remote gambling contract) Tj /F1 11 Tf");
        for (String line : new String[]{"Player: " + p.firstName + " " + p.lastName + " (" + p.login + ")",
                "Player id: " + p.id, "Contract period: " + period[p.contractPeriod]}) {
            text.append(" 0 -22 Td (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.UTF_8).length + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.toString().getBytes(StandardCharsets.UTF_8).length);
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.UTF_8).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        return pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n").toString();
    }

    private static Object store(ApiServer.Call c, Map<String, String> target, String... names) {
        for (String n : names) if (c.str(n) != null) target.put(n, c.str(n));
        return null;
    }

    private static Map<String, Object> doc(Player p, String key, String title, List<Map<String, Object>> options) {
        return obj("key", key, "title", title, "status", p.documents.getOrDefault(key, "required"), "options", options);
    }

    /** Up to three questions from the player's own data; the right answers are kept for the check. */
    private static Map<String, Object> kbaQuestions(ApiServer s, Player p) {
        p.kbaAnswers.clear();
        List<Map<String, Object>> questions = new ArrayList<>();
        if (p.validatorStatus != Codes.VALIDATOR_KBA_REQUIRED) return obj("Questions", questions);
        // asked from what the operator holds: a registration that gave no city gets no city question
        if (p.dateOfBirth != null) {
            int year = p.dateOfBirth.getYear();
            questions.add(question(p, 1, "In which year were you born?", String.valueOf(year),
                    List.of(String.valueOf(year - 3), String.valueOf(year + 2), String.valueOf(year + 5))));
        }
        List<String> cities = new ArrayList<>();
        for (JsonElement e : s.data("content.json").getAsJsonObject().getAsJsonArray("kba_cities")) {
            if (!e.getAsString().equalsIgnoreCase(p.city) && cities.size() < 3) cities.add(e.getAsString());
        }
        if (p.city != null) questions.add(question(p, 2, "Which city do you live in?", p.city, cities));
        String digits = p.phone.substring(p.phone.length() - 2);
        int d = Integer.parseInt(digits);
        questions.add(question(p, 3, "What are the last two digits of your phone number?", digits,
                List.of(String.format("%02d", (d + 17) % 100), String.format("%02d", (d + 42) % 100), String.format("%02d", (d + 71) % 100))));
        return obj("Questions", questions);
    }

    private static Map<String, Object> question(Player p, int id, String text, String right, List<String> wrong) {
        int slot = 1 + ApiServer.RANDOM.nextInt(wrong.size() + 1);
        Map<String, String> answers = new LinkedHashMap<>();
        int w = 0;
        for (int i = 1; i <= wrong.size() + 1; i++) answers.put(String.valueOf(i), i == slot ? right : wrong.get(w++));
        p.kbaAnswers.put(id, slot);
        return obj("QuestionId", id, "Question", text, "PossibleAnswers", answers);
    }

    /** A date-time the app sends (ISO-8601 with offset); null when absent. */
    private static Instant instantOf(String value) {
        if (value == null || value.isBlank()) return null;
        try {
            return java.time.OffsetDateTime.parse(value).toInstant();
        } catch (DateTimeParseException e) {
            throw ApiServer.ApiError.invalid("not a date: " + value);
        }
    }
}
