/*
 * Stand-in for SimpleRecyclerView ~1.2.0 (com.jaychang.srv.OnLoadMoreListener): a small working
 * replacement. SimpleRecyclerView calls it when the list has been scrolled to its last cell.
 */
package com.jaychang.srv;

public interface OnLoadMoreListener {

    void onLoadMore(SimpleRecyclerView simpleRecyclerView);
}
