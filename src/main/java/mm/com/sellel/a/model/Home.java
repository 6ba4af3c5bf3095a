/*
 * Models the home screen payload that Gson parses: banners, video categories and four category
 * lists keyed by upper-case section names. Categories hold sub-menus, sub-menus hold items, and
 * each Item adds a Data block of track, album and artist details plus a track status and audio URL
 * held through setters.
 */
package mm.com.sellel.a.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.utils.TrackStatus;

public class Home {
    /**
     * Read from the BANNERS key; stays null when that key is missing, as do the other section
     * lists.
     */
    @SerializedName("BANNERS")
    private List<Banner> banners = null;
    /**
     * Video sections use VideoCategory, which also carries the inherited names and subMenuCodes.
     */
    @SerializedName("VIDEO")
    private List<VideoCategory> video;
    @SerializedName("HOME")
    private List<Category> home;
    @SerializedName("GENRE")
    private List<Category> genre;
    @SerializedName("HOT")
    private List<Category> hot;
    @SerializedName("MOOD")
    private List<Category> mood;

    /**
     * Groups banner items; getImgUrls extracts their image URLs in order.
     */
    public class Banner {

        @SerializedName("items")
        private List<Item> items = null;

        public List<Item> getItems() {
            return items;
        }

        /**
         * Collects each item's image in list order, nulls included; a missing items list gives an
         * empty list rather than null.
         */
        public List<String> getImgUrls() {
            List<String> data = new ArrayList<>();

            if (items != null) {
                for (Item item : items) {
                    data.add(item.image);
                }
            }
            return data;
        }

        /**
         * One banner entry with its own names, id, type, image and an optional event link, plus a
         * nested content item.
         */
        public class Item {

            @SerializedName("itemCode")
            private String itemCode;
            @SerializedName("eventLink")
            private String eventLink;
            @SerializedName("names")
            private Names names;
            @SerializedName("id")
            private String id;
            @SerializedName("type")
            private String type;
            @SerializedName("image")
            private String image;
            /**
             * Qualified as Home.Item because a bare Item here would mean this Banner.Item itself.
             */
            @SerializedName("item")
            private Home.Item item;

            public Home.Item getItem() {
                return item;
            }

            public String getEventLink() {
                return eventLink;
            }

            public Names getNames() {
                return names;
            }

        }
    }


    /**
     * A named group of sub-menus; VideoCategory extends it.
     */
    public class Category implements Serializable {

        @SerializedName("names")
        private Names names;
        /**
         * The JSON key is subMenuCodes although the field holds full SubMenu objects.
         */
        @SerializedName("subMenuCodes")
        private List<SubMenu> subMenus = null;

        public Names getNames() {
            return names;
        }

        public List<SubMenu> getSubMenus() {
            return subMenus;
        }

    }

    /**
     * A section inside a category, with a code, background image and the items it lists.
     */
    public class SubMenu implements Serializable {

        @SerializedName("names")
        private Names names;
        @SerializedName("code")
        private String code;
        @SerializedName("backgroundImage")
        private String backgroundImage;
        @SerializedName("items")
        private List<Item> items = null;

        public Names getNames() {
            return names;
        }

        public String getCode() {
            return code;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public List<Item> getItems() {
            return items;
        }

        /**
         * Two sub-menus are equal when names, code, background image and items all match; Names
         * and Item define no equals, so those parts match only when they are the same instances.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SubMenu)) return false;
            SubMenu subMenu = (SubMenu) o;
            if (!getNames().equals(subMenu.getNames())) return false;
            if (!getCode().equals(subMenu.getCode())) return false;
            if (!getBackgroundImage().equals(subMenu.getBackgroundImage()))
                return false;
            return getItems().equals(subMenu.getItems());
        }

        /**
         * Combines the same four fields as equals with the usual multiply-by-31 scheme, so equal
         * sub-menus hash alike.
         */
        @Override
        public int hashCode() {
            int result = getNames().hashCode();
            result = 31 * result + getCode().hashCode();
            result = 31 * result + getBackgroundImage().hashCode();
            result = 31 * result + getItems().hashCode();
            return result;
        }


    }

    /**
     * A content entry: GeneralItem fields plus a Data block from JSON, and a track status and
     * audio URL held through setters.
     */
    public class Item extends GeneralItem implements Serializable {
        @SerializedName("data")
        private Data data;
        private TrackStatus trackStatus;
        /**
         * No SerializedName, so Gson reads a matching audioUrl key if present; setAudioUrl
         * otherwise fills it.
         */
        private String audioUrl;

        public Data getData() {
            return data;
        }


        /**
         * Never returns null: an unset status reads as TrackStatus.NONE.
         */
        public TrackStatus getTrackStatus() {
            return trackStatus == null ? TrackStatus.NONE : trackStatus;
        }

