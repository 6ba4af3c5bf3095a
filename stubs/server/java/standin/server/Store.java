/*
 * Part of the stand-in for the app's servers (see ApiServer), for tests and the start: its state,
 * in memory. Accounts and their tokens, public and member playlists, follows, play counts,
 * uploaded images and action logs, and the MPT PINs sent; and the JSON shapes of these that the
 * app's own classes parse (UserResponse, AccountSummaryResponse, PlayList, FollowItem).
 *
 * Every account starts on the FREE plan and nothing the server answers makes it paid. A test may
 * set an account's plan fields by code among the tests (Account's fields are public).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** A member account. The plan fields are what the login and summary answers carry. */
    public static final class Account {
        public final String memberId;
        /** "FB:&lt;Facebook user id&gt;" or "MSISDN:&lt;number&gt;": who signed in. */
        public final String identity;
        public String accountType;
        public String loginName;
        public String displayName = "";
        public String email;
        public String msisdn;
        public String facebookId;
        public String gender;
        public String birthDate;
        public String profilePictureURL;
        public String region;
        public String planId = "1";
        public String planName = "Free";
        public String planCode = "FREE";
        public String autoRenew = "N";
        public String currentStatus = "ACTIVE";
        public String paymentType = "FREE";
        public String expiryDate;
        /** The address the app gave at sign-up (its public IP, as the ip route told it). */
        public String signUpIp;
        public int streamingFullTrackCount;
        /** Followed items as "TYPE/id", e.g. "ARTIST/ar1". */
        public final Set<String> follows = new LinkedHashSet<>();

        Account(String memberId, String identity) {
            this.memberId = memberId;
            this.identity = identity;
        }

        public boolean isPaid() {
            return !"FREE".equals(planCode);
        }
    }

    /** A playlist: a public one of the catalogue (owner 1) or a member's. */
    public static final class Playlist {
        public final String playlistID;
        public final int owner;
        public String memberName;
        public String name;
        /** Track ids joined by commas, as the app sends and reads them. */
        public String items = "";
        public boolean shared;
        public int seedFollowers;
        public String created;
        public String modified;

        Playlist(String playlistID, int owner) {
            this.playlistID = playlistID;
            this.owner = owner;
            this.created = now();
            this.modified = created;
        }
    }

    /** An uploaded file: a profile image or an action log (kept as sent, gzip and all). */
    public static final class Upload {
        public final String memberId;
        public final String kind;
        public final String fileName;
        public final byte[] bytes;
        public final String url;

        Upload(String memberId, String kind, String fileName, byte[] bytes, String url) {
            this.memberId = memberId;
            this.kind = kind;
            this.fileName = fileName;
            this.bytes = bytes;
            this.url = url;
        }
    }

    private final Catalogue catalogue;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> loginTokens = new HashMap<>();
    final Map<String, String> ddexTokens = new HashMap<>();
    final Map<String, Playlist> playlists = new LinkedHashMap<>();
    final Map<String, Integer> plays = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    /** msisdn → {transId, pin, planCode} of the last PIN sent. */
    final Map<String, String[]> otps = new HashMap<>();
    private int nextMember = 1001;
    private int nextPlaylist = 1;
    private int nextNumber = 1;

    Store(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (JsonObject t : catalogue.tracks.values()) {
            plays.put(t.get("id").getAsString(), t.has("plays") ? t.get("plays").getAsInt() : 0);
        }
        for (JsonElement e : catalogue.root.getAsJsonArray("playlists")) {
            JsonObject p = e.getAsJsonObject();
            Playlist pl = new Playlist(p.get("playlistID").getAsString(), 1);
            pl.name = p.get("name").getAsString();
            pl.memberName = "Sellel";
            pl.items = p.get("items").getAsString();
            pl.shared = true;
            pl.seedFollowers = p.has("followers") ? p.get("followers").getAsInt() : 0;
            playlists.put(pl.playlistID, pl);
        }
    }

    // ---- for tests and the start -----------------------------------------------------------

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized Account account(String memberId) {
        return accounts.get(memberId);
    }

    /** The account signed in as accountType (SNS, MSISDN, MSISDN_MPT) with loginName, or null. */
    public synchronized Account findAccount(String accountType, String loginName) {
        String identity = identity(accountType, loginName);
        for (Account a : accounts.values()) {
            if (a.identity.equals(identity)) {
                return a;
            }
        }
        return null;
    }

    /** Makes every token given to the account so far invalid (answered with HTTP 401). */
    public synchronized void expireTokens(String memberId) {
        loginTokens.values().removeIf(memberId::equals);
        ddexTokens.values().removeIf(memberId::equals);
    }

    /** Closes the account: it and its tokens are gone, and its next login is answered 5002. */
    public synchronized void deleteAccount(String memberId) {
        expireTokens(memberId);
        accounts.remove(memberId);
    }

    public synchronized Playlist playlist(String playlistID) {
        return playlists.get(playlistID);
    }

    public synchronized int plays(String trackId) {
        return plays.getOrDefault(trackId, 0);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    // ---- accounts and tokens ---------------------------------------------------------------

    static String identity(String accountType, String loginName) {
        return ("SNS".equals(accountType) ? "FB:" + loginName : "MSISDN:" + normalizeMsisdn(loginName));
    }

    /** Digits only, in the international form: "09..." and "+959..." both give "959...". */
    static String normalizeMsisdn(String msisdn) {
        String d = msisdn == null ? "" : msisdn.replaceAll("\\D", "");
        return d.startsWith("0") ? "95" + d.substring(1) : d;
    }

    Account create(String accountType, String loginName, int freeFullTracks) {
        Account a = new Account(String.valueOf(nextMember++), identity(accountType, loginName));
        a.accountType = accountType;
        a.loginName = loginName;
        a.region = catalogue.region;
        a.streamingFullTrackCount = freeFullTracks;
        if ("SNS".equals(accountType)) {
            a.facebookId = loginName;
        } else {
            a.msisdn = loginName;
        }
        accounts.put(a.memberId, a);
        return a;
    }

    /** A new access token and DDEX token for the account: {access, ddex}. */
    String[] issueTokens(Account a) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String ddex = UUID.randomUUID().toString().replace("-", "");
        loginTokens.put(access, a.memberId);
        ddexTokens.put(ddex, a.memberId);
        return new String[]{access, ddex};
    }

    Playlist createPlaylist(Account owner, String name, boolean shared) {
        Playlist p = new Playlist("m" + nextPlaylist++, Integer.parseInt(owner.memberId));
        p.name = name;
        p.memberName = owner.displayName;
        p.shared = shared;
        playlists.put(p.playlistID, p);
        return p;
    }

    int followers(String type, String id) {
        int n = 0;
        for (Account a : accounts.values()) {
            if (a.follows.contains(type + "/" + id)) {
                n++;
            }
        }
        Playlist p = "PLAYLIST".equals(type) ? playlists.get(id) : null;
        return n + (p == null ? 0 : p.seedFollowers);
    }

    String nextNumber() {
        return String.valueOf(nextNumber++);
    }

    // ---- shapes the app parses -------------------------------------------------------------

    /** UserResponse (login and sign-up). */
    JsonObject userResponse(Account a, String[] tokens) {
        JsonObject o = new JsonObject();
        o.addProperty("loginToken", tokens[0]);
        o.addProperty("ddexapi", tokens[1]);
        o.addProperty("uniqueIdentifier", "standin-" + a.memberId);
        o.addProperty("streamingDomain", catalogue.base);
        JsonObject member = new JsonObject();
        member.addProperty("memberID", a.memberId);
        member.addProperty("userName", a.loginName);
        member.addProperty("nickname", a.displayName);
        member.addProperty("email", a.email);
        member.addProperty("region", a.region);
        member.addProperty("serviceCode", "SELLEL");
        member.addProperty("msisdn", a.msisdn);
        member.addProperty("preferredLang", "my");
        o.add("member", member);
        JsonObject profile = new JsonObject();
        profile.addProperty("gender", a.gender);
        profile.addProperty("birthDate", a.birthDate);
        profile.addProperty("displayName", a.displayName);
        profile.addProperty("profilePictureURL", a.profilePictureURL);
        profile.addProperty("facebookID", a.facebookId);
        profile.addProperty("followPermission", "PUBLIC");
        profile.addProperty("profilePermission", "PUBLIC");
        profile.addProperty("email", a.email);
        profile.addProperty("baseRegion", a.region);
        profile.addProperty("numberOfFollowers", 0);
        profile.addProperty("numberOfSubscribers", 0);
        profile.addProperty("numberOfFollowings", a.follows.size());
        int publicPlaylists = 0;
        for (Playlist p : playlists.values()) {
            if (p.shared && String.valueOf(p.owner).equals(a.memberId)) {
                publicPlaylists++;
            }
        }
        profile.addProperty("numberOfPublicPlaylists", publicPlaylists);
        o.add("memberProfile", profile);
        o.add("subscriptionPlans", plans(a));
        return o;
    }

    /** AccountSummaryResponse. */
    JsonObject summary(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", a.memberId);
        o.addProperty("hasPassword", false);
        o.add("subscriptionPlanCodes", Catalogue.array(a.planCode));
        o.add("subscriptionPlans", plans(a));
        return o;
    }

    /** UserResponse.SubscriptionPlan with its Condition (capitalised keys as the app reads them). */
    private JsonArray plans(Account a) {
        JsonObject condition = new JsonObject();
        condition.addProperty("region", a.region);
        condition.addProperty("AutoRenew", a.autoRenew);
        condition.addProperty("CurrentStatus", a.currentStatus);
        condition.addProperty("PaymentType", a.paymentType);
        condition.addProperty("ExpiryDate", a.expiryDate);
        condition.addProperty("StreamingFullTrackCount", String.valueOf(a.streamingFullTrackCount));
        JsonObject plan = new JsonObject();
        plan.addProperty("status", "ACTIVE");
        plan.addProperty("name", a.planName);
        plan.addProperty("subscriptionplanId", a.planId);
        plan.addProperty("subscriptionPlanCode", a.planCode);
        plan.add("condition", condition);
        JsonArray plans = new JsonArray();
        plans.add(plan);
        return plans;
    }

    /** mm.com.sellel.a.model.PlayList */
    JsonObject playlistJson(Playlist p) {
        JsonObject o = new JsonObject();
        o.addProperty("playlistID", p.playlistID);
        o.addProperty("name", p.name);
        o.addProperty("namestr", p.name);
        o.addProperty("items", p.items);
        o.addProperty("numberOfItems", p.items.isEmpty() ? 0 : p.items.split(",").length);
        o.addProperty("numberOfSubscribers", followers("PLAYLIST", p.playlistID));
        o.addProperty("shared", p.shared ? "Y" : "N");
        o.addProperty("ownerID", p.owner);
        o.addProperty("memberName", p.memberName);
        o.addProperty("coverArtURL", cover(p));
        o.addProperty("backgroundImage", cover(p));
        o.addProperty("region", catalogue.region);
        o.addProperty("dateTime", p.created);
        o.addProperty("lastModifyDateTime", p.modified);
        o.addProperty("rating", 0);
        o.addProperty("summary", "");
        o.addProperty("tags", "");
        o.addProperty("genres", "");
        o.addProperty("musicLanguage", "my");
        return o;
    }

    /** Home.Item of a playlist (home menu). */
    JsonObject playlistHomeItem(String id) {
        Playlist p = playlists.get(id);
        if (p == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "PLAYLIST");
        o.addProperty("id", id);
        o.add("names", Catalogue.names(p.name));
        o.addProperty("image", cover(p));
        o.addProperty("backgroundimage", cover(p));
        JsonObject data = new JsonObject();
        JsonObject member = new JsonObject();
        member.addProperty("name", p.memberName);
        member.addProperty("id", String.valueOf(p.owner));
        data.add("member", member);
        String count = String.valueOf(p.items.isEmpty() ? 0 : p.items.split(",").length);
        data.addProperty("numberOfTracks", count);
        data.addProperty("totalTrack", count);
        data.addProperty("numberOfFollowers", followers("PLAYLIST", id));
        o.add("data", data);
        return o;
    }

    /** FollowItem of "TYPE/id": its home-menu item with its followers, or null when the item no longer exists. */
    JsonObject followItem(String key) {
        String type = key.substring(0, key.indexOf('/'));
        String id = key.substring(key.indexOf('/') + 1);
        boolean exists = "ARTIST".equals(type) ? catalogue.artist(id) != null
                : "ALBUM".equals(type) ? catalogue.album(id) != null
                : "PLAYLIST".equals(type) && playlists.containsKey(id);
        if (!exists) {
            return null;
        }
        JsonObject o = catalogue.homeItem(type, id, this::playlistHomeItem);
        if ("PLAYLIST".equals(type)) {
            o.addProperty("name", playlists.get(id).name);
        }
        o.getAsJsonObject("data").addProperty("numberOfFollowers", followers(type, id));
        return o;
    }

    /** The cover of a playlist: its first track's album image, or an image of its own. */
    private String cover(Playlist p) {
        JsonObject first = catalogue.tracks.get(p.items.split(",")[0].trim());
        return first != null ? catalogue.image(first.get("album").getAsString()) : catalogue.image(p.playlistID);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.Z", Locale.US).format(new Date());
    }
}
