/*
 * Part of the stand-in for the app's servers (see ApiServer), for tests and the start: the
 * read-only catalogue loaded from catalogue.json (tracks, albums, artists, the home menu,
 * lyrics, payment channels), and the JSON shapes that the app's own model classes parse
 * (mm.com.sellel.a.model.Track, Track.Artist, Album, Home.Item).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Parses the catalogue JSON after replacing each "{base}" in the text with the base URL, then
 * indexes the tracks, albums and artists arrays by their "id" in file order; the region defaults
 * to "MM" when absent. The builder methods read these maps and assemble the JSON on each call,
 * deriving image, preview and lyrics URLs from base, a track's number from its position among its
 * album's tracks, and durations as m:ss (for example, 215 seconds gives "3:35"). home deep-copies
 * the "home" tree and replaces each nested object whose only keys are type and id with a filled
 * item; the caller's function supplies playlist items. Searches do a case-insensitive substring
 * match on the en and my names and return ids in catalogue order.
 */
final class Catalogue {
    final String base;
    final JsonObject root;
    final Map<String, JsonObject> tracks = new LinkedHashMap<>();
    final Map<String, JsonObject> albums = new LinkedHashMap<>();
    final Map<String, JsonObject> artists = new LinkedHashMap<>();
    final String region;

    Catalogue(String json, String base) {
        this.base = base;
        this.root = new Gson().fromJson(json.replace("{base}", base), JsonObject.class);
        index("tracks", tracks);
        index("albums", albums);
        index("artists", artists);
        this.region = str(root, "region", "MM");
    }