        public void setTrackStatus(TrackStatus trackStatus) {
            this.trackStatus = trackStatus;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        /**
         * Track, album and artist details; most values, counts included, arrive as strings.
         */
        public class Data implements Serializable {
            @SerializedName("album")
            private Track.Album album;
            @SerializedName("ISRC")
            private String iSRC;
            @SerializedName("duration")
            private String duration;
            @SerializedName("ICPN")
            private String iCPN;
            @SerializedName("musicLang")
            private String musicLang;
            @SerializedName("releaseDate")
            private String releaseDate;
            @SerializedName("track")
            private String track;
            @SerializedName("disc")
            private String disc;
            @SerializedName("totalDisk")
            private String totalDisk;
            @SerializedName("member")
            private Member member;
            @SerializedName("totalTrack")
            private String totalTrack;
            /**
             * Typed Object so any JSON value is accepted; Gson gives a Double for a number and a
             * String for text.
             */
            @SerializedName("numberOfFollowers")
            private Object numberOfFollowers;
            @SerializedName("numberOfTracks")
            private String numberOfTracks;
            @SerializedName("numberOfTotalTrack")
            private String numberOfTotalTrack;
            @SerializedName("numberOfTotalAlbum")
            private String numberOfTotalAlbum;
            @SerializedName("artists")
            private ArrayList<Track.Artist> artists = null;
            @SerializedName("genres")
            private List<String> genres = null;
            @SerializedName("regions")
            private List<String> regions = null;

            public ArrayList<Track.Artist> getArtists() {
                return artists;
            }

            /**
             * Joins each artist's display name with ", "; names come from Names.getName, which
             * prefers the my text. A null artist list gives an empty string.
             */
            public String getArtistNames() {
                List<String> tmp = new ArrayList<>();

                if (artists != null) {
                    for (Track.Artist artist : artists) {
                        tmp.add(artist.getNames().getName());
                    }
                }

                return TextUtils.join(", ", tmp);
            }

            public Track.Album getAlbum() {
                return album;
            }

            public String getiSRC() {
                return iSRC;
            }

            public String getStringDuration() {
                return duration;
            }

            /**
             * Parses duration as minutes:seconds into milliseconds, reading only the first two
             * colon-separated fields. "3:25" gives 180 + 25 = 205 seconds, so 205000; a null or
             * malformed value is logged and yields 0.
             */
            public long getDuration() {
                long tmp = 0;

                try {
                    String durations[] = duration.split(":");

                    int minute = Integer.parseInt(durations[0]) * 60;
                    int seconds = Integer.parseInt(durations[1]);

                    // The product is computed in int and then widened to long.
                    tmp = (minute + seconds) * 1000;

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return tmp;
            }

            public String getMusicLang() {
                return musicLang;
            }

            public List<String> getGenres() {
                return genres;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public String getTrack() {
                return track;
            }

            public String getDisc() {
                return disc;
            }

            public List<String> getRegions() {
                return regions;
            }

            public String getTotalTrack() {
                return totalTrack;
            }

            public Object getNumberOfFollowers() {
                return numberOfFollowers;
            }

            public String getiCPN() {
                return iCPN;
            }

            public String getTotalDisk() {
                return totalDisk;
            }

            public String getNumberOfTracks() {
                return numberOfTracks;
            }

            public String getNumberOfTotalTrack() {
                return numberOfTotalTrack;
            }

            public String getNumberOfTotalAlbum() {
                return numberOfTotalAlbum;
            }

            public Member getMember() {
                return member;
            }

            /**
             * Named member entry with an id; its fields are also public.
             */
            public class Member implements Serializable {
                @SerializedName("name")
                public String name;
                @SerializedName("id")
                public String id;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }


    /**
     * A Category that adds id, sub-menu and show flags as strings, and a list of video items under
     * the items key.
     */
    public class VideoCategory extends Category {

        @SerializedName("id")
        private String id;
        @SerializedName("has_sub_menu")
        private String hasSubMenu;
        @SerializedName("show_no")
        private String showNo;
        @SerializedName("items")
        private List<VideoItem> items = null;


        public String getId() {
            return id;
        }

        public String getHasSubMenu() {
            return hasSubMenu;
        }

        public String getShowNo() {
            return showNo;
        }

        public List<VideoItem> getItems() {
            return items;
        }

    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Category> getHome() {
        return home;
    }

    public List<Category> getGenre() {
        return genre;
    }

    public List<Category> getHot() {
        return hot;
    }

    public List<Category> getMood() {
        return mood;
    }

    public List<VideoCategory> getVideo() {
        return video;
    }
}
