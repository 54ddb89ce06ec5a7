/*
 * Part of the operator REST API stand-in (see ApiServer): content served from the data files in
 * stubs/data (translations, constants, products, provinces, countries, banners, promotions and leaderboards,
 * contact form types, the app version file, the casino lobby and its game themes) and the casino game server
 * stand-in: a launched game is a plain page at casino/game/{slug}, with no game in it; the
 * BetGames live games are the plain page at betgames/client, opened with a token it issues. The
 * games', banners', promotions' and payment methods' pictures are its own: images/{kind}/{name}, a
 * plain placeholder in one solid colour that its name picks, made here as a PNG.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.api.ApiServer.obj;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(ApiServer s) {
        s.open("GET", "restapi/v1/translations", c -> {
            JsonObject all = s.data("translations.json").getAsJsonObject();
            String lang = c.header("content-language");
            lang = lang == null ? "en" : lang.split("[-_,;]")[0].toLowerCase();
            return all.has(lang) ? all.get(lang) : all.get("en");
        });
        s.open("GET", "restapi/v1/content/constants", c -> s.data("constants.json"));
        s.open("GET", "restapi/v1/content/available_products", c -> content(s).get("available_products"));
        s.open("GET", "restapi/v1/provinces", c -> s.data("provinces.json"));
        s.open("GET", "restapi/v1/content/countries", c -> s.data("countries.json"));
        s.open("GET", "restapi/v1/content/banners/{type}/{locale}", c -> {
            JsonObject banners = s.data("banners.json").getAsJsonObject();
            JsonElement list = banners.get(c.params.get("type"));
            return list == null ? List.of() : list;
        });
        s.open("GET", "restapi/v1/content/promotions", c -> promotions(s));
        s.open("GET", "restapi/v1/content/promotion/{slug}", c -> promotionBy(s, "slug", c.params.get("slug")));
        s.open("GET", "restapi/v1/content/promotions/{campaignId}/leaderboard", c -> leaderboard(s, c));
        s.open("GET", "restapi/v1/contact_us/form_types", c -> content(s).get("contact_form_types"));
        s.open("GET", "images/{kind}/{name}", c -> new ApiServer.Raw("image/png", placeholder(c.params.get("name"))));
        s.open("GET", "update.json", c -> new ApiServer.Raw("application/json", content(s).get("app_version").toString()));

        s.open("GET", "restapi/v1/casino/categories", c -> casino(s).get("categories"));
        s.open("GET", "restapi/v1/casino/providers", c -> casino(s).get("providers"));
        s.open("GET", "restapi/v1/casino/themes", c -> themes(s));
        s.open("GET", "restapi/v1/casino/games", c -> games(s, c));
        s.open("GET", "restapi/v1/casino/games/{id}", c -> game(s, c.params.get("id")));
        s.open("POST", "restapi/v1/casino/launch", c -> launch(s, c));
        s.open("POST", "restapi/v1/betgames/token", c -> betGamesToken(s, c));
        s.open("GET", "betgames/client", c -> new ApiServer.Raw("text/html; charset=utf-8",
                "<!doctype html><html><body><p>BetGames game server stand-in: no game runs here.</p></body></html>"));
        s.open("GET", "casino/game/{slug}", c -> {
            JsonObject g = game(s, c.params.get("slug"));
            String mode = "real".equals(c.queryParam("mode")) ? "real play" : "demo play";
            return new ApiServer.Raw("text/html; charset=utf-8", "<!doctype html><html><head><title>"
                    + g.get("name").getAsString() + "</title></head><body><h1>" + g.get("name").getAsString()
                    + "</h1><p>Game server stand-in (" + mode + "): no game runs here.</p></body></html>");
        });
    }

    /** A 64×64 PNG in one solid colour, its hue spread by the name's hash, so each picture has its own. */
    static byte[] placeholder(String name) {
        int size = 64;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, Color.HSBtoRGB((float) (name.hashCode() * 0.618034 % 1), 0.6f, 0.8f));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    static JsonObject content(ApiServer s) {
        return s.data("content.json").getAsJsonObject();
    }

    static JsonObject casino(ApiServer s) {
        return s.data("casino.json").getAsJsonObject();
    }

    static JsonArray promotions(ApiServer s) {
        return s.data("promotions.json").getAsJsonObject().getAsJsonArray("promotions");
    }

    static JsonObject promotionBy(ApiServer s, String field, String value) {
        for (JsonElement e : promotions(s)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw ApiServer.ApiError.notFound("Promotion");
    }

    /** Players who joined the campaign, ranked by what they have bet since. */
    private static Object leaderboard(ApiServer s, ApiServer.Call c) {
        long campaign = Long.parseLong(c.params.get("campaignId"));
        promotionBy(s, "campaign_id", String.valueOf(campaign));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Player p : s.operator.players.values()) {
            if (!p.claimedCampaigns.contains(campaign)) continue;
            BigDecimal points = BigDecimal.ZERO;
            for (Operator.Tx tx : p.transactions) if (tx.type == Codes.TX_BET) points = points.add(tx.amount);
            rows.add(obj("player", obj("id", p.id, "name", p.login), "points", points));
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (BigDecimal) r.get("points")).reversed());
        Map<String, Object> mine = null;
        Operator.Session session = s.operator.session(c);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("position", i + 1);
            Object player = ((Map<?, ?>) rows.get(i).get("player")).get("id");
            if (session != null && player.equals(session.playerId())) mine = rows.get(i);
        }
        int perPage = c.queryParam("per_page") == null ? 10 : Integer.parseInt(c.queryParam("per_page"));
        int page = c.queryParam("page") == null ? 1 : Math.max(1, Integer.parseInt(c.queryParam("page")));
        int from = Math.min(rows.size(), (page - 1) * perPage);
        return obj("updated", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
                "leaderboard", rows.subList(from, Math.min(rows.size(), from + perPage)), "player_position", mine);
    }

    private static Object games(ApiServer s, ApiServer.Call c) {
        String category = c.queryParam("category"), provider = c.queryParam("provider"), search = c.queryParam("search");
        JsonArray out = new JsonArray();
        for (JsonElement e : casino(s).getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (category != null && !g.getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(Long.parseLong(category)))) continue;
            if (provider != null && g.getAsJsonObject("provider").get("id").getAsLong() != Long.parseLong(provider)) continue;
            if (search != null && !g.get("name").getAsString().toLowerCase().contains(search.toLowerCase())) continue;
            out.add(g);
        }
        return out;
    }

    /** The themes of the casino's games, each once, in the games' order. */
    private static Object themes(ApiServer s) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : casino(s).getAsJsonArray("games")) {
            JsonElement theme = e.getAsJsonObject().get("theme");
            if (theme != null && !theme.isJsonNull()) out.add(theme.getAsString());
        }
        return out;
    }

    static JsonObject game(ApiServer s, String idOrSlug) {
        for (JsonElement e : casino(s).getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsString().equals(idOrSlug) || g.get("game_id").getAsString().equals(idOrSlug)
                    || g.get("slug").getAsString().equals(idOrSlug)) return g;
        }
        throw ApiServer.ApiError.notFound("Game");
    }

    /**
     * Demo play is open to anyone; real play needs the session, accepted terms, no block on the
     * game's product and the game's age category.
     */
    private static Object launch(ApiServer s, ApiServer.Call c) {
        JsonObject g = game(s, c.required("game_id"));
        boolean demo = Boolean.parseBoolean(c.str("demo"));
        if (!demo) {
            Player p = s.operator.requireSession(c);
            boolean live = g.getAsJsonArray("features").contains(new com.google.gson.JsonPrimitive("live"));
            s.operator.requireActivity(p, live ? Codes.BLOCK_LIVE_CASINO : Codes.BLOCK_CASINO);
            JsonElement age = g.get("age_category");
            if (age != null && !age.isJsonNull() && "21+".equals(age.getAsString()) && p.age() < Player.FULL_AGE) {
                throw ApiServer.ApiError.forbidden(Codes.UNDERAGE, "This game is not open at your age");
            }
        }
        return obj("url", s.baseUrl + "casino/game/" + g.get("slug").getAsString() + "?mode=" + (demo ? "demo" : "real"),
                "html_base_64", null);
    }

    /**
     * The BetGames page's parameters: real play needs the session and live casino open to the
     * player, and gets a new token the operator keeps for that player (in the player's language);
     * demo play gets no token.
     */
    private static Object betGamesToken(ApiServer s, ApiServer.Call c) {
        boolean demo = Boolean.parseBoolean(c.str("isDemo"));
        String token = null;
        String language = "en";
        if (!demo) {
            Player p = s.operator.requireSession(c);
            s.operator.requireActivity(p, Codes.BLOCK_LIVE_CASINO);
            token = ApiServer.randomHex(16);
            s.operator.gameTokens.put(token, p.id);
            language = p.language;
        }
        return obj("parameters", obj("apiUrl", s.baseUrl + "betgames/", "clientUrl", s.baseUrl + "betgames/client",
                "partnerCode", "pelvevan", "partnerToken", token, "language", language, "timezone", "0",
                "oddsFormat", "decimal", "gameId", c.str("productId"), "pageName", c.str("page"), "isMobile", "1",
                "dateTimeFormat", "yyyy-MM-dd HH:mm"));
    }
}
