/*
 * Two layouts, List and Grid, for showing a collection.
 */
package mm.com.sellel.a.common.utils;

public enum ListMode {
    List, Grid
}
