/*
 * Stand-in for youth banner 1.4.x (com.youth.banner.Transformer): a small working replacement
 * holding the one page transformer HomeFragment picks, Default, a plain slide.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /**
     * Leaves each page where the ViewPager puts it.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
