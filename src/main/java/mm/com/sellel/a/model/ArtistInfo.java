/*
 * Holds an id, a string-to-string name map and a set of role strings.
 */
package mm.com.sellel.a.model;

import java.util.Map;
import java.util.Set;

public class ArtistInfo {
    public String id;
    public Map<String, String> name;
    public Set<String> roles;
}
