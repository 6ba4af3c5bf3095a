/*
 * Two SKU constants; name() returns each exactly as written, such as sellel_weekly.
 */
package mm.com.sellel.a.common;

public enum SkuIds {
    sellel_weekly,
    sellel_monthly
}
