/*
 * Part of the operator REST API stand-in (see ApiServer): the wallet. Balances, bonuses and bonus
 * codes, promotion claims, withdrawals (bank accounts checked by IBAN), the poker wallet transfer,
 * and the deposit cashier. The cashier is billing and stays a stand-in: a deposit is created
 * unpaid, the cashier page declines it, and only a test's own ApiServer.markDepositPaid pays it.
 * A phone payment (method "phoneCode") is authorised with a one-time code sent to the phone;
 * the code authorises, it does not pay.
 */
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.api.ApiServer.obj;

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(ApiServer s) {
        Operator op = s.operator;

        s.user("GET", "restapi/v1/user/balances", c -> op.balances(c.player));
        s.user("GET", "restapi/v1/user/win_loss_balances", c -> {
            Map<String, Object> b = op.balances(c.player);
            return obj("WinningsBalance", b.get("total_win"), "LossesBalance", b.get("total_loss"));
        });

        // ---- bonuses, bonus codes, promotions ----
        s.user("GET", "restapi/v1/bonuses/bonus_list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Operator.Bonus b : c.player.bonuses) {
                if (b.status == Codes.BONUS_AVAILABLE && b.expires != null && b.expires.isBefore(Instant.now())) b.status = 5;
                out.add(obj("id", b.id, "coupon", b.id, "product", obj("id", b.product, "name", b.product == 1 ? "casino" : "sport"),
                        "quantity", 1, "status_id", b.status, "description", b.name, "amount", b.amount,
                        "started_at", text(b.started), "finished_at", text(b.finished),
                        "turnover_progressed_amount", b.wagered, "wagering_total", b.wagering, "expires_at", text(b.expires),
                        "image_id", null, "image_url", null, "currency", obj("code", "EUR", "symbol", "€")));
            }
            return obj("bonuses", out);
        });
        for (String v : new String[]{"v1", "v2"}) {
            s.user("POST", "restapi/" + v + "/bonuses/activate_bonus", c -> {
                Player p = c.player;
                Operator.Bonus b = bonus(p, c.lng("id"));
                if (b.status != Codes.BONUS_AVAILABLE) throw ApiServer.ApiError.invalid("This bonus can't be activated");
                if (b.expires != null && b.expires.isBefore(Instant.now())) {
                    b.status = 5;
                    throw ApiServer.ApiError.invalid("This bonus has expired");
                }
                op.requireActivity(p, b.product == 1 ? Codes.BLOCK_CASINO_BONUS : Codes.BLOCK_SPORT_BONUS);
                for (Operator.Bonus other : p.bonuses) {
                    if (other.status == Codes.BONUS_ACTIVE && other.product == b.product) {
                        throw ApiServer.ApiError.invalid("Another bonus is active");
                    }
                }
                b.status = Codes.BONUS_ACTIVE;
                b.started = Instant.now();
                op.record(p, Codes.TX_BONUS, true, "Bonus: " + b.name, b.amount);
                return null;
            });
        }
        s.user("POST", "restapi/v2/bonuses/cancel_bonus", c -> {
            Operator.Bonus b = bonus(c.player, c.lng("id"));
            if (b.status != Codes.BONUS_ACTIVE && b.status != Codes.BONUS_AVAILABLE) {
                throw ApiServer.ApiError.invalid("This bonus can't be cancelled");
            }
            if (b.status == Codes.BONUS_ACTIVE) op.record(c.player, Codes.TX_BONUS, false, "Bonus cancelled: " + b.name, b.amount);
            b.status = Codes.BONUS_CANCELLED;
            b.finished = Instant.now();
            return null;
        });
        s.user("POST", "restapi/v1/user/claim", c -> {
            Player p = c.player;
            Long campaign = c.lng("campaign_id");
            String segment = c.str("segment");
            if (campaign == null) {
                Operator.Bonus b = grantCode(s, p, segment);
                return obj("text", "Bonus code accepted: " + b.name);
            }
            JsonObject promotion = ContentRoutes.promotionBy(s, "campaign_id", String.valueOf(campaign));
            JsonElement wanted = promotion.get("segment");
            if (wanted != null && !wanted.isJsonNull() && !wanted.getAsString().equals(segment)) {
                throw ApiServer.ApiError.invalid("This promotion is not open to you");
            }
            if (p.claimedCampaigns.contains(campaign)) throw new ApiServer.ApiError(422, Codes.ALREADY_CLAIMED, "Already claimed");
            JsonElement code = promotion.get("bonus_code");
            if (code != null && !code.isJsonNull()) grantCode(s, p, code.getAsString());
            p.claimedCampaigns.add(campaign);
            return obj("text", "You have joined " + promotion.get("title").getAsString());
        });

        // ---- withdrawals ----
        s.user("GET", "restapi/v1/withdrawals", c -> {
            List<Map<String, Object>> requests = new ArrayList<>();
            for (Operator.Withdrawal w : c.player.withdrawals) {
                if (w.cancelRequested || w.used) continue;
                requests.add(obj("id", w.id, "account", w.account, "amount", w.amount.toPlainString(), "cancel_requested", false,
                        "is_used", false, "additional_data", obj("RedirectUrl", w.redirectUrl), "bank", w.bank));
            }
            return obj("accounts", c.player.bankAccounts, "banks", cashier(s).get("banks"), "requests", requests,
                    "info_apps", "Withdrawals are paid out to your own bank account.");
        });
        s.user("POST", "restapi/v1/withdrawals", c -> {
            String id = c.required("id");
            Map<String, Object> account = null;
            for (Map<String, Object> a : c.player.bankAccounts) if (id.equals(a.get("uniq_id"))) account = a;
            JsonObject bank = bank(s, account != null ? String.valueOf(account.get("bank_id")) : id);
            Operator.Withdrawal w = withdraw(op, c.player, bank, c.amount("amount"),
                    account == null ? null : (String) account.get("account"));
            return obj("request_id", w.id, "status", "pending");
        });
        s.user("POST", "restapi/v1/withdrawals/bank_withdrawal", c -> {
            JsonObject bank = bank(s, c.required("id"));
            String iban = c.str("BankTransferIBAN") != null ? c.str("BankTransferIBAN") : c.str("AccountNumber");
            if (iban == null || !validIban(iban)) throw ApiServer.ApiError.invalid("The IBAN is not valid");
            iban = iban.replace(" ", "").toUpperCase();
            withdraw(op, c.player, bank, c.amount("amount"), iban);
            boolean known = false;
            for (Map<String, Object> a : c.player.bankAccounts) known |= iban.equals(a.get("account"));
            if (!known) {
                c.player.bankAccounts.add(obj("uniq_id", ApiServer.randomHex(6), "bank", bank.get("bank_name").getAsString(),
                        "bank_id", bank.get("bank_id").getAsLong(), "account", iban, "name", c.player.name(),
                        "min_withdraw_amount", bank.get("min_withdrawal_amount"), "max_withdraw_amount", bank.get("max_withdrawal_amount"),
                        "icon", null, "app_image", null, "sub_bank_code", c.str("ReceiverSubBank"), "code", bank.get("code").getAsString()));
            }
            return null;
        });
        s.user("POST", "restapi/v1/settings/set_bank_account", c -> {
            String iban = c.required("iban");
            if (!validIban(iban)) throw ApiServer.ApiError.invalid("The IBAN is not valid");
            String account = iban.replace(" ", "").toUpperCase();
            boolean known = false;
            for (Map<String, Object> a : c.player.bankAccounts) known |= account.equals(a.get("account"));
            if (!known) {
                JsonObject bank = cashier(s).getAsJsonArray("banks").get(0).getAsJsonObject();
                c.player.bankAccounts.add(obj("uniq_id", ApiServer.randomHex(6), "bank", bank.get("bank_name").getAsString(),
                        "bank_id", bank.get("bank_id").getAsLong(), "account", account, "name", c.player.name(),
                        "min_withdraw_amount", bank.get("min_withdrawal_amount"), "max_withdraw_amount", bank.get("max_withdrawal_amount"),
                        "icon", null, "app_image", null, "sub_bank_code", null, "code", bank.get("code").getAsString()));
            }
            return obj("Code", 0);
        });
        s.user("POST", "restapi/v2/withdrawals/bank_withdrawal", c -> {
            Operator.Withdrawal w = withdraw(op, c.player, bank(s, c.required("id")), c.amount("Amount"), null);
            w.redirectUrl = c.str("pendingRedirectUrl");
            return obj("request_id", w.id, "redirect_url", w.redirectUrl);
        });
        s.user("POST", "restapi/v1/withdrawals/confirm", c -> {
            Operator.Withdrawal w = withdrawal(c);
            w.used = true;
            c.player.locked = c.player.locked.subtract(w.amount);
            return null;
        });
        s.user("POST", "restapi/v1/withdrawals/cancel", c -> {
            Operator.Withdrawal w = withdrawal(c);
            w.cancelRequested = true;
            c.player.locked = c.player.locked.subtract(w.amount);
            c.player.real = c.player.real.add(w.amount);
            op.record(c.player, Codes.TX_WITHDRAWAL, true, "Withdrawal cancelled", w.amount);
            s.socket.balanceChanged(c.player, BigDecimal.ZERO, BigDecimal.ZERO);
            return null;
        });

        // ---- poker wallet ----
        s.user("POST", "restapi/v1/gg_poker/deposit", c -> {
            Player p = c.player;
            op.requireActivity(p, Codes.BLOCK_POKER);
            BigDecimal amount = c.amount("amount");
            if (amount.compareTo(p.real) > 0) throw new ApiServer.ApiError(422, Codes.INSUFFICIENT_FUNDS, "Not enough money");
            p.real = p.real.subtract(amount);
            p.poker = p.poker.add(amount);
            op.record(p, Codes.TX_POKER, false, "Transfer to poker", amount);
            s.socket.balanceChanged(p, BigDecimal.ZERO, BigDecimal.ZERO);
            return null;
        });
        s.user("POST", "restapi/v1/gg_poker/withdrawal", c -> {
            Player p = c.player;
            BigDecimal amount = c.amount("amount");
            if (amount.compareTo(p.poker) > 0) throw new ApiServer.ApiError(422, Codes.INSUFFICIENT_FUNDS, "Not enough money");
            p.poker = p.poker.subtract(amount);
            p.real = p.real.add(amount);
            op.record(p, Codes.TX_POKER, true, "Transfer from poker", amount);
            s.socket.balanceChanged(p, BigDecimal.ZERO, BigDecimal.ZERO);
            return null;
        });
        s.user("GET", "restapi/v1/gg_poker/balance", c -> obj("Balance", c.player.poker));

        // ---- deposit cashier (billing stand-in) ----
        s.user("GET", "restapi/v1/deposits/payment_methods", c -> cashier(s).get("payment_methods"));
        s.user("POST", "restapi/v1/deposits/start", c -> {
            Player p = c.player;
            op.requireActivity(p, Codes.BLOCK_DEPOSITS);
            BigDecimal amount = c.amount("requestedSum");
            JsonObject method = null;
            for (JsonElement e : cashier(s).getAsJsonArray("payment_methods")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(c.str("requestedPaymentMethodId"))) method = e.getAsJsonObject();
            }
            if (method == null) throw ApiServer.ApiError.notFound("Payment method");
            String problem = null;
            if (amount.compareTo(method.get("depositMin").getAsBigDecimal()) < 0) problem = "The amount is below the minimum";
            if (amount.compareTo(method.get("depositMax").getAsBigDecimal()) > 0) problem = "The amount is above the maximum";
            String promo = c.str("promoCode");
            if (problem == null && promo != null && !promo.isBlank() && bonusCode(s, promo) == null) problem = "Unknown promo code";
            if (problem != null) {
                return obj("requestId", null, "status", "invalid", "paymentActionCode", null, "preview", null,
                        "validation", obj("code", Codes.INVALID, "message", problem));
            }
            for (String period : AccountRoutes.PERIODS) {
                BigDecimal limit = Operator.limit(p, "deposit_limit", period);
                if (limit != null && op.depositedSince(p, period).add(amount).compareTo(limit) > 0) {
                    throw new ApiServer.ApiError(422, Codes.LIMIT_EXCEEDED, "This deposit is over your " + period + " deposit limit");
                }
            }
            Operator.Deposit d = new Operator.Deposit();
            d.requestId = String.valueOf(op.nextId());
            d.playerId = p.id;
            d.amount = amount;
            d.methodId = method.get("id").getAsLong();
            d.promoCode = promo == null || promo.isBlank() ? null : promo;
            op.deposits.put(d.requestId, d);
            return obj("requestId", d.requestId, "status", "pending", "paymentActionCode", "redirect", "preview", null,
                    "validation", null);
        });
        s.user("POST", "restapi/v1/deposits/submit_payment_data", c -> {
            Operator.Deposit d = deposit(op, c, c.str("depositId"));
            if (paysByPhoneCode(s, d)) {
                // a phone payment: the phone number gets a one-time code, the code authorises the
                // charge; the payment itself stays with the cashier (unpaid unless a test pays it)
                JsonObject data = JsonParser.parseString(c.str("paymentData")).getAsJsonObject();
                String key = "deposit:" + d.requestId;
                if (data.has("code") && !data.get("code").isJsonNull()) {
                    if (!op.checkCode(key, data.get("code").getAsString())) throw new ApiServer.ApiError(422, Codes.WRONG_CODE, "Wrong code");
                    return obj("action", obj("type", "authorised", "value", null));
                }
                if (!data.has("phone")) throw ApiServer.ApiError.invalid("A phone number is needed");
                op.issueCode(key, data.get("phone").getAsString());
                return obj("action", obj("type", "code_sent", "value", null));
            }
            return obj("action", obj("type", "redirect", "value", s.baseUrl + "cashier/" + d.requestId));
        });
        s.user("POST", "restapi/v1/deposits/status", c -> {
            Operator.Deposit d = deposit(op, c, c.str("id"));
            return obj("statusCode", d.status, "details", d.status == Codes.DEPOSIT_REJECTED ? obj("reasonCode", d.reason) : null);
        });
        s.user("POST", "restapi/v1/deposits/check_payment", c -> {
            Operator.Deposit d = deposit(op, c, c.str("id"));
            return obj("code", d.status == Codes.DEPOSIT_CONFIRMED ? 0 : 1);
        });
        s.open("GET", "cashier/{requestId}", c -> {
            Operator.Deposit d = op.deposits.get(c.params.get("requestId"));
            if (d == null) throw ApiServer.ApiError.notFound("Deposit");
            if (d.status == Codes.DEPOSIT_PENDING) d.status = Codes.DEPOSIT_REJECTED; // no payment can be made here
            return new ApiServer.Raw("text/html; charset=utf-8", "<!doctype html><html><body><h1>Payment declined</h1>"
                    + "<p>The cashier is a stand-in: no payment can be made here.</p></body></html>");
        });
    }

    private static String text(Instant t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static boolean paysByPhoneCode(ApiServer s, Operator.Deposit d) {
        for (JsonElement e : cashier(s).getAsJsonArray("payment_methods")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsLong() == d.methodId) return m.has("phoneCode") && m.get("phoneCode").getAsBoolean();
        }
        return false;
    }

    static JsonObject cashier(ApiServer s) {
        return s.data("cashier.json").getAsJsonObject();
    }

    private static JsonObject bonusCode(ApiServer s, String code) {
        if (code == null) return null;
        JsonObject codes = s.data("promotions.json").getAsJsonObject().getAsJsonObject("bonus_codes");
        for (Map.Entry<String, JsonElement> e : codes.entrySet()) {
            if (e.getKey().equalsIgnoreCase(code.trim())) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** Gives the player the bonus of a code, once; some codes need a paid deposit first. */
    static Operator.Bonus grantCode(ApiServer s, Player p, String code) {
        JsonObject def = bonusCode(s, code);
        if (def == null) throw new ApiServer.ApiError(422, Codes.BONUS_CODE_INVALID, "Unknown bonus code");
        String key = code.trim().toUpperCase();
        if (p.claimedCodes.contains(key)) throw new ApiServer.ApiError(422, Codes.ALREADY_CLAIMED, "This code was already used");
        if (def.has("requires_deposit") && def.get("requires_deposit").getAsBoolean() && p.depositCount == 0) {
            throw ApiServer.ApiError.invalid("This code needs a deposit first");
        }
        Operator.Bonus b = new Operator.Bonus();
        b.id = s.operator.nextId();
        b.code = key;
        b.name = def.get("name").getAsString();
        b.product = def.get("product").getAsInt();
        b.amount = def.get("amount").getAsBigDecimal().setScale(2);
        b.wagering = b.amount.multiply(def.get("wagering").getAsBigDecimal()).setScale(2);
        b.expires = Instant.now().plus(Duration.ofDays(def.get("valid_days").getAsLong()));
        p.bonuses.add(b);
        p.claimedCodes.add(key);
        return b;
    }

    private static Operator.Bonus bonus(Player p, Long id) {
        for (Operator.Bonus b : p.bonuses) if (id != null && b.id == id) return b;
        throw ApiServer.ApiError.notFound("Bonus");
    }

    private static JsonObject bank(ApiServer s, String bankId) {
        for (JsonElement e : cashier(s).getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("bank_id").getAsString().equals(bankId)) return e.getAsJsonObject();
        }
        throw ApiServer.ApiError.notFound("Bank");
    }

    private static Operator.Withdrawal withdraw(Operator op, Player p, JsonObject bank, BigDecimal amount, String account) {
        op.requireActivity(p, Codes.BLOCK_WITHDRAWALS);
        if (amount.compareTo(bank.get("min_withdrawal_amount").getAsBigDecimal()) < 0
                || amount.compareTo(bank.get("max_withdrawal_amount").getAsBigDecimal()) > 0) {
            throw ApiServer.ApiError.invalid("The amount is outside this bank's limits");
        }
        if (amount.compareTo(p.real) > 0) throw new ApiServer.ApiError(422, Codes.INSUFFICIENT_FUNDS, "Not enough money");
        Operator.Withdrawal w = new Operator.Withdrawal();
        w.id = op.nextId();
        w.bank = bank.get("bank_name").getAsString();
        w.account = account;
        w.amount = amount;
        p.real = p.real.subtract(amount);
        p.locked = p.locked.add(amount);
        p.withdrawals.add(w);
        op.record(p, Codes.TX_WITHDRAWAL, false, "Withdrawal", amount).account = account;
        op.s.socket.balanceChanged(p, BigDecimal.ZERO, BigDecimal.ZERO);
        return w;
    }

    private static Operator.Withdrawal withdrawal(ApiServer.Call c) {
        Long id = c.lng("request_id");
        for (Operator.Withdrawal w : c.player.withdrawals) {
            if (id != null && w.id == id && !w.cancelRequested && !w.used) return w;
        }
        throw ApiServer.ApiError.notFound("Withdrawal request");
    }

    private static Operator.Deposit deposit(Operator op, ApiServer.Call c, String id) {
        Operator.Deposit d = id == null ? null : op.deposits.get(id);
        if (d == null || d.playerId != c.player.id) return notFound();
        return d;
    }

    private static Operator.Deposit notFound() {
        throw ApiServer.ApiError.notFound("Deposit");
    }

    /** ISO 13616: country, check digits, then the account; the whole moved and read as digits is 1 mod 97. */
    static boolean validIban(String iban) {
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char ch : (s.substring(4) + s.substring(0, 4)).toCharArray()) {
            digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
