// Stand-in for the ad SDK's cache of loaded ads (lib.ads.sdk): ads by cache key.
package lib.ads.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    private final Map<String, Object> ads = new HashMap<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object ad) {
        ads.put(key, ad);
    }

    public Object get(String key) {
        return ads.get(key);
    }

    public void remove(String key) {
        ads.remove(key);
    }
}
