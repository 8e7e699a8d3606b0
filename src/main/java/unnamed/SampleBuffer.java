/*
 * Collects samples in a list, with start and end times that begin at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class SampleBuffer {
    public final ArrayList samples = new ArrayList<>();
    public long startTime = 0;
    public long endTime = 0;

}
