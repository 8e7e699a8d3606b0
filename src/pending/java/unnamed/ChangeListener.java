/*
 * Change callback that receives a FrameWriter; the default body ignores it.
 */
package unnamed;

public interface ChangeListener {
    default void onChanged(FrameWriter frameWriter) {}
}
