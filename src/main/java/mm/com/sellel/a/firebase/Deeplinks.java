/*
 * Holds string constants in two static nested classes, Host with lowercase words and Id with
 * uppercase identifiers, so other code can share one spelling of each value instead of repeating
 * the literals.
 */
package mm.com.sellel.a.firebase;

public class Deeplinks {
    public static class Host {
        public static final String URL = "url";
        public static final String PLAYER = "player";
        public static final String HOME = "home";
        public static final String MOOD = "mood";
        public static final String HOT = "hot";
        public static final String ALBUM = "album";
        public static final String ARTIST = "artist";
        public static final String PLAYLIST = "playlist";
        public static final String GENRE = "genre";
        public static final String PROFILE = "profile";
    }

    /**
     * Most values match their constant names, but two do not: TOP_100 holds "TOP_100_TRACKS" and
     * TOP_PLAYLIST holds "TOP_PLAYLISTS".
     */
    public static class Id {
        public static final String TOP_100 = "TOP_100_TRACKS";
        public static final String TOP_PLAYLIST = "TOP_PLAYLISTS";
        public static final String TOP_ARTISTS = "TOP_ARTISTS";
        public static final String NEW_RELEASES = "NEW_RELEASES";
        public static final String NEW_SONGS = "NEW_SONGS";
        public static final String POP = "POP";
        public static final String ROCK = "ROCK";
        public static final String JAZZ = "JAZZ";
    }
}
