/*
 * Gson response body whose JSON "items" array is deserialized into a list of FollowItem.
 */
package mm.com.sellel.a.screens.profile.impl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mm.com.sellel.a.model.FollowItem;

public class FollowItemsResponse {
    @SerializedName("items")
    public List<FollowItem> followItemList;
}
