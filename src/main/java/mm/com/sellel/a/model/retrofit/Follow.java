/*
 * Request body naming a target to follow by a type string and an id.
 */
package mm.com.sellel.a.model.retrofit;

public class Follow {

  private String type;
  private String id;

  public Follow(String type, String id) {
    this.type = type;
    this.id = id;
  }
}
