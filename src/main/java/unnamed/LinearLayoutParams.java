/*
 * A final subclass of LinearLayout.LayoutParams that adds nothing; each constructor hands its
 * arguments straight to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LinearLayoutParams extends LinearLayout.LayoutParams {

public LinearLayoutParams(int width, int height) {
    super(width, height);
}

public LinearLayoutParams(LinearLayout.LayoutParams params) {
    super(params);
}

public LinearLayoutParams(ViewGroup.LayoutParams params) {
    super(params);
}

public LinearLayoutParams(ViewGroup.MarginLayoutParams params) {
    super(params);
}

/**
 * Sizes, weight and gravity are read from the given XML attribute set.
 */
public LinearLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
}
}
