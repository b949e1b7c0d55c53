// Stand-in for the P2P engine's request parameter map.
package unnamed;

import java.util.LinkedHashMap;

public class ParamsMap extends LinkedHashMap<String, String> {
}
