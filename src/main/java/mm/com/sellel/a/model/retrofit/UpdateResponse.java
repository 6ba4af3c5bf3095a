/*
 * Plain holder whose public path, version and optional fields are mapped by name.
 */
package mm.com.sellel.a.model.retrofit;

public class UpdateResponse {

  public String path;
  public String version;
  public boolean optional;
}
