package unnamed;

/**
 * Base media type.
 */
public enum MediaType2
{
    /**
     * Declaration order fixes ordinal(), so reordering changes ordinal-based values.
     */
    UNKNOWN,
    IMAGE,
    VIDEO
}
