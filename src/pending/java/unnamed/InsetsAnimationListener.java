/*
 * Window insets listener that turns changes between successive insets into an animated transition.
 * It keeps the last seen insets as a baseline and compares each new set per type. When some types
 * grew or shrank, it picks an interpolator and duration, dispatches a prepare callback and queues
 * a value animator to start. No animation starts before layout, without a baseline, or when the
 * new insets equal what the callback last dispatched. Every path passes the insets to the view's
 * own handler unless a listener tag is set, in which case they are returned unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.dalsaren.worldroid.R;

import java.util.Objects;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
	public final InsetsCallback originalListener;
	/**
	 * Baseline for the next comparison; null until root insets or an insets pass supplies one.
	 */
	public InsetsSnapshot lastInsets;

	public InsetsAnimationListener(View view, InsetsCallback callback) {
		this.originalListener = callback;

		// Copy of the view's current root insets, if it has any
		int[] actionIds = ViewSupport.ACTION_IDS;
		InsetsSnapshot rootInsets = RootInsetsReader.getRootInsets(view);
		InsetsSnapshot snapshot = null;
		if(rootInsets != null) {
			int sdk = Build.VERSION.SDK_INT;
			// Levels are tested from the highest down, so for example SDK 33 gets the API 31
			// builder and anything below 30 gets the legacy one.
			snapshot = (sdk >= 36 ? new InsetsBuilderApi36(rootInsets)
					: sdk >= 35 ? new InsetsBuilderApi35(rootInsets)
					: sdk >= 34 ? new InsetsBuilderApi34(rootInsets)
					: sdk >= 31 ? new InsetsBuilderApi31(rootInsets)
					: sdk >= 30 ? new InsetsBuilderApi30(rootInsets)
					: new InsetsBuilderLegacy(rootInsets)).build();
		}

		this.lastInsets = snapshot;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets insets) {
		// Before the view is laid out, only the baseline is updated and nothing animates.
		if(!view.isLaidOut()) {
			this.lastInsets = InsetsSnapshot.fromPlatform(insets, view);
			// With no listener tag, the view's own handler processes the insets; with a tag, they
			// pass through unchanged.
			if(view.getTag(R.id.tag_on_apply_window_listener) == null) {
				return view.onApplyWindowInsets(insets);
			}

			return insets;
		}

		InsetsSnapshot current = InsetsSnapshot.fromPlatform(insets, view);
		InsetsSnapshotImpl currentImpl = current.impl;
		InsetsSnapshot previous = this.lastInsets;
		// Falls back to the root insets when no baseline was recorded.
		if(previous == null) {
			int[] actionIds = ViewSupport.ACTION_IDS;
			previous = RootInsetsReader.getRootInsets(view);
			this.lastInsets = previous;
		}

		// With still no baseline, the current insets become it and nothing animates.
		if (previous == null) {
			this.lastInsets = current;
			if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
				return view.onApplyWindowInsets(insets);
			}
			return insets;
		}
		InsetsCallback callback = InsetsAnimationSupport.getCallback(view);
		// Insets equal to what the callback last dispatched need no new animation, and the
		// baseline is left as it is.
		if (callback != null && Objects.equals((InsetsSnapshot) callback.lastDispatched, current)) {
			if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
				return view.onApplyWindowInsets(insets);
			}
			return insets;
		}
		// Collect the inset types that grew and those that shrank
		final int[] grown = new int[1];
		final int[] shrunk = new int[1];
		previous = this.lastInsets;
		// Walks the single-bit type masks 1, 2, 4 up to 512, ten types in all.
		for(int type = 1; type <= 512; type <<= 1) {
			EdgeInsets newInsets = currentImpl.getInsets(type);
			EdgeInsets oldInsets = previous.impl.getInsets(type);
			final int newLeft = newInsets.left;
			final int newBottom = newInsets.bottom;
			final int newRight = newInsets.right;
			final int newTop = newInsets.top;
			final int oldLeft = oldInsets.left;
			final int oldBottom = oldInsets.bottom;
			final int oldRight = oldInsets.right;
			final int oldTop = oldInsets.top;

			int grew;
			// grew becomes 1 when any edge increased.
			if (newLeft <= oldLeft && newTop <= oldTop && newRight <= oldRight && newBottom <= oldBottom) {
				grew = 0;
			} else {
				grew = 1;
			}

			// A type counts only when exactly one direction changed. For example, left going from
			// 0 to 10 alone marks it grown, while left rising and top falling at once marks
			// neither.
			if (grew != ((newLeft >= oldLeft && newTop >= oldTop && newRight >= oldRight && newBottom >= oldBottom) ? 0 : 1)) {
				if (grew != 0) {
					final int[] array = grown;
					array[0] |= type;
				} else {
					final int[] array2 = shrunk;
					array2[0] |= type;
				}
			}
		}
		final int grownMask = grown[0];
		final int shrunkMask = shrunk[0];
		final int mask = grownMask | shrunkMask;
		// No type changed cleanly, so the current insets simply replace the baseline.
		if (mask == 0) {
			this.lastInsets = current;
			if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
				return view.onApplyWindowInsets(insets);
			}
			return insets;
		} else {
			previous = this.lastInsets;
			Interpolator interpolator;
			// Bit 8 is tested before the 0x207 group, so a change in that type decides the
			// interpolator even when others changed too; with neither, no interpolator is set.
			if ((grownMask & 0x8) != 0x0) {
				interpolator = InsetsAnimationSupport.SHOW_IME_INTERPOLATOR;
			} else if ((shrunkMask & 0x8) != 0x0) {
				interpolator = InsetsAnimationSupport.HIDE_IME_INTERPOLATOR;
			} else if ((grownMask & 0x207) != 0x0) {
				interpolator = InsetsAnimationSupport.SHOW_BARS_INTERPOLATOR;
			} else if ((shrunkMask & 0x207) != 0x0) {
				interpolator = InsetsAnimationSupport.HIDE_BARS_INTERPOLATOR;
			} else {
				interpolator = null;
			}
			// The duration is 160 ms when bit 8 is in the mask and 250 ms otherwise.
			InsetsAnimation animation = new InsetsAnimation(mask, interpolator, ((mask & 0x8) != 0x0) ? 160L : 250L);
			animation.impl.setFraction(0.0f);
			final ValueAnimator animator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f }).setDuration(animation.impl.getDurationMillis());
			final EdgeInsets currentBounds = currentImpl.getInsets(mask);
			final EdgeInsets oldBounds = previous.impl.getInsets(mask);
			// The lower and upper bounds take the per-edge min and max of old and new insets over
			// all changed types; for example, bottoms of 0 and 300 give 0 and 300.
			ContextHelper bounds = new ContextHelper(26, EdgeInsets.of(Math.min(currentBounds.left, oldBounds.left), Math.min(currentBounds.top, oldBounds.top), Math.min(currentBounds.right, oldBounds.right), Math.min(currentBounds.bottom, oldBounds.bottom)), EdgeInsets.of(Math.max(currentBounds.left, oldBounds.left), Math.max(currentBounds.top, oldBounds.top), Math.max(currentBounds.right, oldBounds.right), Math.max(currentBounds.bottom, oldBounds.bottom)));
			// Prepare is dispatched now, before the start task that runs the animator is queued.
			InsetsAnimationSupport.dispatchOnPrepare(view, animation, current, false);
			animator.addUpdateListener(new InsetsUpdateListener(animation, current, previous, mask, view));
			animator.addListener(new AnimatorCallbacks(3, animation, view));
			PreDrawTask.add(view, new StartAnimationTask(1, view, animation, bounds, animator, false));
			// The new insets become the baseline at once, so a change that arrives mid-animation
			// is measured against them.
			this.lastInsets = current;
			if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
				return view.onApplyWindowInsets(insets);
			}
			return insets;
		}
	}
}
