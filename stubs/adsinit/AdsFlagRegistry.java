package adsinit;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Mobile Ads SDK's flag registry: flag values by key (filled by w7.a). */
public class AdsFlagRegistry {
    public static final AdsFlagRegistry instance = new AdsFlagRegistry();

    public final Map<Object, Boolean> flags = new HashMap<>();
}
