/*
 * Four layout stages, the two lookahead ones declared first, with ordinals zero to three.
 */
package unnamed;

public enum MeasurementStage {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement;

    private MeasurementStage() {
    }
}
