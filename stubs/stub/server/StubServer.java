// Stand-in for the app's servers (login, villages, master lists, water budget, map web services): answers on
// the loopback address, routes on the URL path only, serves /stub/server/data.json and keeps what the app posts in memory.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Loads data.json into one JSON tree when constructed, then sends each request to a handler chosen
 * by its exact path. A body that begins with "{" is parsed as the request object, and any other
 * body is treated as an empty object. An unknown path gets a failed reply with status 404, and a
 * RuntimeException from a handler gets one with status 500 and the exception's text. The handlers
 * share the loaded tree, and deleteProposed and submit change its "proposed" list, so later
 * GeoJSON and list requests see those changes until a new server is started. Water budget posts
 * are kept per village code, a later post replaces an earlier one, and submitted features are
 * numbered from 1000 upward.
 */
public final class StubServer {
    /** Keys of the eleven figures a water budget reply carries, in the order of the data file's arrays. */
    private static final String[] BUDGET_KEYS = {"village_area", "rain", "surface_runoff", "adavlela_apadhav_runoff",
            "remaining_runoff", "PET_crop_water_requirement", "AET_crop_water_uptake", "water_deficit_surplus",
            "available_soil_moisture", "groundwater_recharge", "kharif_water_budget"};

    private final JsonObject db;
    private final Map<String, JsonObject> wbData = new HashMap<>();
    private final Map<String, Function<JsonObject, JsonElement>> routes = new HashMap<>();
    private final HttpServer http;
    private int nextId = 1000;

