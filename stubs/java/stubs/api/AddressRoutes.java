/*
 * Stand-in for the address lookup service the registration's address form calls (Canada Post's
 * AddressComplete: interactive find and retrieve), served by the API stand-in's server: find lists
 * the addresses of stubs/data/addresses.json whose line, city or postal code holds the search term,
 * each to be retrieved; retrieve answers the address of the id, or nothing. Its answers are the
 * service's plain JSON arrays, outside the operator's envelope. The app names the service's host;
 * a test points that host at this server.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubs.api.ApiServer.obj;

final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(ApiServer s) {
        s.open("GET", "addresscomplete/interactive/find/v2.10/json.ws", c -> {
            String term = c.queryParam("SearchTerm") == null ? "" : c.queryParam("SearchTerm").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data("addresses.json").getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                String text = a.get("Line1").getAsString();
                String where = a.get("City").getAsString() + ", " + a.get("ProvinceCode").getAsString() + " " + a.get("PostalCode").getAsString();
                if ((text + " " + where).toLowerCase(Locale.ROOT).contains(term)) {
                    found.add(ApiServer.GSON.toJsonTree(obj("Id", a.get("Id").getAsString(), "Text", text, "Description", where, "Next", "Retrieve")));
                }
            }
            return new ApiServer.Raw("application/json", found.toString());
        });
        s.open("GET", "addresscomplete/interactive/retrieve/v2.11/json.ws", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data("addresses.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("Id").getAsString().equals(c.queryParam("id"))) {
                    found.add(e);
                }
            }
            return new ApiServer.Raw("application/json", found.toString());
        });
    }
}
