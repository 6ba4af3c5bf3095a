/*
 * Common paging contract: load one page by offset and limit, and report the result through a
 * callback.
 */
package mm.com.sellel.a.player.loaders;

import mm.com.sellel.a.common.callback.ObjectCallback;

public interface TracksLoader {
    void loadNextPart(String nextPageOffset, String pageLimit, ObjectCallback callback);
}