    private void index(String key, Map<String, JsonObject> into) {
        for (JsonElement e : root.getAsJsonArray(key)) {
            into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    // ---- shapes the app parses -------------------------------------------------------------

    String image(String id) {
        return base + "/images/" + id + ".png";
    }

    /** mm.com.sellel.a.model.Track.Artist */
    JsonObject artist(String id) {
        JsonObject a = artists.get(id);
        if (a == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("names", a.get("names"));
        o.add("roles", array("MainArtist"));
        o.addProperty("imageUrl", image(id));
        return o;
    }

    /** mm.com.sellel.a.model.Album (the DDEX album) */
    JsonObject album(String id) {
        JsonObject a = albums.get(id);
        if (a == null) {
            return null;
        }
        JsonArray artistList = artistsOf(a);
        JsonObject o = new JsonObject();
        o.addProperty("type", "ALBUM");
        o.addProperty("id", id);
        o.addProperty("pid", id);
        o.addProperty("icpn", "0000000" + id);
        o.add("title", a.get("title"));
        o.add("artistName", joinedNames(artistList));
        o.add("artists", artistList);
        o.add("genres", a.get("genres"));
        o.add("flags", new JsonArray());
        o.add("releaseDate", a.get("releaseDate"));
        o.add("pline", names("℗ " + str(a, "releaseDate", "").split("-")[0] + " " + str(a, "label", "")));
        o.add("label", a.get("label"));
        o.addProperty("tracks", albumTracks(id).size());
        o.addProperty("discs", 1);
        o.add("regions", array(region, "WORLDWIDE"));
        o.addProperty("imageUrl", image(id));
        return o;
    }

    /** mm.com.sellel.a.model.Track (the DDEX track) */
    JsonObject track(String id) {
        JsonObject t = tracks.get(id);
        if (t == null) {
            return null;
        }
        String albumId = str(t, "album", "");
        JsonObject a = albums.get(albumId);
        JsonArray artistList = artistsOf(t);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", "TRACK");
        o.add("title", t.get("title"));
        o.add("artists", artistList);
        o.add("artistName", joinedNames(artistList));
        o.add("album", trackAlbum(albumId));
        o.addProperty("duration", duration(t));
        o.add("genres", a == null ? new JsonArray() : a.get("genres"));
        o.addProperty("track", String.valueOf(albumTracks(albumId).indexOf(id) + 1));
        o.addProperty("imageUrl", image(albumId));
        o.addProperty("previewUrl", base + "/audio/" + id + "/preview.wav");
        o.addProperty("isrc", "MMSTD" + id.toUpperCase(Locale.ROOT));
        o.addProperty("disc", "1");
        o.addProperty("pid", id);
        o.add("flags", new JsonArray());
        o.add("regions", array(region, "WORLDWIDE"));
        o.add("label", a == null ? null : a.get("label"));
        o.addProperty("performLanguage", "my");
        JsonObject lyrics = t.getAsJsonObject("lyrics");
        if (lyrics != null) {
            JsonObject urls = new JsonObject();
            if (lyrics.has("lrc")) {
                urls.addProperty("LRC", base + "/lyrics/" + id + ".lrc");
            }
            if (lyrics.has("text")) {
                urls.addProperty("TEXT", base + "/lyrics/" + id + ".txt");
            }
            o.add("lyricsUrls", urls);
        }
        return o;
    }

    /** mm.com.sellel.a.model.Track.Album, the album as a track carries it. */
    private JsonObject trackAlbum(String albumId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", albumId);
        JsonObject a = albums.get(albumId);
        o.add("names", a == null ? names("") : a.get("title"));
        o.addProperty("totalDisk", "1");
        o.addProperty("totalTrack", String.valueOf(albumTracks(albumId).size()));
        return o;
    }

    /**
     * Home menu index.json: the catalogue's "home" with every {type, id} item filled in as a
     * Home.Item (names, image, data). playlistItem makes the item of a playlist, which lives in
     * the Store.
     */
    JsonObject home(Function<String, JsonObject> playlistItem) {
        JsonObject home = root.getAsJsonObject("home").deepCopy();
        fill(home, playlistItem);
        return home;
    }

    private void fill(JsonElement e, Function<String, JsonObject> playlistItem) {
        if (e.isJsonArray()) {
            JsonArray arr = e.getAsJsonArray();
            for (int i = 0; i < arr.size(); i++) {
                JsonElement item = arr.get(i);
                JsonObject filled = item.isJsonObject() ? homeItem(item.getAsJsonObject(), playlistItem) : null;
                if (filled != null) {
                    arr.set(i, filled);
                } else {
                    fill(item, playlistItem);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonObject filled = entry.getValue().isJsonObject()
                        ? homeItem(entry.getValue().getAsJsonObject(), playlistItem) : null;
                if (filled != null) {
                    entry.setValue(filled);
                } else {
                    fill(entry.getValue(), playlistItem);
                }
            }
        }
    }

    /** A Home.Item for a bare {type, id}; null for anything else. */
    private JsonObject homeItem(JsonObject ref, Function<String, JsonObject> playlistItem) {
        if (ref.size() != 2 || !ref.has("type") || !ref.has("id")) {
            return null;
        }
        return homeItem(ref.get("type").getAsString(), ref.get("id").getAsString(), playlistItem);
    }

    /** The Home.Item of a catalogue track, album or artist, or of a playlist by playlistItem. */
    JsonObject homeItem(String type, String id, Function<String, JsonObject> playlistItem) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        JsonObject data = new JsonObject();
        switch (type) {
            case "TRACK": {
                JsonObject t = tracks.get(id);
                String albumId = str(t, "album", "");
                o.add("names", t.get("title"));
                o.addProperty("image", image(albumId));
                data.add("album", trackAlbum(albumId));
                data.addProperty("ISRC", "MMSTD" + id.toUpperCase(Locale.ROOT));
                data.addProperty("duration", duration(t));
                data.add("releaseDate", albums.get(albumId).get("releaseDate"));
                data.addProperty("track", String.valueOf(albumTracks(albumId).indexOf(id) + 1));
                data.addProperty("disc", "1");
                data.addProperty("totalDisk", "1");
                data.add("artists", artistsOf(t));
                data.add("genres", albums.get(albumId).get("genres"));
                data.add("regions", array(region, "WORLDWIDE"));
                break;
            }
            case "ALBUM": {
                JsonObject a = albums.get(id);
                o.add("names", a.get("title"));
                o.addProperty("image", image(id));
                data.add("artists", artistsOf(a));
                data.add("releaseDate", a.get("releaseDate"));
                data.addProperty("totalTrack", String.valueOf(albumTracks(id).size()));
                data.add("genres", a.get("genres"));
                data.add("regions", array(region, "WORLDWIDE"));
                break;
            }
            case "ARTIST": {
                o.add("names", artists.get(id).get("names"));
                o.addProperty("image", image(id));
                data.addProperty("numberOfTotalTrack", String.valueOf(artistTracks(id).size()));
                data.addProperty("numberOfTotalAlbum", String.valueOf(artistAlbums(id).size()));
                break;
            }
            case "PLAYLIST":
                return playlistItem.apply(id);
            default:
                return null;
        }
        o.add("data", data);
        return o;
    }

    // ---- lists and search ------------------------------------------------------------------

    List<String> albumTracks(String albumId) {
        return ids(tracks, t -> albumId.equals(str(t, "album", "")));
    }

    List<String> artistTracks(String artistId) {
        return ids(tracks, t -> contains(t.getAsJsonArray("artists"), artistId));
    }

    List<String> artistAlbums(String artistId) {
        return ids(albums, a -> contains(a.getAsJsonArray("artists"), artistId));
    }

    List<String> searchTracks(String keyword) {
        return ids(tracks, t -> {
            JsonObject a = albums.get(str(t, "album", ""));
            return matches(keyword, t.get("title"), a == null ? null : a.get("title"))
                    || matchesAny(keyword, t.getAsJsonArray("artists"));
        });
    }

    List<String> searchAlbums(String keyword) {
        return ids(albums, a -> matches(keyword, a.get("title")) || matchesAny(keyword, a.getAsJsonArray("artists")));
    }

    List<String> searchArtists(String keyword) {
        return ids(artists, a -> matches(keyword, a.get("names")));
    }

    /** The ids of the items that pass, in catalogue order. */
    private static List<String> ids(Map<String, JsonObject> items, Predicate<JsonObject> keep) {
        List<String> ids = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (keep.test(item)) {
                ids.add(str(item, "id", ""));
            }
        }
        return ids;
    }

    private boolean matchesAny(String keyword, JsonArray artistIds) {
        for (JsonElement id : artistIds) {
            JsonObject a = artists.get(id.getAsString());
            if (a != null && matches(keyword, a.get("names"))) {
                return true;
            }
        }
        return false;
    }

    /** Case-insensitive "contains" over the en and my of each Names given. */
    static boolean matches(String keyword, JsonElement... namesList) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonElement n : namesList) {
            if (n == null || !n.isJsonObject()) {
                continue;
            }
            for (String lang : new String[]{"en", "my"}) {
                String v = str(n.getAsJsonObject(), lang, "");
                if (!v.isEmpty() && v.toLowerCase(Locale.ROOT).contains(k)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private JsonArray artistsOf(JsonObject trackOrAlbum) {
        JsonArray out = new JsonArray();
        for (JsonElement id : trackOrAlbum.getAsJsonArray("artists")) {
            JsonObject a = artist(id.getAsString());
            if (a != null) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonObject joinedNames(JsonArray artistList) {
        StringBuilder en = new StringBuilder();
        StringBuilder my = new StringBuilder();
        for (JsonElement a : artistList) {
            JsonObject n = a.getAsJsonObject().getAsJsonObject("names");
            en.append(en.length() > 0 ? ", " : "").append(str(n, "en", ""));
            my.append(my.length() > 0 ? ", " : "").append(str(n, "my", str(n, "en", "")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("en", en.toString());
        o.addProperty("my", my.toString());
        return o;
    }

    static String duration(JsonObject track) {
        int s = track.get("seconds").getAsInt();
        return String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60);
    }

    static JsonObject names(String both) {
        JsonObject o = new JsonObject();
        o.addProperty("en", both);
        o.addProperty("my", both);
        return o;
    }

    static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static boolean contains(JsonArray arr, String value) {
        for (JsonElement e : arr) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
