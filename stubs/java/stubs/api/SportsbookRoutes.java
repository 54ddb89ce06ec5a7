/*
 * Part of the operator REST API stand-in (see ApiServer): the sportsbook's session (Kickertech).
 * A signed-in player gets a new session token the operator keeps for that player, with the
 * player's id and language; signed out, the sportsbook opens without a token. The sportsbook's
 * web client stand-in is the app's page assets/kickertech-sbwrp.js, which script_url names.
 */
package stubs.api;

import static stubs.api.ApiServer.obj;

final class SportsbookRoutes {
    private SportsbookRoutes() {
    }

    static void register(ApiServer s) {
        s.open("GET", "restapi/v1/kickertech/token", c -> sessionToken(s, c));
    }

    private static Object sessionToken(ApiServer s, ApiServer.Call c) {
        String token = "";
        String playerId = "";
        String language = "en";
        if (s.operator.session(c) != null) {
            Player p = s.operator.requireSession(c);
            token = ApiServer.randomHex(16);
            s.operator.gameTokens.put(token, p.id);
            playerId = String.valueOf(p.id);
            language = p.language;
        }
        return obj("url", null, "html_base_64", null, "provider", "kickertech", "parameters", obj(
                "token", token, "franchise", "1", "language", language, "country", "LT", "player_id", playerId,
                "timezone", "0", "currency", "EUR", "odds_format", "decimal",
                "script_url", "/assets/kickertech-sbwrp.js", "external_links", java.util.List.of("/terms", "/responsible-gaming"),
                "internal_links", java.util.List.of("/promotions"), "sport_path", "/betting", "live_path", "/live-betting"));
    }
}
