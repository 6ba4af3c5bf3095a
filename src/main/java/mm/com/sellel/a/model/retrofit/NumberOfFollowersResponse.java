/*
 * Reads a follower count from the first entry of an items list, and defaults to 0.
 */
package mm.com.sellel.a.model.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumberOfFollowersResponse {

  @SerializedName("items")
  private List<Item> items = null;

  public List<Item> getItems() {
    return items;
  }

  /**
   * Returns 0 for a missing or empty list. A first item without numberOfFollowers makes intValue()
   * throw.
   */
  public Integer getNumberOfFollowers() {
    if (items != null && items.size() > 0) {
      return items.get(0).getNumberOfFollowers().intValue();
    }
    return 0;
  }

  public class Item {
    @SerializedName("id")
    private String id;
    @SerializedName("numberOfFollowers")
    private Integer numberOfFollowers;

    public Integer getNumberOfFollowers() {
      return numberOfFollowers;
    }

    @SerializedName("type")
    private String type;
  }
}
