package unnamed;

/**
 * Enum values which represent the state of an optional feature.
 */
public enum FeatureState2
{
    /**
     * Reordering these constants changes their ordinal() values.
     */
    OFF,
    ON,
    PREVIEW;
    FeatureState2() {}
}
