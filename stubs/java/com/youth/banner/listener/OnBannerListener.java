/*
 * Stand-in for youth banner 1.4.x (com.youth.banner.listener.OnBannerListener): a small working
 * replacement. Banner calls it with the 0-based position of the clicked image.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
