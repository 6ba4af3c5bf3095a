/*
 * Counts how many items of a resource width fit across the screen, rounded down but never below
 * minCount: 1080 px with 300 px items gives 3.
 */
package mm.com.sellel.a.common.utils;

import android.content.Context;

public class ViewUtils {

    public static int getItemsCount(Context context, int minCount, int resItemWidth) {
        int itemWidth = context.getResources().getDimensionPixelSize(resItemWidth);
        int count = (int) Math.floor(context.getResources().getDisplayMetrics().widthPixels / (double) itemWidth);
        return count > minCount ? count : minCount;
    }

}
