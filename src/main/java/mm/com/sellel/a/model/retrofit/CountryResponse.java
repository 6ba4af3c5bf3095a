/*
 * Flattens a list of countries into a list of their isoCode strings.
 */
package mm.com.sellel.a.model.retrofit;

import java.util.ArrayList;
import java.util.List;

public class CountryResponse {

  /**
   * There is no SerializedName here, so Gson maps the keys countries and isoCode by field name.
   */
  private List<Country> countries;

  /**
   * Always returns a new list, which is empty when countries is null. An entry without isoCode
   * adds a null.
   */
  public List<String> getIso3Codes() {
    List<String> iso3CodeList = new ArrayList<>();
    if (countries != null) {
      for (Country country : countries) {
        iso3CodeList.add(country.isoCode);
      }
    }
    return iso3CodeList;
  }

  private static class Country {
    public String isoCode;
  }
}
