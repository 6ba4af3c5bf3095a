/*
 * Stand-in for youth banner 1.4.x (com.youth.banner.loader.ImageLoader): a small working
 * replacement. Banner creates one ImageView per image and hands it here with the image's path
 * (HomeFragment loads it with Glide).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
