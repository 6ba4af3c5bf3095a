/*
 * Tracks Long ids in a list reached through a lazily built shared instance, so callers can add
 * ids, drop them and ask whether any remain.
 */
package mm.com.sellel.a.common;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerHelper {


    private static volatile DownloadManagerHelper downloadManagerHelper;

    public static DownloadManagerHelper getInstance() {
        if (downloadManagerHelper == null) {
            synchronized (DownloadManagerHelper.class) {
                if (downloadManagerHelper == null) {
                    downloadManagerHelper = new DownloadManagerHelper();
                }
            }
        }
        return downloadManagerHelper;
    }

    private List<Long> ids;

    public void addId(Long id){
        ids.add(id);
    }

    /**
     * A Long argument picks List.remove(Object), so this drops the first equal id, not an index,
     * and ignores an id that is not present.
     */
    public void removeId(Long id){
        ids.remove(id);
    }

    public boolean isEmpty(){
        return ids.isEmpty();
    }

    public DownloadManagerHelper() {
        ids = new ArrayList<>();
    }
}
