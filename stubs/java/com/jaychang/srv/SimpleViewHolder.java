/*
 * Stand-in for SimpleRecyclerView ~1.2.0 (com.jaychang.srv.SimpleViewHolder): a small working
 * replacement, the plain RecyclerView.ViewHolder the cells' (and some adapters') holders extend.
 */
package com.jaychang.srv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
