/*
 * Accessors for a state's head and tail frames, list, holder and settings, plus copy and
 * withTransform that return a ProcessState.
 */
package unnamed;

import java.util.ArrayList;

public interface ProcessState extends Lifecycle, Snapshottable {

    Frame getHead();

    Frame getTail();

    boolean isEmpty();

    ArrayList getList();

    StateHolder2 getStateHolder();

    Settings2 getSettings();

    ProcessState copy();

    ProcessState withTransform(Transform transform);
}