    private StubServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stub/server/data.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        routes.put("/authService/checkAppVersionLoggedDetails", this::checkUser);
        routes.put("/authService/sso_login", this::login);
        routes.put("/aaService/get-assigned-villages", this::villages);
        routes.put("/masterService/get-crop-list-kharif", in -> reply(true, "Success", db.get("kharif_crops")));
        routes.put("/masterService/get-crop-list-rabi", in -> reply(true, "Success", db.get("rabi_crops")));
        routes.put("/masterService/get-landuse-list", in -> reply(true, "Success", db.get("landuse")));
        routes.put("/masterService/get-structure-list", in -> reply(true, "Success", db.get("structures")));
        routes.put("/waterBudget/get-village-rainfall-and-area", this::rainfall);
        routes.put("/waterBudget/get-long-kharif-annual-submitted-data", this::longKharif);
        routes.put("/waterBudget/add-wb-data", this::addWb);
        routes.put("/waterBudget/get-wb-data", this::getWb);
        routes.put("/waterBudget/village-kharif-water-budget", in -> budget(in, "kharif"));
        routes.put("/waterBudget/get-rabi-water-budget", in -> budget(in, "rabi"));
        routes.put("/webservices/fetch_proposed_mlp_structures", in -> reply(true, "Success", proposed(code(in))));
        routes.put("/webservices/fetch_proposed_nrm_mlp_app_data", this::nrmAppData);
        routes.put("/webservices/delete_proposed_nrm_point", this::deleteProposed);
        routes.put("/webservices/fetch_proposed_mlp_structures_list", in -> reply(true, "success", db.get("structures")));
        routes.put("/webservices/fetch_proposed_mlp_geojson", in -> geoJson(in, "proposed"));
        routes.put("/webservices/fetch_existing_mlp_geojson", in -> geoJson(in, "existing"));
        routes.put("/webservices/submit_mlp_data", this::submit);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh data on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.port() + "/";
        System.out.println("Server stand-in listening at " + url);
        System.out.println("Point the app at it with -Dwb.server=" + url + " or the environment variable WB_SERVER=" + url);
    }

    private void handle(HttpExchange ex) throws IOException {
        Function<JsonObject, JsonElement> route = routes.get(ex.getRequestURI().getPath());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        int status = 200;
        JsonElement out;
        try {
            out = route == null ? reply(false, "No such endpoint: " + ex.getRequestURI().getPath(), null)
                    : route.apply(body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject());
            if (route == null) status = 404;
        } catch (RuntimeException e) {
            status = 500;
            out = reply(false, e.toString(), null);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The reply every budget-side endpoint gives: status, message under "response", and data (an empty array if none). */
    private static JsonObject reply(boolean status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("response", message);
        o.add("data", data == null ? new JsonArray() : data);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The village a request names, by census_code or, on the map side, vincode. */
    private static String code(JsonObject in) {
        return in.has("census_code") ? str(in, "census_code") : str(in, "vincode");
    }

    private List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonElement checkUser(JsonObject in) {
        List<JsonObject> user = where("users", "id", str(in, "user_id"));
        return !user.isEmpty() && user.get(0).get("active").getAsBoolean() ? reply(true, "User is active", null)
                : reply(false, "Your account is deactivated. Please contact the administrator.", null);
    }

    private JsonElement login(JsonObject in) {
        for (JsonObject u : where("users", "username", str(in, "username"))) {
            if (str(u, "password").equals(str(in, "password"))) {
                JsonObject user = u.deepCopy();
                user.remove("password");
                return reply(true, "Login successful", user);
            }
        }
        return reply(false, "Invalid username or password", null);
    }

    private JsonElement villages(JsonObject in) {
        JsonArray list = new JsonArray();
        where("villages", "user_id", str(in, "user_id")).forEach(list::add);
        return reply(true, list.size() + " villages assigned", list);
    }

    private JsonElement rainfall(JsonObject in) {
        List<JsonObject> v = where("villages", "census_code", code(in));
        if (v.isEmpty()) return reply(false, "Village not found", null);
        JsonObject row = new JsonObject();
        row.add("village", v.get(0).get("village_name"));
        for (String k : new String[]{"census_code", "totalarea_ha", "rainfall", "monsoon_year", "dcc_status"}) row.add(k, v.get(0).get(k));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return reply(true, "Success", rows);
    }

    private JsonElement longKharif(JsonObject in) {
        JsonElement crops = db.getAsJsonObject("long_kharif_annual").get(code(in));
        return crops == null ? reply(false, "Village not found", null) : reply(true, "Success", crops);
    }

    private JsonElement addWb(JsonObject in) {
        if (code(in).isEmpty()) return reply(false, "census_code is required", null);
        wbData.put(code(in), in);
        return reply(true, "Water budget data submitted successfully", null);
    }

    private JsonElement getWb(JsonObject in) {
        JsonArray saved = new JsonArray();
        if (!wbData.containsKey(code(in))) return reply(false, "No water budget data submitted for this village", saved);
        saved.add(wbData.get(code(in)));
        return reply(true, "Success", saved);
    }

    private JsonElement budget(JsonObject in, String season) {
        JsonObject years = db.getAsJsonObject("budgets").getAsJsonObject(code(in));
        if (years == null) return reply(false, "No water budget found for census code " + code(in), null);
        JsonObject year = years.getAsJsonObject(str(in, "year"));
        if (year == null) return reply(false, "No water budget found for year " + str(in, "year"), null);
        JsonArray figures = year.getAsJsonArray(season);
        JsonObject data = new JsonObject();
        // The last figure is the season's balance: kharif_water_budget or rabi_water_budget.
        for (int i = 0; i < BUDGET_KEYS.length; i++) data.add(i == 10 ? season + "_water_budget" : BUDGET_KEYS[i], figures.get(i));
        return reply(true, "Success", data);
    }

    /** The features of "proposed" or "existing" whose properties name this vincode (all when no code is given). */
    private JsonArray features(String list, String code) {
        JsonArray out = new JsonArray();
        for (JsonElement f : db.getAsJsonArray(list)) {
            if (code.isEmpty() || str(f.getAsJsonObject().getAsJsonObject("properties"), "vincode").equals(code)) out.add(f);
        }
        return out;
    }

    private JsonElement geoJson(JsonObject in, String list) {
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        JsonArray features = features(list, code(in)).deepCopy();
        // The map sums this per proposed feature for its runoff figures, as the list rows below do.
        for (JsonElement f : list.equals("proposed") ? features : new JsonArray()) {
            JsonObject p = f.getAsJsonObject().getAsJsonObject("properties");
            List<JsonObject> found = where("structures", "id", str(p, "act_id"));
            if (!found.isEmpty()) p.addProperty("total_water_available", String.format(Locale.ROOT, "%.2f", water(found.get(0), p)));
        }
        collection.add("features", features);
        return collection;
    }

    /** The water a proposed structure holds: capacity per unit x units (count or area) x fillings, less evaporation. */
    private static double water(JsonObject s, JsonObject p) {
        String units = str(p, str(s, "storage_capacity_unit").equals("संख्या") ? "no_of_structures" : "area");
        return s.get("storage_capacity_per_unit").getAsDouble() * (units.isEmpty() ? 0 : Double.parseDouble(units))
                * s.get("number_of_fillings").getAsDouble() * (100 - s.get("evaporation_percent").getAsDouble()) / 100;
    }

    /** The village's proposed features as list rows, with the water each holds worked out as the app does. */
    private JsonArray proposed(String code) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : features("proposed", code)) {
            JsonObject f = e.getAsJsonObject(), p = f.getAsJsonObject("properties");
            List<JsonObject> found = where("structures", "id", str(p, "act_id"));
            if (found.isEmpty()) continue;
            JsonObject s = found.get(0);
            String unit = str(s, "storage_capacity_unit");
            double water = water(s, p);
            JsonObject survey = p.getAsJsonObject("survey_number");
            JsonArray sub = survey.getAsJsonArray("sub_gat_no");
            JsonArray gat = sub.size() > 0 && !sub.get(0).getAsString().isEmpty() ? sub : survey.getAsJsonArray("gat_no");
            JsonObject row = new JsonObject();
            row.add("id", f.get("id"));
            row.add("structure_id", s.get("id"));
            row.add("structure_name_marathi", s.get("structure_name_marathi"));
            row.add("structure_name_english", s.get("structure_name_english"));
            row.addProperty("total_water_available", String.format(Locale.ROOT, "%.2f", water));
            row.add("structure_capacity", s.get("storage_capacity_per_unit"));
            row.add("coordinates", f.getAsJsonObject("geometry").get("coordinates"));
            row.addProperty("sub_gat_no", gat.size() > 0 ? gat.get(0).getAsString() : "");
            row.addProperty("area", str(p, "area"));
            row.addProperty("no_of_structures", str(p, "no_of_structures"));
            row.addProperty("storage_capacity_unit", unit);
            rows.add(row);
        }
        return rows;
    }

    private JsonElement nrmAppData(JsonObject in) {
        JsonArray rows = proposed(code(in));
        double total = 0;
        for (JsonElement row : rows) total += Double.parseDouble(str(row.getAsJsonObject(), "total_water_available"));
        JsonObject out = reply(true, "Success", rows);
        out.addProperty("total_tcm", String.format(Locale.ROOT, "%.2f", total));
        return out;
    }

    private JsonElement deleteProposed(JsonObject in) {
        JsonArray all = db.getAsJsonArray("proposed");
        for (int i = 0; i < all.size(); i++) {
            if (str(all.get(i).getAsJsonObject(), "id").equals(str(in, "id"))) {
                all.remove(i);
                return reply(true, "Structure deleted", null);
            }
        }
        return reply(false, "Structure not found", null);
    }

    /** Takes a GeoJSON FeatureCollection; each feature gets a new id and comes back in the proposed GeoJSON and lists. */
    private JsonElement submit(JsonObject in) {
        JsonArray features = in.has("features") ? in.getAsJsonArray("features") : new JsonArray();
        for (JsonElement f : features) {
            f.getAsJsonObject().addProperty("id", nextId++);
            db.getAsJsonArray("proposed").add(f);
        }
        return reply(features.size() > 0, features.size() > 0 ? features.size() + " structure(s) submitted successfully"
                : "No features to submit", null);
    }
}
