/*
 * Two modes, each carrying a fixed integer code: 0 and 1.
 */
package unnamed;

public enum PerformanceMode {

    PERFORMANCE(0),

    COMPATIBLE(1);

    public final int code;

    PerformanceMode(int code) {
        this.code = code;
    }
}
