/*
 * Holds a float animation between a start and a target value, with the current value kept in an
 * observable mutable state that begins at the initial value and is what getValue returns.
 */
package unnamed;

public final class FloatAnimationState implements ObservableValue {
    public Animatable animation;
    public long startNanos;
    public Float from;
    public Float to;
    public boolean running;
    public boolean hasPending;
    public final WallpaperAction scope;
    public final MutableValueState valueState;

    public FloatAnimationState(WallpaperAction scope, Float initialValue, Float target, AnimationScope animationScope) {
        this.scope = scope;
        this.from = initialValue;
        this.to = target;
        this.valueState = WidgetUtils7.createMutableState(initialValue);

        Float startValue = this.from;
        Float targetValue = this.to;
        AnimationSpec defaultSpec = ScopeUtil.defaultSpec;
        // The Animatable is built once, from the start and target values as they are at
        // construction and the shared default spec; assigning from or to later does not rebuild
        // it.
        this.animation = new Animatable(animationScope, defaultSpec, startValue, targetValue, null);
    }

    @Override
    public Object getValue() {
        return valueState.getValue();
    }
}
