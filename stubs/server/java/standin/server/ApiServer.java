/*
 * Stand-in for the app's servers, for tests and the start. The real ones can't be had here, so
 * this small HTTP server on 127.0.0.1 (an ephemeral port) answers every path of the app's three
 * Retrofit services (SellelMainService, DDEXAPIService, JSONService) and the absolute URLs the
 * app calls (header enrichment, lyrics, audio, images), all on one origin. The app is pointed at
 * it with the system property sellel.server.url set to baseUrl(). Its state lives in memory
 * (Store), seeded from catalogue.json (Catalogue); audio and images are made in code (Media).
 *
 * Purchases stay unpaid: MPT OTP generate sends a PIN (lastPin/lastSms give it to the host,
 * which delivers it as an SMS) but verify never charges; pg/init leads to the fail page;
 * subscribe/inApp records no plan; voucher redeem always refuses. New accounts are FREE.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** The app's setting: every base URL of the app becomes this URL when it is set. */
    public static final String BASE_URL_PROPERTY = "sellel.server.url";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> FOLLOW_TYPES = Arrays.asList("ARTIST", "ALBUM", "PLAYLIST");
    private static final List<String> PLAY_ACTIONS = Arrays.asList("STREAMING", "PREVIEW", "OFFLINE", "CACHEPLAY");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final Catalogue catalogue;
    private final Store store;
    private final int freeFullTracks;
    private final List<String> mptPrefixes = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private volatile String headerMsisdn;
    private volatile JsonObject clientVersion;

    // ---- for tests and the start -----------------------------------------------------------

    /** Starts the stand-in with stubs/server/catalogue.json (from the project directory). */
    public static ApiServer start() throws IOException {
        return start(Paths.get("stubs", "server", "catalogue.json"));
    }

    public static ApiServer start(Path catalogue) throws IOException {
        if (!Files.exists(catalogue)) {
            throw new FileNotFoundException(catalogue.toAbsolutePath().toString());
        }
        return new ApiServer(new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8));
    }

    /** "http://127.0.0.1:PORT", the value for the app's sellel.server.url. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The accounts, playlists, play counts and uploads, for tests. */
    public Store store() {
        return store;
    }

    /** The last MPT PIN sent to the number, or null. */
    public String lastPin(String msisdn) {
        synchronized (store) {
            String[] otp = store.otps.get(Store.normalizeMsisdn(msisdn));
            return otp == null ? null : otp[1];
        }
    }

    /** The text of the last PIN SMS sent to the number, or null. */
    public String lastSms(String msisdn) {
        String pin = lastPin(msisdn);
        return pin == null ? null : "Your Sellel PIN is " + pin;
    }

    /** The number the header-enrichment answer gives as X-MSISDN; null (the default) gives none. */
    public void setHeaderMsisdn(String msisdn) {
        this.headerMsisdn = msisdn;
    }

    /** The client version getClientVersionInfo offers (by default the catalogue's, the app's own "1.4"). */
    public void setClientVersion(String version, boolean optional) {
        JsonObject v = catalogue.root.getAsJsonObject("clientVersion").deepCopy();
        v.addProperty("version", version);
        v.addProperty("optional", optional);
        clientVersion = v;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = args.length > 0 ? start(Paths.get(args[0])) : start();
        System.out.println("Server stand-in at " + server.baseUrl()
                + "  (run the app with -D" + BASE_URL_PROPERTY + "=" + server.baseUrl() + ")");
    }

    // ---- server ----------------------------------------------------------------------------

    private ApiServer(String catalogueJson) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        catalogue = new Catalogue(catalogueJson, base);
        store = new Store(catalogue);
        freeFullTracks = catalogue.root.get("freeFullTrackCount").getAsInt();
        for (JsonElement p : catalogue.root.getAsJsonArray("mptPrefixes")) {
            mptPrefixes.add(p.getAsString());
        }
        routes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    private void routes() {
        // SellelMainService: sign-in and account
        route("GET /api_services/resources/ip", r -> ok(obj("ip", r.ex.getRemoteAddress().getAddress().getHostAddress())));
        route("GET /api_sso/resources/headers", this::headers);
        route("POST /api_sso/resources/accounts", r -> signIn(r, true));
        route("POST /api_sso/resources/auth/login", r -> signIn(r, false));
        route("GET /OTTREST/resources/members/services/SELLEL/summaries", r -> ok(store.summary(member(r))));
        route("GET /OTTREST/resources/generic/getClientVersionInfo", r -> {
            member(r);
            return ok(clientVersion != null ? clientVersion : catalogue.root.get("clientVersion"));
        });
        route("POST /OTT_API/updateMember.php", this::updateMember);
        route("POST /OTTREST/resources/members/images", this::uploadImage);
        route("POST /OTTREST/resources/action_log/activitieslog", this::uploadLogs);
        route("POST /api_membership/resources/member/count/deduct", this::deduct);
        route("POST /api_services/resources/song/getPlayCountByID", this::playCounts);
        route("GET /api_services/resources/country/fbacckit/list", r -> {
            JsonArray countries = new JsonArray();
            for (JsonElement c : catalogue.root.getAsJsonArray("countries")) {
                countries.add(obj("isoCode", c.getAsString()));
            }
            return ok(obj("countries", countries));
        });
        // follows
        route("GET /OTTREST/resources/relationships/follow", this::followItems);
        route("PUT /OTTREST/resources/relationships/follow", this::follow);
        route("DELETE /OTTREST/resources/relationships/follow/{type}/ids/{id}", r -> {
            member(r).follows.remove(r.param(0) + "/" + r.param(1));
            return empty(204);
        });
        route("GET /OTTREST/resources/relationships/follow/{type}/ids/{id}/status",
                r -> ok(obj("isFollowing", member(r).follows.contains(r.param(0) + "/" + r.param(1)))));
        route("GET /OTTREST/resources/relationships/follow/PLAYLIST/summaries", r -> {
            member(r);
            String id = r.q("id");
            JsonObject item = obj("id", id);
            item.addProperty("numberOfFollowers", store.followers("PLAYLIST", id));
            item.addProperty("type", "PLAYLIST");
            JsonArray items = new JsonArray();
            items.add(item);
            return ok(obj("items", items));
        });
        // playlists
        route("GET /OTT_API/getPlaylists.php", this::getPlaylists);
        route("GET /OTT_API/getMemberPlaylists.php", this::memberPlaylists);
        route("GET /OTT_API/createPlaylist.php", this::createPlaylist);
        route("POST /OTT_API/updatePlaylist.php", this::updatePlaylist);
        route("GET /OTT_API/removePlaylist.php", r -> {
            store.playlists.remove(ownPlaylist(r, r.q("playlistID")).playlistID);
            return ok(obj("result", "OK"));
        });
        route("GET /OTTREST/resources/playlists/search/{keyword}", this::searchPlaylists);
        // purchases: never paid
        route("GET /api_services/resources/pg/paymentType", r -> ok(obj("paymentChannels", catalogue.root.get("paymentChannels"))));
        route("POST /api_services/resources/pg/init", this::paymentInit);
        route("GET /pg/pay/{orderId}", r -> redirect(base + "/snshare/payfail.php?orderId=" + r.param(0)));
        route("GET /snshare/payfail.php", r -> bytes("text/html; charset=utf-8",
                "<html><body><h1>Payment failed</h1><p>No payment was taken.</p></body></html>".getBytes(StandardCharsets.UTF_8)));
        route("GET /api_services/resources/mpt/isMPT", r -> ok(checkMsisdn(r.q("msisdn"))));
        route("GET /api_services/resources/mpt/isSubFreeTrial", r -> ok(checkMsisdn(r.q("msisdn"))));
        route("POST /api_services/resources/mpt/otp/generate", r -> otp(r, "generate"));
        route("POST /api_services/resources/mpt/otp/regenerate", r -> otp(r, "regenerate"));
        route("POST /api_services/resources/mpt/otp/verify", r -> otp(r, "verify"));
        route("POST /api_services/resources/mpt/unsub", this::mptUnsubscribe);
        route("POST /api_membership/resources/member/autorenew", r -> {
            Store.Account a = member(r);
            if (!a.isPaid()) {
                throw new HttpError(error(400, 5003, "There is no paid plan to stop renewing."));
            }
            a.autoRenew = "N";
            return ok(obj("result", "OK"));
        });
        route("POST /api_membership/resources/member/subscribe/inApp", r -> {
            member(r);
            return error(400, 5003, "The purchase could not be verified; no plan was recorded.");
        });
        route("POST /api_membership/resources/voucher/redeem", r -> {
            member(r);
            return error(400, 5003, "Invalid voucher code.");
        });

        // DDEXAPIService: the catalogue
        route("GET /ddexapi/tracks", r -> {
            ddex(r);
            return ok(trackList(ids(r), 0, Integer.MAX_VALUE));
        });
        route("GET /ddexapi/tracks/audio", this::trackAudio);
        route("GET /ddexapi/search/tracks", r -> {
            ddex(r);
            return ok(trackList(catalogue.searchTracks(keyword(r.q("keyword"))), r.qInt("offset", 0), r.qInt("length", 20)));
        });
        route("GET /ddexapi/artists", r -> {
            ddex(r);
            JsonArray results = new JsonArray();
            for (String id : ids(r)) {
                addIfPresent(results, catalogue.artist(id));
            }
            return ok(obj("results", results));
        });
        route("GET /ddexapi/artists/{id}/tracks", r -> {
            ddex(r);
            return ok(trackList(catalogue.artistTracks(r.param(0)), r.qInt("offset", 0), r.qInt("length", 20)));
        });
        route("GET /ddexapi/artists/{id}/albums", r -> {
            ddex(r);
            return ok(albumList(catalogue.artistAlbums(r.param(0)), r.qInt("offset", 0), r.qInt("length", 20)));
        });
        route("GET /ddexapi/search/artists", r -> {
            ddex(r);
            List<String> all = catalogue.searchArtists(keyword(r.q("keyword")));
            JsonArray results = new JsonArray();
            for (String id : page(all, r.qInt("offset", 0), r.qInt("length", 20))) {
                results.add(catalogue.artist(id));
            }
            return ok(listAnswer(results, all.size(), r.qInt("offset", 0)));
        });
        route("GET /ddexapi/albums", r -> {
            ddex(r);
            return ok(albumList(ids(r), 0, Integer.MAX_VALUE));
        });
        route("GET /ddexapi/albums/{id}/tracks", r -> {
            ddex(r);
            return ok(trackList(catalogue.albumTracks(r.param(0)), r.qInt("offset", 0), r.qInt("length", 20)));
        });
        route("GET /ddexapi/search/albums", r -> {
            ddex(r);
            return ok(albumList(catalogue.searchAlbums(keyword(r.q("keyword"))), r.qInt("offset", 0), r.qInt("length", 20)));
        });

        // JSONService: the home menu
        route("GET /sellelmenu/MM/resources/SELLEL/index.json", r -> ok(catalogue.home(store::playlistHomeItem)));

        // files the catalogue's URLs point at
        route("GET /lyrics/{file}", this::lyrics);
        route("GET /audio/{id}/{file}", this::audio);
        route("GET /images/{file}", r -> {
            String name = r.param(0).replaceAll("\\.png$", "");
            boolean banner = name.startsWith("banner");
            return bytes("image/png", Media.png(name, banner ? 536 : 200, 200));
        });
        route("GET /uploads/{memberId}/{file}", r -> {
            String url = base + "/uploads/" + r.param(0) + "/" + r.param(1);
            for (Store.Upload u : store.uploads) {
                if (url.equals(u.url)) {
                    return bytes(r.param(1).endsWith(".png") ? "image/png" : "image/jpeg", u.bytes);
                }
            }
            throw new HttpError(error(404, 404, "No such upload"));
        });
    }

    // ---- sign-in and account ---------------------------------------------------------------

    /** Header enrichment: echoes the request headers as GetMsisidn, X-MSISDN only when set. */
    private Res headers(Req r) {
        JsonObject o = new JsonObject();
        for (String h : new String[]{"host", "connection", "user-agent", "accept", "accept-encoding", "accept-language"}) {
            o.addProperty(h, r.header(h));
        }
        String msisdn = headerMsisdn;
        if (msisdn != null) {
            o.addProperty("X-MSISDN", msisdn);
        }
        return ok(o);
    }

    /**
     * Sign-up and login. The identity (Facebook user id, or the number confirmed by Firebase or
     * by MPT header enrichment) is trusted as the sign-in stand-ins give it. Login of an unknown
     * identity answers 5002 (ERROR_ACC_NOT_FOUND); sign-up of a known one signs it in.
     */
    private Res signIn(Req r, boolean signUp) {
        JsonObject b = r.json();
        String type = str(b, "accountType");
        String loginName = str(b, "loginName");
        if (!Arrays.asList("SNS", "MSISDN", "MSISDN_MPT").contains(type) || loginName == null || loginName.isEmpty()) {
            return error(400, 5003, "accountType and loginName are required.");
        }
        if ("MSISDN".equals(type) && (str(b, "firebaseIdToken") == null || str(b, "firebaseIdToken").isEmpty())) {
            return error(400, 5001, "A Firebase ID token is required.");
        }
        Store.Account a = store.findAccount(type, loginName);
        if (a == null && !signUp) {
            return error(404, 5002, "Account not found.");
        }
        if (a == null) {
            a = store.create(type, loginName, freeFullTracks);
            a.displayName = str(b, "displayName") == null ? "" : str(b, "displayName");
            a.email = str(b, "email");
            a.signUpIp = str(b, "ip");
            if (str(b, "mobilePhone") != null) {
                a.msisdn = str(b, "mobilePhone");
            }
        }
        return ok(store.userResponse(a, store.issueTokens(a)));
    }

    private Res updateMember(Req r) throws IOException {
        Store.Account a = member(r);
        Map<String, String> form = r.form();
        String gender = form.get("gender");
        String birthDate = form.get("birthDate");
        if (gender != null && !gender.equals("MALE") && !gender.equals("FEMALE")) {
            return error(400, 5003, "gender must be MALE or FEMALE.");
        }
        if (birthDate != null && !birthDate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return error(400, 5003, "birthDate must be yyyy-MM-dd.");
        }
        if (form.containsKey("displayName")) {
            a.displayName = form.get("displayName");
            for (Store.Playlist p : store.playlists.values()) {
                if (String.valueOf(p.owner).equals(a.memberId)) {
                    p.memberName = a.displayName;
                }
            }
        }
        if (form.containsKey("email")) {
            a.email = form.get("email");
        }
        if (form.containsKey("mobilePhone")) {
            a.msisdn = form.get("mobilePhone");
        }
        if (gender != null) {
            a.gender = gender;
        }
        if (birthDate != null) {
            a.birthDate = birthDate;
        }
        return ok(obj("result", "OK"));
    }

    private Res uploadImage(Req r) {
        Store.Account a = member(r);
        Media.Part file = r.file();
        String ext = file.fileName != null && file.fileName.toLowerCase(Locale.ROOT).endsWith(".png") ? ".png" : ".jpg";
        String url = base + "/uploads/" + a.memberId + "/" + store.nextNumber() + ext;
        store.uploads.add(new Store.Upload(a.memberId, "image", file.fileName, file.bytes, url));
        a.profilePictureURL = url;
        return ok(obj("profilePictureURL", url));
    }

    /** Stores the action log and counts its plays (one journal line per track action). */
    private Res uploadLogs(Req r) {
        Store.Account a = member(r);
        Media.Part file = r.file();
        store.uploads.add(new Store.Upload(a.memberId, "log", file.fileName, file.bytes, null));
        String text = new String(Media.gunzipIfGzip(file.bytes), StandardCharsets.UTF_8);
        for (String line : text.split("\r?\n")) {
            String[] f = line.split("\\|");
            if (f.length > 3 && PLAY_ACTIONS.contains(f[0]) && catalogue.tracks.containsKey(f[3])) {
                store.plays.merge(f[3], 1, Integer::sum);
            }
        }
        return ok(obj("result", "OK"));
    }

    /** One full-track stream used up on the FREE plan; a paid plan has no count. */
    private Res deduct(Req r) {
        Store.Account a = member(r);
        String memberId = str(r.json(), "memberID");
        if (memberId != null && !memberId.equals(a.memberId)) {
            return error(403, 3, "Not your account.");
        }
        if (!a.isPaid() && a.streamingFullTrackCount > 0) {
            a.streamingFullTrackCount--;
        }
        JsonObject o = new JsonObject();
        o.addProperty("streamingFullTrackCount", a.streamingFullTrackCount);
        return ok(o);
    }

    private Res playCounts(Req r) {
        JsonObject b = r.json();
        List<String> trackIds = new ArrayList<>();
        for (String id : split(str(b, "ids"))) {
            if ("ALBUM".equals(str(b, "type"))) {
                trackIds.addAll(catalogue.albumTracks(id));
            } else if (catalogue.tracks.containsKey(id)) {
                trackIds.add(id);
            }
        }
        JsonArray result = new JsonArray();
        for (String id : trackIds) {
            JsonObject c = obj("contentID", id);
            c.addProperty("count", store.plays.getOrDefault(id, 0));
            result.add(c);
        }
        return ok(obj("result", result));
    }

    // ---- follows ---------------------------------------------------------------------------

    private Res followItems(Req r) {
        Store.Account a = member(r);
        JsonArray items = new JsonArray();
        for (String key : page(new ArrayList<>(a.follows), r.qInt("offset", 0), r.qInt("length", Integer.MAX_VALUE))) {
            addIfPresent(items, store.followItem(key));
        }
        return ok(obj("items", items));
    }

    private Res follow(Req r) {
        Store.Account a = member(r);
        JsonObject b = r.json();
        String type = str(b, "type");
        String id = str(b, "id");
        if (!FOLLOW_TYPES.contains(type) || id == null || store.followItem(type + "/" + id) == null) {
            return error(404, 5003, "Nothing to follow: " + type + " " + id);
        }
        a.follows.add(type + "/" + id);
        return empty(201);
    }

    // ---- playlists -------------------------------------------------------------------------

    private Res getPlaylists(Req r) {
        Store.Account a = member(r);
        JsonArray out = new JsonArray();
        for (String id : split(r.q("playlistIDs"))) {
            Store.Playlist p = store.playlists.get(id);
            if (p != null && (p.shared || String.valueOf(p.owner).equals(a.memberId))) {
                out.add(store.playlistJson(p));
            }
        }
        return ok(obj("playlists", out));
    }

    private Res memberPlaylists(Req r) {
        Store.Account a = member(r);
        String memberId = r.q("memberID");
        List<JsonElement> found = new ArrayList<>();
        for (Store.Playlist p : store.playlists.values()) {
            if (String.valueOf(p.owner).equals(memberId) && (p.shared || memberId.equals(a.memberId))) {
                found.add(store.playlistJson(p));
            }
        }
        JsonArray out = new JsonArray();
        page(found, 0, r.qInt("length", Integer.MAX_VALUE)).forEach(out::add);
        return ok(obj("playlists", out));
    }

    private Res createPlaylist(Req r) {
        Store.Account a = member(r);
        String name = r.q("name");
        if (r.q("memberID") != null && !r.q("memberID").equals(a.memberId)) {
            return error(403, 3, "Not your account.");
        }
        if (name == null || name.trim().isEmpty()) {
            return error(400, 5003, "A playlist needs a name.");
        }
        Store.Playlist p = store.createPlaylist(a, name.trim(), "true".equals(r.q("shared")));
        return ok(obj("playlistID", p.playlistID));
    }

    /** One of shared, name, items per call, as the app sends them. */
    private Res updatePlaylist(Req r) {
        JsonObject b = r.json();
        Store.Playlist p = ownPlaylist(r, str(b, "playlistID"));
        if (b.has("shared") && !b.get("shared").isJsonNull()) {
            p.shared = b.get("shared").getAsBoolean();
        }
        if (str(b, "name") != null) {
            if (str(b, "name").trim().isEmpty()) {
                return error(400, 5003, "A playlist needs a name.");
            }
            p.name = str(b, "name").trim();
        }
        if (b.has("items") && !b.get("items").isJsonNull()) {
            p.items = String.join(",", split(str(b, "items")));
        }
        p.modified = Store.now();
        return ok(obj("result", "OK"));
    }

    private Store.Playlist ownPlaylist(Req r, String playlistId) {
        Store.Account a = member(r);
        Store.Playlist p = playlistId == null ? null : store.playlists.get(playlistId);
        if (p == null) {
            throw new HttpError(error(404, 5003, "No such playlist: " + playlistId));
        }
        if (!String.valueOf(p.owner).equals(a.memberId)) {
            throw new HttpError(error(403, 3, "Not your playlist."));
        }
        return p;
    }

    private Res searchPlaylists(Req r) {
        member(r);
        String keyword = r.param(0).trim().toLowerCase(Locale.ROOT);
        List<JsonElement> found = new ArrayList<>();
        for (Store.Playlist p : store.playlists.values()) {
            if (p.shared && p.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(store.playlistJson(p));
            }
        }
        JsonArray out = new JsonArray();
        page(found, r.qInt("start", 0), r.qInt("rows", 20)).forEach(out::add);
        return ok(out);
    }

    // ---- purchases -------------------------------------------------------------------------

    /** Web payment: the redirect leads to the fail page; nothing is charged. */
    private Res paymentInit(Req r) {
        member(r);
        JsonObject b = r.json();
        String number = store.nextNumber();
        String orderId = "order" + number;
        JsonObject o = obj("redirectUrl", base + "/pg/pay/" + orderId);
        o.addProperty("orderId", orderId);
        o.addProperty("amount", str(b, "price") == null ? "0" : str(b, "price"));
        o.addProperty("currency", "MMK");
        o.addProperty("merchantId", "stand-in");
        o.addProperty("hashValue", "");
        o.addProperty("message", "");
        o.addProperty("paymentDescription", "Sellel " + (str(b, "paymentCode") == null ? "Premium" : str(b, "paymentCode")));
        o.addProperty("resultUrl1", base + "/snshare/payfail.php");
        o.addProperty("resultUrl2", base + "/snshare/payfail.php");
        o.addProperty("version", "8.5");
        o.addProperty("id", Integer.parseInt(number));
        return ok(o);
    }

    private JsonObject checkMsisdn(String msisdn) {
        String n = Store.normalizeMsisdn(msisdn);
        JsonObject o = obj("msisdn", msisdn);
        o.addProperty("isMPT", isMpt(n));
        o.addProperty("isSubFreeTrial", isMpt(n));
        o.addProperty("country", n.startsWith("95") ? "MM" : "");
        return o;
    }

    private boolean isMpt(String normalized) {
        for (String prefix : mptPrefixes) {
            if (normalized.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MPT carrier billing with a PIN: generate and regenerate send a 4-digit PIN (given to the
     * host by lastPin); verify checks it (504 for a wrong PIN) but never charges.
     */
    private Res otp(Req r, String step) {
        JsonObject b = r.json();
        String n = Store.normalizeMsisdn(str(b, "msisdn"));
        String[] pending = store.otps.get(n);
        if (!isMpt(n)) {
            return ok(subscribeResponse(501, "Not an MPT number.", null));
        }
        if (step.equals("generate")) {
            pending = new String[]{"T" + store.nextNumber(), null, str(b, "planCode")};
        } else if (pending == null || !pending[0].equals(str(b, "transId"))) {
            return ok(subscribeResponse(505, "No PIN request for this number.", null));
        }
        if (step.equals("verify")) {
            if (!pending[1].equals(str(b, "otp"))) {
                return ok(subscribeResponse(504, "Invalid PIN.", pending[0]));
            }
            return ok(subscribeResponse(502, "Charging failed: the stand-in never charges.", pending[0]));
        }
        pending[1] = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        store.otps.put(n, pending);
        return ok(subscribeResponse(0, "PIN sent.", pending[0]));
    }

    private Res mptUnsubscribe(Req r) {
        String n = Store.normalizeMsisdn(str(r.json(), "msisdn"));
        for (Store.Account a : store.accounts.values()) {
            if (a.isPaid() && a.msisdn != null && Store.normalizeMsisdn(a.msisdn).equals(n)) {
                a.autoRenew = "N";
                return ok(subscribeResponse(0, "Unsubscribed.", null));
            }
        }
        return ok(subscribeResponse(506, "Not subscribed.", null));
    }

    private static JsonObject subscribeResponse(int code, String desc, String transId) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("errorDesc", desc);
        o.addProperty("cgId", "stand-in");
        o.addProperty("transId", transId);
        return o;
    }

    // ---- catalogue -------------------------------------------------------------------------

    /** TrackList and TracksResponse in one: lengh (TrackList), total, offset, length, results. */
    private JsonObject trackList(List<String> ids, int offset, int length) {
        JsonArray results = new JsonArray();
        for (String id : page(ids, offset, length)) {
            addIfPresent(results, catalogue.track(id));
        }
        return listAnswer(results, ids.size(), offset);
    }

    /** AlbumList and AlbumsResponse in one. */
    private JsonObject albumList(List<String> ids, int offset, int length) {
        JsonArray results = new JsonArray();
        for (String id : page(ids, offset, length)) {
            addIfPresent(results, catalogue.album(id));
        }
        return listAnswer(results, ids.size(), offset);
    }

    private static JsonObject listAnswer(JsonArray results, int total, int offset) {
        JsonObject o = new JsonObject();
        o.addProperty("lengh", results.size());
        o.addProperty("length", results.size());
        o.addProperty("total", total);
        o.addProperty("offset", offset);
        o.add("results", results);
        return o;
    }

    /** TrackAudioResponse: the full audio, which the FREE plan gets only while it has full-track streams left. */
    private Res trackAudio(Req r) {
        Store.Account a = ddex(r);
        String id = r.q("id");
        if (id == null || !catalogue.tracks.containsKey(id)) {
            return error(404, 5003, "No such track: " + id);
        }
        if (!a.isPaid() && a.streamingFullTrackCount <= 0) {
            return error(403, 3, "Full tracks need a premium plan.");
        }
        JsonObject res = obj("id", id);
        res.addProperty("audioBitRate", r.qInt("bitrate", 256));
        res.addProperty("audioCodec", "PCM");
        res.addProperty("audioUrl", base + "/audio/" + id + "/full.wav");
        res.addProperty("expiry", "2099-12-31T00:00:00.000+0000");
        JsonArray results = new JsonArray();
        results.add(res);
        return ok(obj("results", results));
    }

    private Res lyrics(Req r) {
        String file = r.param(0);
        JsonObject t = catalogue.tracks.get(file.replaceAll("\\.(lrc|txt)$", ""));
        JsonObject lyrics = t == null ? null : t.getAsJsonObject("lyrics");
        String kind = file.endsWith(".lrc") ? "lrc" : "text";
        if (lyrics == null || !lyrics.has(kind)) {
            return error(404, 404, "No lyrics");
        }
        return bytes("text/plain; charset=utf-8", lyrics.get(kind).getAsString().getBytes(StandardCharsets.UTF_8));
    }

    /** preview.wav (one second) and full.wav (the track's length) of the track's tone. */
    private Res audio(Req r) {
        JsonObject t = catalogue.tracks.get(r.param(0));
        String file = r.param(1);
        if (t == null || !(file.equals("preview.wav") || file.equals("full.wav"))) {
            return error(404, 404, "No such audio");
        }
        double seconds = t.get("seconds").getAsDouble();
        return bytes("audio/wav", Media.wav(file.equals("full.wav") ? seconds : Math.min(1, seconds), t.get("hz").getAsDouble()));
    }

    // ---- auth ------------------------------------------------------------------------------

    /** The account of the access_token header; 401 when missing or not known. */
    private Store.Account member(Req r) {
        return byToken(r.header("access_token"), store.loginTokens);
    }

    /** The account of the Authorization: Bearer header (the DDEX token); 401 when missing or not known. */
    private Store.Account ddex(Req r) {
        String auth = r.header("Authorization");
        return byToken(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null, store.ddexTokens);
    }

    private Store.Account byToken(String token, Map<String, String> tokens) {
        if (token == null || token.isEmpty()) {
            throw new HttpError(error(401, 401, "A token is required."));
        }
        String memberId = tokens.get(token);
        if (memberId == null || store.accounts.get(memberId) == null) {
            throw new HttpError(error(401, 1202, "Invalid or expired token."));
        }
        return store.accounts.get(memberId);
    }

    // ---- HTTP plumbing ---------------------------------------------------------------------

    private interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String spec, Handler handler) {
            this.method = spec.substring(0, spec.indexOf(' '));
            this.segments = spec.substring(spec.indexOf(' ') + 2).split("/");
            this.handler = handler;
        }

        /** The path parameters when the route matches, else null. */
        List<String> match(String method, List<String> path) {
            if (!this.method.equals(method) || path.size() != segments.length) {
                return null;
            }
            List<String> params = new ArrayList<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.add(path.get(i));
                } else if (!segments[i].equals(path.get(i))) {
                    return null;
                }
            }
            return params;
        }
    }

    private void route(String spec, Handler handler) {
        routes.add(new Route(spec, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res = null;
        try {
            byte[] body = Media.readAll(ex.getRequestBody());
            List<String> path = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().substring(1).split("/", -1)) {
                path.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
            }
            for (Route route : routes) {
                List<String> params = route.match(ex.getRequestMethod(), path);
                if (params != null) {
                    Req req = new Req(ex, params, query(ex.getRequestURI().getRawQuery()), body);
                    synchronized (store) {
                        res = route.handler.handle(req);
                    }
                    break;
                }
            }
            if (res == null) {
                res = error(404, 404, "No such path: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            }
        } catch (HttpError e) {
            res = e.res;
        } catch (Exception e) {
            res = error(500, 5000, String.valueOf(e));
        }
        if (res.type != null) {
            ex.getResponseHeaders().set("Content-Type", res.type);
        }
        if (res.location != null) {
            ex.getResponseHeaders().set("Location", res.location);
        }
        boolean noBody = res.body == null || res.body.length == 0;
        ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            ex.getResponseBody().write(res.body);
        }
        ex.close();
    }

    private static Map<String, List<String>> query(String raw) throws IOException {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static final class Req {
        final HttpExchange ex;
        final List<String> params;
        final Map<String, List<String>> query;
        final byte[] body;

        Req(HttpExchange ex, List<String> params, Map<String, List<String>> query, byte[] body) {
            this.ex = ex;
            this.params = params;
            this.query = query;
            this.body = body;
        }

        String param(int i) {
            return params.get(i);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qInt(String name, int fallback) {
            try {
                return q(name) == null ? fallback : Math.max(0, Integer.parseInt(q(name).trim()));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            try {
                JsonElement e = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new HttpError(error(400, 5003, "A JSON object body is required."));
        }

        Map<String, String> form() throws IOException {
            Map<String, String> form = new LinkedHashMap<>();
            query(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> form.put(k, v.get(0)));
            return form;
        }

        Media.Part file() {
            Media.Part part = Media.multipart(header("Content-Type"), body).get("file");
            if (part == null) {
                throw new HttpError(error(400, 5003, "A multipart part named file is required."));
            }
            return part;
        }
    }

    private static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Res(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Res res;

        HttpError(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }

    private static Res ok(JsonElement json) {
        return bytes("application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** The error body ErrorRestModel reads: {"error": {"code", "message"}}. */
    private static Res error(int status, int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return new Res(status, "application/json; charset=utf-8",
                GSON.toJson(obj("error", e)).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Res empty(int status) {
        return new Res(status, null, null, null);
    }

    private static Res redirect(String location) {
        return new Res(302, null, null, location);
    }

    private static Res bytes(String type, byte[] body) {
        return new Res(200, type, body, null);
    }

    // ---- small helpers ---------------------------------------------------------------------

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return Catalogue.str(o, key, null);
    }

    /** The id query values, each also split on commas and trimmed. */
    private static List<String> ids(Req r) {
        List<String> ids = new ArrayList<>();
        for (String v : r.query.getOrDefault("id", Collections.emptyList())) {
            ids.addAll(split(v));
        }
        return ids;
    }

    private static List<String> split(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String s : commaList.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** The app sends search keywords lower-cased with spaces as '+'. */
    private static String keyword(String k) {
        return k == null ? "" : k.replace('+', ' ');
    }

    private static <T> List<T> page(List<T> all, int offset, int length) {
        int from = Math.min(offset, all.size());
        int to = (int) Math.min((long) from + length, all.size());
        return all.subList(from, to);
    }

    private static void addIfPresent(JsonArray arr, JsonObject o) {
        if (o != null) {
            arr.add(o);
        }
    }
}
