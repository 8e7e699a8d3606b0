/*
 * Pairs a profile with a rank; all instances share one static logger.
 */
package unnamed;

public final class QueryCache {
    public static final Logger2 LOGGER = new Logger2(26);
    public final ProfileInfo profile;
    public final int rank;

    public QueryCache(ProfileInfo profile, int rank) {
        this.profile = profile;
        this.rank = rank;
    }
}
