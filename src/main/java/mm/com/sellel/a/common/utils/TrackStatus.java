/*
 * Four status values a track can take, NONE through PURCHASED.
 */
package mm.com.sellel.a.common.utils;

public enum TrackStatus {
    NONE, LOADING, DOWNLOADED, PURCHASED
}
