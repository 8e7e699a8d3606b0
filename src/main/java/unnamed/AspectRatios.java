package unnamed;

import androidx.compose.ui.Modifier;

import android.util.Rational;

public abstract class AspectRatios {
    public static final Rational RATIO_16_9 = new Rational(16, 9);

    /** Modifier.aspectRatio(ratio). */
    static Modifier aspectRatio(Modifier modifier, float ratio) {
        return ImageCalls.aspectRatio(modifier, ratio);
    }
}
