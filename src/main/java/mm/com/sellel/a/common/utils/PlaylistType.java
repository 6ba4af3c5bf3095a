/*
 * Two kinds of playlist, PUBLIC and LOCAL, told apart.
 */
package mm.com.sellel.a.common.utils;

public enum PlaylistType {
    PUBLIC, LOCAL
}
