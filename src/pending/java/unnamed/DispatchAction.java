/*
 * Compose content lambda that renders one named action with its text and icon suppliers. The mode
 * fixed at construction decides whether it renders as a row or as an item.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DispatchAction implements Function2 {
	public DispatchAction(String name, Function0 text, Function0 icon, int changed, int mode) {
		this.mode = mode;
		this.name = name;
		this.text = text;
		this.icon = icon;
	}

	@Override
	public final Object invoke(Object firstParam, Object secondParam) {
		int mode = this.mode;
		Composer composer = (Composer) firstParam;
		((Integer)secondParam).intValue();
		// Mode 0 renders a row with changed flags derived from 1; any other mode renders an item
		// with flags derived from 385.
		switch (mode) {
			case 0: {
				int flags = ChangedFlags.update(1);
				ActionRowContent.renderRow(this.name, this.text, this.icon, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				int flags = ChangedFlags.update(385);
				ActionItemContent.renderItem(this.name, this.text, this.icon, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}

	public final String name;
	public final Function0 text;
	public final Function0 icon;
	public final int mode;
}
