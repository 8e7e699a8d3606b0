package unnamed;

import android.media.RouteDiscoveryPreference;

/** Builds a {@link RouteDiscoveryPreference} when the class is initialized. */
public abstract class MediaRouteDiscovery {
    public static final int NONE;

    static {
        // NONE is assigned here rather than inline, so it is not a compile-time constant, and
        // reading it runs this whole block once.
        NONE = 0;
        PlatformSupport.check();
        RouteType routeType = RouteTypes.DEFAULT;
        FeatureList routeOwner = FeatureList.DEFAULT;
        new RouteDiscoveryPreference.Builder(routeOwner, false).build();
    }
}
