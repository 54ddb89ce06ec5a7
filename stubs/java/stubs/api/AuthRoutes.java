/*
 * Part of the operator REST API stand-in (see ApiServer): registration and login. The dynamic
 * multi-step flows of restapi/v2 (registration/*, login/*) and the KYC dynamic form, the classic
 * login and logout, refresh tokens, password reset and change, 2FA codes, the PIN, and the
 * sign-in services that can't be had here: Google sign-in is refused (no token can be verified)
 * and the e-ID service (Smart-ID / Mobile-ID / signature) never gets a confirmation.
 */
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubs.api.ApiServer.obj;

/**
 * Registers the sign-in and sign-up routes on the server. The flows' state lives in two maps made
 * in register and held by the route lambdas, and ApiServer.serve runs each handler under its lock,
 * so plain HashMaps are enough. The v2 login goes from step 1 (credentials, checked by
 * authenticate) to step 2 (a code, only for players with 2FA) to step 3, and it opens a session
 * only once. The v2 registration goes from step 1 (account) to step 2 (details, after which a code
 * is issued for the e-mail) to step 3 (the code is checked and the player is made and signed in)
 * to step 4. Every one-time code goes through Operator.issueCode and checkCode, under a key that
 * names its purpose and the player or flow id.
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    // ItemType of a dynamic form item
    static final int TEXT = 1, PASSWORD = 2, EMAIL = 3, PHONE = 4, DATE = 5, CHECKBOX = 6, SELECT = 7;
    static final String EMAIL_REGEX = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    static final String LOGIN_REGEX = "^[A-Za-z0-9_.]{4,20}$";
    static final String PHONE_REGEX = "^\\+?[0-9]{7,15}$";

    private static final class Registration {
        long id;
        String hash;
        long step = 1;
        final Map<String, String> values = new LinkedHashMap<>();
        Map<String, String> errors = new HashMap<>();
        Map<String, Object> loginResult;
        Long playerId;
    }

    private static final class LoginFlow {
        String sessionId;
        String state;
        long configuration = 1;
        long step = 1;
        Long playerId;
        Map<String, String> errors = new HashMap<>();
        Map<String, Object> loginResult;
    }

    static void register(ApiServer s) {
        Map<Long, Registration> registrations = new HashMap<>();
        Map<String, LoginFlow> logins = new HashMap<>();
        Operator op = s.operator;

        // ---- classic login, logout, refresh ----
        s.open("POST", "restapi/v1/user/login", c -> {
            Player p = authenticate(op, c.str("login"), c.str("password"), c.str("pin"));
            if (p.twoFactor) {
                JsonElement extra = c.json().get("additional_data");
                String code = extra != null && extra.isJsonObject() && extra.getAsJsonObject().has("code")
                        ? extra.getAsJsonObject().get("code").getAsString() : null;
                // the app sends the code it was mailed in "pin", next to the password
                String password = c.str("password");
                if (code == null && password != null && !password.isEmpty()) code = c.str("pin");
                if (code == null) {
                    op.issueCode("2fa:" + p.id, p.email, p.login);
                    return obj("two_factor_required", true, "PlayerId", p.id);
                }
                if (!op.checkCode("2fa:" + p.id, code)) throw new ApiServer.ApiError(422, Codes.WRONG_CODE, "Wrong code");
            }
            // no session until the account is verified
            if (p.pendingVerification > 0) return obj("verification_id", p.pendingVerification, "PlayerId", p.id);
            return op.openSession(c, p);
        });
        for (String method : new String[]{"GET", "POST"}) {
            s.open(method, "restapi/v1/user/logout", c -> {
                Operator.Session session = op.session(c);
                if (session != null) op.endSession(session);
                c.setCookie("session=deleted; Path=/; Max-Age=0");
                return null;
            });
        }
        s.open("POST", "restapi/v1/user/refresh_token", c -> {
            Long id = op.refreshTokens.remove(c.required("refresh_token"));
            if (id == null) throw new ApiServer.ApiError(401, 401, "Session ended");
            return op.openSession(c, op.players.get(id));
        });

        // ---- passwords, 2FA, PIN ----
        s.open("POST", "restapi/v1/user/forgot_password", c -> {
            Player p = op.find(c.str("email") != null ? c.str("email") : c.str("login"));
            if (p != null) op.issueCode("reset:" + p.id, p.email, p.login);
            return null; // the same answer whether or not the account exists
        });
        s.open("POST", "restapi/v1/user/register", c -> {
            String email = c.required("email");
            String phone = c.required("phone_number");
            if (op.find(email) != null) throw new ApiServer.ApiError(422, Codes.ALREADY_EXISTS, "The e-mail address is already used");
            String password = c.str("password");
            if (password == null || password.isEmpty()) {
                // Registration by phone: the account waits for the code sent to the phone.
                long verificationId = op.nextId();
                Map<String, String> fields = new HashMap<>();
                for (String name : c.json().keySet()) fields.put(name, c.str(name));
                op.phoneRegistrations.put(verificationId, fields);
                op.issueCode("phone:" + verificationId, phone);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("verification_id", verificationId);
                return answer;
            }
            requirePasswordRule(password, c.str("login"));
            Player p = new Player(op.nextId(), c.str("login") != null ? c.str("login") : email, email, password);
            p.phone = phone;
            keepDetails(p, c::str);
            op.players.put(p.id, p);
            return op.openSession(c, p);
        });
        s.open("POST", "restapi/v1/user/check_email", c -> {
            // the registration's e-mail check: an address in use is a conflict; the address of a
            // player excluded from gaming is refused, as the excluded person may open no account
            Player holder = op.find(c.required("email"));
            if (holder != null && holder.selfExcluded()) throw ApiServer.ApiError.forbidden(Codes.ACTIVITY_BLOCKED, "Registration is refused: the person is excluded from gaming");
            if (holder != null) throw new ApiServer.ApiError(409, Codes.ALREADY_EXISTS, "The e-mail address is already used");
            return null;
        });
        s.open("POST", "restapi/v1/user/check_phone", c -> {
            // the registration's phone check: a number in use is a conflict
            String phone = c.queryParam("phone_number");
            if (phone == null || phone.isBlank()) throw ApiServer.ApiError.invalid("phone_number is required");
            for (Player p : op.players.values()) {
                if (phone.trim().equals(p.phone)) throw new ApiServer.ApiError(409, Codes.ALREADY_EXISTS, "The phone number is already used");
            }
            return null;
        });
        s.open("POST", "restapi/v1/user/check_personal_code", c -> {
            // the registration's personal code check: a code of 11 digits is valid when its check
            // digit and the birth date it holds are; a valid code gives its gender and birth date
            String code = c.required("personal_code");
            if (!code.matches("^[0-9]{11}$")) throw ApiServer.ApiError.invalid("The personal code is not of 11 digits");
            LocalDate born = personalCodeBirthDate(code);
            if (born == null) return obj("valid", false, "result", obj());
            return obj("valid", true, "result", obj("gender", (code.charAt(0) - '0') % 2 == 1 ? "M" : "F",
                    "date_of_birth", born.toString()));
        });
        s.open("POST", "restapi/v1/user/update_registration_phone", c -> {
            // a waiting phone registration takes another number: the code goes again, to that one
            Long id = c.lng("registration_id");
            Map<String, String> fields = id == null ? null : op.phoneRegistrations.get(id);
            if (fields == null) throw ApiServer.ApiError.invalid("No registration waits for a phone code");
            String phone = c.required("phone_number");
            String prefix = c.str("country_code");
            if (prefix != null && !phone.startsWith("+")) phone = prefix + phone;
            if (!phone.matches(PHONE_REGEX)) throw ApiServer.ApiError.invalid("The phone number is not valid");
            fields.put("phone_number", phone);
            op.issueCode("phone:" + id, phone);
            return null;
        });
        s.open("POST", "restapi/v1/user/activate_registration", c -> {
            // a waiting phone registration is activated with the code sent to the phone and the
            // password the player chose: the account is made and signed in
            Long id = c.lng("registration_id");
            Map<String, String> fields = id == null ? null : op.phoneRegistrations.get(id);
            if (fields == null) throw ApiServer.ApiError.invalid("No registration waits for activation");
            String password = c.required("password");
            requirePasswordRule(password, fields.get("login"));
            if (!op.checkCode("phone:" + id, c.str("activation_code"))) throw new ApiServer.ApiError(422, Codes.WRONG_CODE, "Wrong code");
            String email = fields.get("email");
            if (op.find(email) != null) throw new ApiServer.ApiError(422, Codes.ALREADY_EXISTS, "The e-mail address is already used");
            Player p = new Player(op.nextId(), fields.get("login") != null ? fields.get("login") : email, email, password);
            p.phone = fields.get("phone_number");
            keepDetails(p, fields::get);
            op.players.put(p.id, p);
            op.phoneRegistrations.remove(id);
            return op.openSession(c, p);
        });
        s.open("POST", "restapi/v1/user/forgot_username", c -> {
            Player p = op.find(c.required("email"));
            if (p != null && p.email.equalsIgnoreCase(c.str("email").trim())) op.loginReminders.put(p.email.toLowerCase(), p.login);
            return null; // the same answer whether or not the account exists
        });
        s.open("POST", "restapi/v1/user/set_new_password", c -> {
            // A reset link carries only its code, which then names the player.
            String email = c.str("email");
            Player p = email == null || email.isEmpty() ? op.holderOf("reset:", c.str("reset_code")) : op.find(email);
            if (p == null || !op.checkCode("reset:" + p.id, c.str("reset_code"))) {
                throw new ApiServer.ApiError(422, Codes.WRONG_CODE, "The reset code is wrong or has expired");
            }
            String password = c.required("new_password");
            requirePasswordRule(password, p.login);
            p.setPassword(password);
            p.failedLogins = 0;
            op.endSessions(p.id);
            return null;
        });
        s.user("POST", "restapi/v1/user/settings/change_password", c -> {
            if (!c.player.passwordMatches(c.str("old_password"))) throw ApiServer.ApiError.wrongCredentials();
            String password = c.required("new_password");
            requirePasswordRule(password, c.player.login);
            c.player.setPassword(password);
            return null;
        });
        s.user("POST", "restapi/v1/user/settings/authentication", c -> {
            Player p = c.player;
            if (!p.passwordMatches(c.str("password"))) throw ApiServer.ApiError.wrongCredentials();
            String enabled = c.str("enabled");
            String code = c.str("code");
            // turning 2FA on or off, or confirming the password while it is on, needs a code
            if (enabled != null || p.twoFactor) {
                if (code == null) {
                    op.issueCode("2fa:" + p.id, p.email, p.login);
                    return obj("two_factor_required", true);
                }
                if (!op.checkCode("2fa:" + p.id, code)) throw new ApiServer.ApiError(422, Codes.WRONG_CODE, "Wrong code");
                if (enabled != null) p.twoFactor = Boolean.parseBoolean(enabled);
            }
            return obj("two_factor_required", false, "authentication_enabled", p.twoFactor);
        });
        s.user("POST", "restapi/v1/user/settings/set_pin", c -> {
            if (!c.player.passwordMatches(c.str("password"))) throw ApiServer.ApiError.wrongCredentials();
            String pin = c.required("pin");
            if (!pin.matches("\\d{4,6}")) throw ApiServer.ApiError.invalid("The PIN must have 4 to 6 digits");
            c.player.setPin(pin);
            return null;
        });
        s.user("POST", "restapi/v1/user/verify_pin", c -> {
            Player p = c.player;
            if (p.pinMatches(c.str("pin"))) {
                p.failedPins = 0;
                return null;
            }
            if (++p.failedPins >= 3) {
                op.endSessions(p.id);
                throw new ApiServer.ApiError(401, 401, "Too many wrong PINs")
                        .with("logout_reason_id", Codes.LOGOUT_PIN_ATTEMPTS);
            }
            throw ApiServer.ApiError.wrongCredentials();
        });

        // ---- sign-in services that can't be had ----
        s.open("POST", "restapi/v1/user/google_login", c -> {
            throw new ApiServer.ApiError(422, Codes.WRONG_CREDENTIALS, "Google sign-in can't be verified by this server");
        });
        Set<String> eidSessions = Collections.synchronizedSet(new HashSet<>());
        s.open("POST", "restapi/v1/dokobit/receive_pin", c -> {
            String token = ApiServer.randomHex(12);
            eidSessions.add(token);
            return obj("control_code", ApiServer.randomDigits(4), "token", token, "auth_key", ApiServer.randomHex(12));
        });
        s.open("POST", "restapi/v1/dokobit/status", c -> obj("status", "waiting"));
        // A signing session's result: one this service started waits for a signature that can't be
        // given here; a token it never issued is an error.
        s.open("POST", "restapi/v1/dokobit/result", c -> obj("status", eidSessions.contains(c.str("token")) ? "waiting" : "error"));
        // The signer's personal data come with the signature: none while no session was started, and
        // a started one stays waiting.
        s.open("GET", "restapi/v1/dokobit/personal_data", c -> obj("status", eidSessions.isEmpty() ? "error" : "waiting"));
        // A sign-in's confirmation comes with the signature too: none while no session was started.
        s.open("POST", "restapi/v1/dokobit/confirm", c -> obj("status", eidSessions.isEmpty() ? "error" : "waiting"));
        s.open("GET", "eid/{service}", c -> new ApiServer.Raw("text/html; charset=utf-8",
                "<!doctype html><html><body><p>e-ID service stand-in: no identity can be checked here.</p></body></html>"));

        // ---- dynamic login (v2) ----
        s.open("GET", "restapi/v2/login/get_available_configurations", c -> obj("Items", List.of(
                obj("Id", 1, "Name", "Password", "Attributes", obj("IsDefault", true)),
                obj("Id", 2, "Name", "Pin", "Attributes", obj("IsDefault", false)))));
        s.open("POST", "restapi/v2/login/start", c -> {
            LoginFlow f = new LoginFlow();
            f.sessionId = ApiServer.randomHex(12);
            f.state = ApiServer.randomHex(8);
            Long configuration = c.lng("ConfigurationId");
            if (configuration != null) f.configuration = configuration == 2 ? 2 : 1;
            logins.put(f.sessionId, f);
            return loginAnswer(f);
        });
        s.open("POST", "restapi/v2/login/change_step", c -> {
            LoginFlow f = loginFlow(logins, c);
            Long configuration = c.lng("ConfigurationId");
            if (configuration != null) f.configuration = configuration == 2 ? 2 : 1;
            long step = c.lng("Step") == null ? 1 : c.lng("Step");
            if (step < f.step) f.step = step;
            f.errors.clear();
            return loginAnswer(f);
        });
        s.open("POST", "restapi/v2/login/status", c -> loginAnswer(loginFlow(logins, c)));
        s.open("POST", "restapi/v2/login/submit", c -> {
            LoginFlow f = loginFlow(logins, c);
            Map<String, String> v = items(c.json());
            f.errors = new HashMap<>();
            if (f.step == 1) {
                Player p = authenticate(op, v.get("Login"), v.get("Password"), f.configuration == 2 ? v.get("Pin") : null);
                f.playerId = p.id;
                if (p.twoFactor) {
                    op.issueCode("2fa:" + p.id, p.email, p.login);
                    f.step = 2;
                    return loginAnswer(f);
                }
            } else if (f.step == 2) {
                Player p = op.players.get(f.playerId);
                if (!op.checkCode("2fa:" + p.id, v.get("VerificationCode"))) {
                    f.errors.put("VerificationCode", "The code is wrong or has expired");
                    return loginAnswer(f);
                }
            }
            if (f.loginResult == null) {
                f.loginResult = op.openSession(c, op.players.get(f.playerId));
                f.step = 3;
            }
            return loginAnswer(f);
        });

        // ---- dynamic registration (v2) ----
        s.open("POST", "restapi/v2/registration/start", c -> {
            Registration r = new Registration();
            r.id = op.nextId();
            r.hash = ApiServer.randomHex(12);
            registrations.put(r.id, r);
            return registrationAnswer(s, r);
        });
        s.open("POST", "restapi/v2/registration/status", c -> registrationAnswer(s, registration(registrations, c)));
        s.open("POST", "restapi/v2/registration/change_step", c -> {
            Registration r = registration(registrations, c);
            Long step = c.lng("Step");
            if (r.playerId == null && step != null && step >= 1 && step < r.step) r.step = step;
            r.errors.clear();
            return registrationAnswer(s, r);
        });
        s.open("POST", "restapi/v2/registration/cancel", c -> {
            registrations.remove(registration(registrations, c).id);
            return null;
        });
        s.open("POST", "restapi/v2/registration/submit", c -> {
            Registration r = registration(registrations, c);
            if (r.playerId != null) return registrationAnswer(s, r);
            Map<String, String> v = items(c.json());
            r.errors = validateRegistration(s, r, v);
            if (!r.errors.isEmpty()) return registrationAnswer(s, r);
            if (r.step == 2) {
                op.issueCode("register:" + r.id, r.values.get("Email"));
            } else if (r.step == 3) {
                if (!op.checkCode("register:" + r.id, v.get("VerificationCode"))) {
                    r.errors.put("VerificationCode", "The code is wrong or has expired");
                    return registrationAnswer(s, r);
                }
                Player p = createPlayer(op, r.values);
                r.playerId = p.id;
                r.loginResult = op.openSession(c, p);
                r.loginResult.put("registration_id", r.id);
                r.loginResult.put("registration_hash", r.hash);
            }
            r.step++;
            return registrationAnswer(s, r);
        });

        // ---- KYC dynamic form ----
        s.user("POST", "restapi/v1/dynamic_form/get", c -> kycForm(c.player, kycFormId(c), Map.of(), Map.of()));
        s.user("POST", "restapi/v1/dynamic_form/submit", c -> {
            long formId = kycFormId(c);
            Map<String, String> v = items(c.json());
            Map<String, String> errors = new HashMap<>();
            for (String[] field : KYC_FORMS.get(formId)) {
                String value = v.get(field[0]);
                if (value == null || value.isBlank()) errors.put(field[0], "Required");
                else if (field[1] != null && !value.matches(field[1])) errors.put(field[0], "InvalidFormat");
            }
            if (errors.isEmpty()) {
                for (String[] field : KYC_FORMS.get(formId)) c.player.kycAnswers.put(field[0], v.get(field[0]));
                if (formId == 132) {
                    c.player.address = v.get("Address");
                    c.player.city = v.get("City");
                    c.player.postalCode = v.get("PostalCode");
                }
            }
            return kycForm(c.player, formId, v, errors);
        });
    }

    /** Checks login and password (or PIN); wrong ones count, and the account locks after too many. */
    static Player authenticate(Operator op, String login, String password, String pin) {
        Player p = op.find(login);
        if (p == null) throw ApiServer.ApiError.wrongCredentials();
        if (p.locked()) throw new ApiServer.ApiError(422, Codes.ACCOUNT_LOCKED, "The account is locked");
        boolean usePin = pin != null && (password == null || password.isEmpty());
        if (usePin ? p.pinMatches(pin) : p.passwordMatches(password)) return p;
        p.failedLogins++;
        if (p.locked()) throw new ApiServer.ApiError(422, Codes.ACCOUNT_LOCKED, "The account is locked");
        throw ApiServer.ApiError.wrongCredentials();
    }

    static String passwordProblem(String password, String login) {
        if (password == null || password.length() < 8) return "At least 8 characters";
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) return "Letters and digits are needed";
        if (password.equalsIgnoreCase(login)) return "The password can't be the login";
        return null;
    }

    static void requirePasswordRule(String password, String login) {
        String problem = passwordProblem(password, login);
        if (problem != null) throw ApiServer.ApiError.invalid(problem);
    }

    /** Name to Value of the items in the body's StepData. */
    private static Map<String, String> items(JsonObject body) {
        Map<String, String> v = new HashMap<>();
        JsonElement step = body.get("StepData");
        if (step == null || !step.isJsonObject() || !step.getAsJsonObject().has("Items")) return v;
        for (JsonElement e : step.getAsJsonObject().getAsJsonArray("Items")) {
            JsonObject item = e.getAsJsonObject();
            JsonElement value = item.get("Value");
            if (item.has("Name") && value != null && !value.isJsonNull()) {
                v.put(item.get("Name").getAsString(), value.getAsString().trim());
            }
        }
        return v;
    }

    private static LoginFlow loginFlow(Map<String, LoginFlow> logins, ApiServer.Call c) {
        LoginFlow f = logins.get(c.str("SessionId"));
        if (f == null) throw new ApiServer.ApiError(424, 424, "The login session has timed out");
        return f;
    }

    private static Registration registration(Map<Long, Registration> registrations, ApiServer.Call c) {
        Long id = c.lng("RegistrationId");
        Registration r = id == null ? null : registrations.get(id);
        if (r == null || !r.hash.equals(c.str("RegistrationHash"))) {
            throw new ApiServer.ApiError(424, 424, "The registration session has timed out");
        }
        return r;
    }

    static Map<String, Object> item(String name, int type, boolean mandatory, String regex, String value,
                                    String error, List<Map<String, Object>> options) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ItemType", type);
        m.put("Value", value);
        m.put("DefaultValue", null);
        m.put("ItemTypeName", new String[]{"", "Text", "Password", "Email", "Phone", "DatePicker", "Checkbox", "RadioButton"}[type]);
        m.put("Name", name);
        m.put("Group", null);
        m.put("Handlers", null);
        m.put("IsMandatory", mandatory);
        m.put("Hidden", false);
        m.put("ReadOnly", false);
        m.put("FormatRegex", regex);
        m.put("Format", type == DATE ? "yyyy-MM-dd" : null);
        m.put("FormatDisplay", null);
        m.put("HasErrors", error != null);
        m.put("Error", error);
        m.put("DataExists", null);
        m.put("AdditionalData", obj("TranslationKey", "field_" + name.toLowerCase()));
        m.put("Values", options);
        return m;
    }

    static Map<String, Object> step(long id, long step, String name, boolean last, List<Map<String, Object>> items,
                                    Map<String, String> errors) {
        return obj("Id", id, "ConfigurationId", 1, "Step", step, "Name", name, "IsFinal", last, "Handlers", null,
                "HasError", !errors.isEmpty(), "Error", errors.isEmpty() ? null : "Please correct the marked fields",
                "Items", items, "AdditionalData", null);
    }

    private static Map<String, Object> loginAnswer(LoginFlow f) {
        List<Map<String, Object>> items = new ArrayList<>();
        String name;
        if (f.step == 1) {
            name = "Credentials";
            items.add(item("Login", TEXT, true, null, null, f.errors.get("Login"), null));
            items.add(f.configuration == 2 ? item("Pin", PASSWORD, true, "^\\d{4,6}$", null, f.errors.get("Pin"), null)
                    : item("Password", PASSWORD, true, null, null, f.errors.get("Password"), null));
        } else if (f.step == 2) {
            name = "TwoFactor";
            items.add(item("VerificationCode", TEXT, true, "^\\d{6}$", null, f.errors.get("VerificationCode"), null));
        } else {
            name = "Done";
        }
        return obj("SessionId", f.sessionId, "SessionState", f.state, "PlayerId", f.playerId, "FranchiseId", 1,
                "CompanyId", 1, "IsAuthenticated", f.loginResult != null,
                "StepData", step(f.step, f.step, name, f.step >= 3, items, f.errors), "AdditionalData", null,
                "PlayerLoginResult", f.loginResult);
    }

    private static Map<String, Object> registrationAnswer(ApiServer s, Registration r) {
        List<Map<String, Object>> items = new ArrayList<>();
        String name;
        Map<String, String> v = r.values, e = r.errors;
        if (r.step == 1) {
            name = "Account";
            items.add(item("Email", EMAIL, true, EMAIL_REGEX, v.get("Email"), e.get("Email"), null));
            items.add(item("Login", TEXT, true, LOGIN_REGEX, v.get("Login"), e.get("Login"), null));
            items.add(item("Password", PASSWORD, true, null, null, e.get("Password"), null));
            items.add(item("Phone", PHONE, true, PHONE_REGEX, v.get("Phone"), e.get("Phone"), null));
        } else if (r.step == 2) {
            name = "PersonalDetails";
            List<Map<String, Object>> provinces = new ArrayList<>();
            for (JsonElement p : s.data("provinces.json").getAsJsonArray()) {
                provinces.add(obj("Value", p.getAsJsonObject().get("id").getAsString(),
                        "Text", p.getAsJsonObject().get("name").getAsString()));
            }
            items.add(item("FirstName", TEXT, true, null, v.get("FirstName"), e.get("FirstName"), null));
            items.add(item("LastName", TEXT, true, null, v.get("LastName"), e.get("LastName"), null));
            items.add(item("DateOfBirth", DATE, true, null, v.get("DateOfBirth"), e.get("DateOfBirth"), null));
            items.add(item("PersonalCode", TEXT, false, "^\\d{11}$", v.get("PersonalCode"), e.get("PersonalCode"), null));
            items.add(item("Address", TEXT, true, null, v.get("Address"), e.get("Address"), null));
            items.add(item("City", TEXT, true, null, v.get("City"), e.get("City"), null));
            items.add(item("PostalCode", TEXT, true, null, v.get("PostalCode"), e.get("PostalCode"), null));
            items.add(item("Province", SELECT, true, null, v.get("Province"), e.get("Province"), provinces));
            items.add(item("Terms", CHECKBOX, true, null, v.get("Terms"), e.get("Terms"), null));
        } else if (r.step == 3) {
            name = "Verification";
            items.add(item("VerificationCode", TEXT, true, "^\\d{6}$", null, e.get("VerificationCode"), null));
        } else {
            name = "Done";
        }
        Map<String, Object> m = obj("RegistrationId", r.id, "RegistrationHash", r.hash, "SessionId", r.hash,
                "SessionState", "registration", "PlayerId", r.playerId, "FranchiseId", 1, "CompanyId", 1,
                "IsAuthenticated", r.playerId != null);
        m.put("StepData", step(r.step, r.step, name, r.step >= 4, items, e));
        m.put("AdditionalData", null);
        m.put("PlayerLoginResult", r.loginResult);
        return m;
    }

    /** Checks the step's fields; keeps the good values; returns field name to error. */
    private static Map<String, String> validateRegistration(ApiServer s, Registration r, Map<String, String> v) {
        Map<String, String> errors = new HashMap<>();
        Operator op = s.operator;
        if (r.step == 1) {
            String email = v.get("Email"), login = v.get("Login"), phone = v.get("Phone");
            if (email == null || !email.matches(EMAIL_REGEX)) errors.put("Email", "Enter a valid e-mail address");
            else if (op.find(email) != null) errors.put("Email", "This e-mail address is already registered");
            if (login == null || !login.matches(LOGIN_REGEX)) errors.put("Login", "4 to 20 letters, digits, '_' or '.'");
            else if (op.find(login) != null) errors.put("Login", "This login is taken");
            String problem = passwordProblem(v.get("Password"), login);
            if (problem != null) errors.put("Password", problem);
            if (phone == null || !phone.matches(PHONE_REGEX)) errors.put("Phone", "Enter a valid phone number");
            for (String name : new String[]{"Email", "Login", "Password", "Phone"}) {
                if (!errors.containsKey(name)) r.values.put(name, v.get(name));
            }
        } else if (r.step == 2) {
            for (String name : new String[]{"FirstName", "LastName", "Address", "City", "PostalCode", "Province"}) {
                if (v.get(name) == null || v.get(name).isBlank()) errors.put(name, "Required");
            }
            try {
                LocalDate dob = LocalDate.parse(String.valueOf(v.get("DateOfBirth")));
                Player probe = new Player(0, "", "", "x");
                probe.dateOfBirth = dob;
                if (probe.age() < Player.MINIMUM_AGE) errors.put("DateOfBirth", "You must be " + Player.MINIMUM_AGE + " or older");
            } catch (DateTimeParseException e) {
                errors.put("DateOfBirth", "Enter the date as YYYY-MM-DD");
            }
            String code = v.get("PersonalCode");
            if (code != null && !code.isEmpty() && !code.matches("\\d{11}")) errors.put("PersonalCode", "11 digits");
            if (!"true".equalsIgnoreCase(v.get("Terms"))) errors.put("Terms", "The terms and conditions must be accepted");
            for (String name : new String[]{"FirstName", "LastName", "DateOfBirth", "PersonalCode", "Address", "City",
                    "PostalCode", "Province", "Terms"}) {
                if (!errors.containsKey(name)) r.values.put(name, v.get(name));
            }
        }
        return errors;
    }

    private static Player createPlayer(Operator op, Map<String, String> v) {
        Player p = new Player(op.nextId(), v.get("Login"), v.get("Email"), v.get("Password"));
        p.phone = v.get("Phone");
        p.firstName = v.get("FirstName");
        p.lastName = v.get("LastName");
        p.dateOfBirth = LocalDate.parse(v.get("DateOfBirth"));
        p.personalCode = v.get("PersonalCode");
        p.address = v.get("Address");
        p.city = v.get("City");
        p.postalCode = v.get("PostalCode");
        p.provinceId = Long.valueOf(v.get("Province"));
        p.acceptedTermsVersion = op.termsVersion;
        op.players.put(p.id, p);
        return p;
    }

    /**
     * What a v1 registration gives its player beside the credentials and the phone, as the v2
     * registration's createPlayer keeps it: names, birth date, personal code, gender, address, the
     * contract period (sent in years: 1, 2 or 10) and the politician declaration with the job
     * details. The deposit terms' consent is no acceptance of the operator's terms, which follow.
     */
    private static void keepDetails(Player p, Function<String, String> field) {
        p.firstName = field.apply("firstname");
        p.middleName = field.apply("middlename");
        p.lastName = field.apply("lastname");
        if (field.apply("date_of_birth") != null) p.dateOfBirth = AccountRoutes.date(field.apply("date_of_birth"));
        p.personalCode = field.apply("personal_code") != null ? field.apply("personal_code") : field.apply("social_security_number");
        p.gender = field.apply("gender");
        p.address = field.apply("address");
        p.city = field.apply("city");
        p.postalCode = field.apply("postal_code");
        if (field.apply("province_id") != null) p.provinceId = Long.valueOf(field.apply("province_id"));
        p.contractPeriod = List.of("1", "2", "10").indexOf(String.valueOf(field.apply("contract_period"))) + 1;
        for (String name : List.of("is_politician", "citizenship", "job_category", "job_description", "job_detailed_description")) {
            if (field.apply(name) != null) p.jobInfo.put(name, field.apply(name));
        }
    }

    /**
     * The KYC forms by FormId, with the name and format rule of each field they ask: e-mail
     * verification (131: it shows the e-mail and whether it is confirmed), additional information
     * (132: the address) and financial status (133).
     */
    private static final Map<Long, String[][]> KYC_FORMS = Map.of(
            131L, new String[0][],
            132L, new String[][]{{"Address", null}, {"City", null}, {"PostalCode", "^(LT-)?[0-9]{5}$"}},
            133L, new String[][]{{"Occupation", null}, {"SourceOfFunds", null}});

    private static long kycFormId(ApiServer.Call c) {
        Long id = c.lng("FormId");
        if (id == null || !KYC_FORMS.containsKey(id)) throw ApiServer.ApiError.invalid("There is no such form");
        return id;
    }

    /**
     * The KYC form as the player sees it: while a field is unanswered every field is asked (with
     * what was sent and the errors found); once all are answered they show read-only and the step
     * is final.
     */
    private static Map<String, Object> kycForm(Player p, long formId, Map<String, String> sent, Map<String, String> errors) {
        List<Map<String, Object>> items = new ArrayList<>();
        String[][] fields = KYC_FORMS.get(formId);
        boolean done = Arrays.stream(fields).allMatch(f -> p.kycAnswers.containsKey(f[0]));
        if (formId == 131) items.add(item("Email", EMAIL, false, null, p.email, null, null));
        for (String[] f : fields) {
            String value = done ? p.kycAnswers.get(f[0]) : sent.getOrDefault(f[0], p.kycAnswers.get(f[0]));
            items.add(item(f[0], TEXT, true, f[1], value, errors.get(f[0]), null));
        }
        for (Map<String, Object> item : items) item.put("ReadOnly", done);
        Map<String, Object> step = step(formId, done ? 2 : 1, done ? "Done" : "Form", done, items, errors);
        step.put("ConfigurationId", formId);
        step.put("AdditionalData", obj("IsActivationCodeCompleted", p.validatorStatus == Codes.VALIDATOR_VERIFIED));
        return obj("FormId", formId, "StepData", step);
    }

    /**
     * The birth date a personal code holds (its first digit gives the century and the gender, the
     * next six the date), or null when the code's check digit or date is wrong.
     */
    static LocalDate personalCodeBirthDate(String code) {
        int[] d = code.chars().map(ch -> ch - '0').toArray();
        int check = checkDigit(d, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 1});
        if (check == 10) check = checkDigit(d, new int[]{3, 4, 5, 6, 7, 8, 9, 1, 2, 3});
        if (check == 10) check = 0;
        if (check != d[10] || d[0] < 1 || d[0] > 6) return null;
        int century = 1800 + 100 * ((d[0] - 1) / 2);
        try {
            return LocalDate.of(century + d[1] * 10 + d[2], d[3] * 10 + d[4], d[5] * 10 + d[6]);
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    private static int checkDigit(int[] digits, int[] weights) {
        int sum = 0;
        for (int i = 0; i < 10; i++) sum += digits[i] * weights[i];
        return sum % 11;
    }
}
