/*
 * Lays out and switches the caption line under a TextInputLayout. On first use, addCaptionView
 * builds a horizontal row inside the layout that begins with a weighted start frame. Captions at
 * index 0 or 1 go into that frame and other indices follow it, while activeCount tracks how many
 * are attached so removeCaptionView can hide the row when the last one leaves. Caption states are
 * 0 for none, 1 for the helper view and 2 for the error view. changeCaptionState moves from one
 * state to another either at once or through an AnimatorSet built by addAnimators; shouldAnimate
 * chooses which, and cancelAnimator stops a set still running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.dalsaren.worldroid.R;

import java.util.ArrayList;

public final class CaptionController {
	public final int showDuration;
	public final int hideDuration;
	public final TimeInterpolator hideInterpolator;
	public final TimeInterpolator showInterpolator;
	/**
	 * Pixel offset a newly shown caption starts above its rest position; addAnimators slides it
	 * from -captionTranslationY down to 0.
	 */
	public final float captionTranslationY;
	/**
	 * Caption state on screen, read through getCaptionView: 1 means helperView, 2 errorView, and
	 * any other value no view.
	 */
	public int currentState;
	public FrameLayout startFrame;
	/**
	 * Target state; shouldAnimate compares it with currentState, and clearErrorText sets it before
	 * calling changeCaptionState.
	 */
	public int newState;
	public boolean helperEnabled;
	public CaptionView helperView;
	public final int translateDuration;
	public final TimeInterpolator translateInterpolator;
	public CharSequence helperText;
	public int helperTextAppearance;
	public ColorStateList helperTextColor;
	public int helperTextColorRes;
	public boolean errorEnabled;
	public CaptionView errorView;
	public LinearLayout captionLayout;
	public CharSequence errorText;
	public int errorTextAppearance;
	/**
	 * Caption views attached to the row; raised by addCaptionView and lowered by
	 * removeCaptionView, which sets the row GONE on reaching 0.
	 */
	public int activeCount;
	public CharSequence pendingErrorText;
	/**
	 * Latest set created by an animated changeCaptionState, kept so cancelAnimator can stop it;
	 * null until the first animated change.
	 */
	public AnimatorSet animatorSet;
	public Typeface typeface;
	public ColorStateList errorColor;
	public final TextInputLayout textInputLayout;
	public final Context context;

	public CaptionController(TextInputLayout textInputLayout) {
		Context context = textInputLayout.getContext();
		this.context = context;
		this.textInputLayout = textInputLayout;
		this.captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
		this.translateDuration = SharedHelpers.getThemeInt(R.attr.motionDurationShort4, 217, context);
		this.showDuration = SharedHelpers.getThemeInt(R.attr.motionDurationMedium4, 167, context);
		this.hideDuration = SharedHelpers.getThemeInt(R.attr.motionDurationShort4, 167, context);
		this.translateInterpolator = ProfileScreen.resolveMotionEasing(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, MotionInterpolators.standard);
		LinearInterpolator linearInterpolator = MotionInterpolators.linear;
		this.showInterpolator = ProfileScreen.resolveMotionEasing(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linearInterpolator);
		this.hideInterpolator = ProfileScreen.resolveMotionEasing(context, R.attr.motionEasingLinearInterpolator, linearInterpolator);
	}

	public final void addCaptionView(CaptionView textView, int whichCaptionView) {
		// The row and the frame are built together, so both being null means this is the first
		// caption added.
		if (this.captionLayout == null && this.startFrame == null) {
			Context context = this.context;
			this.captionLayout = new LinearLayout(context);
			this.captionLayout.setOrientation(0);
			TextInputLayout textInputLayout = this.textInputLayout;
			// Orientation 0 is horizontal; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
			// height.
			textInputLayout.addView(this.captionLayout, -1, -2);
			this.startFrame = new FrameLayout(context);
			// Zero width with weight 1 makes the start frame take all leftover width, pushing
			// captions added outside it to the end of the row.
			LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
			this.captionLayout.addView(this.startFrame, frameParams);
			// The padding copies the EditText's, so it is applied here only once an EditText
			// exists.
			if (textInputLayout.getEditText() != null) {
				this.updatePadding();
			}
		}

		// Views added with index 0 or 1 stack inside the shared start frame; any other index gets
		// its own wrap-content slot after the frame.
		if (whichCaptionView != 0 && whichCaptionView != 1) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
			this.captionLayout.addView(textView, params);
		} else {
			this.startFrame.setVisibility(0);
			this.startFrame.addView(textView);
		}

		// Visibility 0 is VISIBLE; the row may have been set GONE when its last caption was
		// removed.
		this.captionLayout.setVisibility(0);
		++this.activeCount;
	}

	/**
	 * Sets the caption row's start and end padding to the EditText's so the captions line up with
	 * its text. When ColorConverter.isLayoutRtl(context) returns true, fixed dimension resources
	 * replace the EditText values and the default top padding. The bottom padding is always 0.
	 * Does nothing before the row is built or while no EditText is attached.
	 */
	public final void updatePadding() {
		if (this.captionLayout != null) {
			TextInputLayout textInputLayout = this.textInputLayout;
			if (textInputLayout.getEditText() != null) {
				EditText editText = textInputLayout.getEditText();
				Context context = this.context;
				boolean isLayoutRtl = ColorConverter.isLayoutRtl(context);
				LinearLayout linearLayout = this.captionLayout;
				int paddingStart = editText.getPaddingStart();
				if (isLayoutRtl) {
					paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
				}
				int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
				if (isLayoutRtl) {
					paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
				}
				int paddingEnd = editText.getPaddingEnd();
				if (isLayoutRtl) {
					paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
				}
				linearLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
			}
		}
	}

	public final void cancelAnimator() {
		Animator l = this.animatorSet;
		if (l == null) {
			return;
		}
		l.cancel();
	}

	/**
	 * Appends animators for one caption view, but only if it is enabled and is either the view
	 * being hidden (captionToHide, the old state) or the one being shown (captionToShow). The
	 * hidden view fades to alpha 0 over hideDuration; the shown view fades to 1 over showDuration.
	 * When the same switch also hides a view, the shown one waits hideDuration and also slides
	 * into place. Example: helper to error with 167, 167 and 217 ms gives a helper fade from 0 to
	 * 167 ms, an error fade from 167 to 334 ms and a slide from 167 to 384 ms.
	 */
	public final void addAnimators(ArrayList animatorList, boolean enabled, CaptionView textView, int captionIndex, int captionToHide, int captionToShow) {
		if (textView == null || !enabled) {
			return;
		}
		if (captionIndex == captionToShow || captionIndex == captionToHide) {
			boolean show = captionToShow == captionIndex;
			float alpha = show ? 1.0f : 0.0f;
			// With a single value the fade starts from the view's current alpha, so an interrupted
			// fade continues from where it stopped.
			ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, new float[]{alpha});
			int hideDuration = this.hideDuration;
			alphaAnimator.setDuration(show ? (long) this.showDuration : hideDuration);
			alphaAnimator.setInterpolator(show ? this.showInterpolator : this.hideInterpolator);
			if (captionIndex == captionToShow && captionToHide != 0) {
				alphaAnimator.setStartDelay(hideDuration);
			}
			animatorList.add(alphaAnimator);
			if (captionToShow == captionIndex && captionToHide != 0) {
				ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[]{-this.captionTranslationY, 0.0f});
				translateAnimator.setDuration(this.translateDuration);
				translateAnimator.setInterpolator(this.translateInterpolator);
				translateAnimator.setStartDelay(hideDuration);
				animatorList.add(translateAnimator);
			}
		}
	}

	/**
	 * Maps a caption state to its view: 1 to helperView, 2 to errorView, and 0 or any other value
	 * to null.
	 */
	public final TextView getCaptionView(int i) {
		if (i != 1) {
			if (i != 2) {
				return null;
			}
			return this.errorView;
		}
		return this.helperView;
	}

	/**
	 * Clears pendingErrorText and stops any running switch. A new target is chosen only when the
	 * helper caption (state 1) is current: 2 if the error caption is enabled and errorText is
	 * non-empty, else 0. Otherwise newState keeps its earlier value. shouldAnimate compares the
	 * helper view's text with the empty string passed here.
	 */
	public final void clearErrorText() {
		this.pendingErrorText = null;
		this.cancelAnimator();
		if (this.currentState == 1) {
			if (errorEnabled && !TextUtils.isEmpty(errorText)) {
				this.newState = 2;
			} else {
				this.newState = 0;
			}
		}
		this.changeCaptionState(this.shouldAnimate(helperView, ""), currentState, this.newState);
	}

	/**
	 * Reverses addCaptionView using the same index rule; returns without touching activeCount if
	 * the row was never built.
	 */
	public final void removeCaptionView(CaptionView textView, int i) {
		LinearLayout linearLayout = this.captionLayout;
		if (linearLayout == null) {
			return;
		}
		ViewGroup frame;
		if ((i == 0 || i == 1) && (frame = this.startFrame) != null) {
			frame.removeView(textView);
		} else {
			linearLayout.removeView(textView);
		}
		int remaining = --activeCount;
		// Visibility 8 is GONE, so a row with no captions takes no space.
		if (remaining == 0) {
			linearLayout.setVisibility(8);
		}
	}

	/**
	 * Animates only while the TextInputLayout is laid out and enabled. Even then it returns true
	 * only when the state changes, when textView is null, or when its text differs from
	 * charSequence. Example: an unchanged state with a helper view whose text is already empty,
	 * compared with "", gives false.
	 */
	public final boolean shouldAnimate(CaptionView textView, CharSequence charSequence) {
		View textInputLayout = this.textInputLayout;
		if (textInputLayout.isLaidOut() && textInputLayout.isEnabled()) {
			if (newState != currentState || textView == null || !TextUtils.equals(textView.getText(), charSequence)) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Does nothing when both states match. Without animation, it shows the target view at full
	 * alpha and makes the old view INVISIBLE, clearing its text if it was the helper. It then
	 * stores the new currentState at once. With animation, currentState is not written here;
	 * instead the target, both views and fromState go to TextSwitchAnimatorListener.
	 */
	public final void changeCaptionState(boolean animate, int fromState, int captionDisplayedState) {
		if (fromState == captionDisplayedState) {
			return;
		}
		if (animate) {
			AnimatorSet set = new AnimatorSet();
			this.animatorSet = set;
			ArrayList<Animator> arrayList = new ArrayList<>();
			this.addAnimators(arrayList, this.errorEnabled, this.errorView, 2, fromState, captionDisplayedState);
			this.addAnimators(arrayList, this.helperEnabled, this.helperView, 1, fromState, captionDisplayedState);
			// totalDuration is the latest end, start delay plus duration, across all animators; in
			// the helper-to-error example it is 167 + 217 = 384 ms.
			int size = arrayList.size();
			long totalDuration = 0L;
			for (int index = 0; index < size; index++) {
				Animator animator = arrayList.get(index);
				long startDelay = animator.getStartDelay();
				totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
			}
			// A do-nothing animator lasting totalDuration is placed first, so the set always has a
			// child and runs as long as its longest animator.
			Animator captionVisibility = ValueAnimator.ofInt(0, 0);
			captionVisibility.setDuration(totalDuration);
			arrayList.add(0, captionVisibility);
			set.playTogether(arrayList);
			TextView hiddenCaptionView = this.getCaptionView(fromState);
			TextView shownCaptionView = this.getCaptionView(captionDisplayedState);
			set.addListener(new TextSwitchAnimatorListener(this, captionDisplayedState, hiddenCaptionView, fromState, shownCaptionView));
			set.start();
		}
		else if (fromState != captionDisplayedState) {
			if (captionDisplayedState != 0) {
				View textView = this.getCaptionView(captionDisplayedState);
				if (textView != null) {
					textView.setVisibility(0);
					textView.setAlpha(1f);
				}
			}
			
			if (fromState != 0) {
				TextView textView = this.getCaptionView(fromState);
				if (textView != null) {
					textView.setVisibility(4);
					if (fromState == 1) {
						textView.setText(null);
					}
				}
			}
			this.currentState = captionDisplayedState;
		}
		// These layout calls run in both branches; in the animated one they run right after
		// start() returns, not when the animation ends.
		TextInputLayout tv = this.textInputLayout;
		tv.t();
		tv.w(animate, false);
		tv.z();
	}
}
