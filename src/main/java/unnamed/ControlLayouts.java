/*
 * Holds two shared layout constants built from fixed numbers: a top control rectangle and a
 * control grid layout.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.ControlGridLayout;
import com.dalsaren.worldroid.control.entity.ControlRect;

public abstract class ControlLayouts {
    public static final ControlRect CONTROL_TOP_RECT = new ControlRect(48, 60, 318, 21);
    public static final ControlGridLayout CONTROL_GRID_LAYOUT = new ControlGridLayout(38, 120, 336);
}
