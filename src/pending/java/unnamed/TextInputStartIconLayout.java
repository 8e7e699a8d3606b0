/*
 * Builds the leading strip of a TextInputLayout: a checkable start-icon button followed by a
 * prefix caption, both configured from the styled attributes carried by adEvent. The strip is
 * visible only while the icon or the prefix is visible, and updateVisibility keeps the strip, the
 * prefix and the input layout in step. setIconDrawable drives the icon, and updatePrefixPadding
 * aligns the prefix with the edit text's padding after every measure.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dalsaren.worldroid.R;

public final class TextInputStartIconLayout extends LinearLayout
{
    public final TextInputLayout inputLayout;
    public final CaptionView prefixTextView;
    public final CheckableImageButton startIconView;
    public ImageView.ScaleType iconScaleType;
    /**
     * Long-click listener for the icon; it is set back to null whenever the icon's listeners are
     * reset.
     */
    public View.OnLongClickListener longClickListener;

    /**
     * Last minimum width and height applied to the icon; it starts at 0, so a size of 0 is never
     * applied.
     */
    public int minIconSize;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public CharSequence prefixText;
    /**
     * When true, the prefix stays hidden even if prefixText is set.
     */
    public boolean suppressTextVisibility;

    public TextInputStartIconLayout(TextInputLayout inputLayout, AdEvent adEvent)
    {
        super(inputLayout.getContext());

        this.inputLayout = inputLayout;

        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.START));

        // Inflated without attaching so it can be added later, ahead of the prefix, which fixes
        // the child order.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new CaptionView(getContext(), null);

        if (ColorConverter.useCompactIconMargin(getContext()))
        {
            ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        }

        // Resets click handling; longClickListener is still null here, so both calls clear the
        // icon's listeners.
        View.OnLongClickListener startIconOnLongClickListener = longClickListener;
        startIconView.setOnClickListener(null);
        BitmapUtils.applyClickable(startIconView, startIconOnLongClickListener);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        BitmapUtils.applyClickable(startIconView, null);

        // Raw styleable indexes of the start icon and prefix attributes
        TypedArray a = (TypedArray) adEvent.attributes;
        // Tint list and mode are read before the drawable because setIconDrawable applies whatever
        // tint fields are set at that moment.
        if (a.hasValue(70))
        {
            iconTintList = ColorConverter.getColorStateList(getContext(), adEvent, 70);
        }
        if (a.hasValue(71))
        {
            iconTintMode = ColorConverter.parseTintMode(a.getInt(71, -1), null);
        }
        if (a.hasValue(67))
        {
            Drawable startIconDrawable = adEvent.getDrawable(67);
            setIconDrawable(startIconDrawable);
            // Description and checkable flag are read only when a drawable is given; checkable
            // defaults to true.
            if (a.hasValue(66))
            {
                setIconContentDescription(a.getText(66));
            }
            CheckableImageButton startIconView = this.startIconView;
            {
                startIconView.setCheckable(a.getBoolean(65, true));
            }
        }

        // Falls back to the minimum touch-target dimension; a negative size makes Logger2.fail run
        // and construction end with an exception.
        int startIconSize = a.getDimensionPixelSize(68, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (startIconSize < 0) {
            Logger2.fail("startIconSize cannot be less than 0");
            throw null;
        }
        if (startIconSize != minIconSize)
        {
            minIconSize = startIconSize;
            startIconView.setMinimumWidth(startIconSize);
            startIconView.setMinimumHeight(startIconSize);
        }

        if (a.hasValue(69))
        {
            iconScaleType = BitmapUtils.toScaleType(a.getInt(69, -1));
            startIconView.setScaleType(iconScaleType);
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

        prefixTextView.setTextAppearance(a.getResourceId(61, 0));
        if (a.hasValue(62))
        {
            prefixTextView.setTextColor(adEvent.getColorStateList(62));
        }

        CharSequence prefixText = a.getText(60);

        // Empty text is stored as null so updateVisibility hides the prefix, while the view still
        // receives the raw text.
        this.prefixText = !TextUtils.isEmpty(prefixText) ? prefixText : null;
        prefixTextView.setText(prefixText);

        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);

        startIconView.setOnFocusableChangedListener(new MultiListener(10, this));
    }

    /**
     * Sum of own start padding, the prefix's start padding and, only when the icon is visible, its
     * measured width plus end margin; e.g. 4 + 0 + (48 + 8) = 60. Measured sizes make it reflect
     * the last measure pass.
     */
    public final int getTotalWidth()
    {
        int startIconWidth = 0;

        CheckableImageButton startIcon = startIconView;

        if (startIcon.getVisibility() == View.VISIBLE)
        {
            startIconWidth = startIcon.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) startIcon.getLayoutParams()).getMarginEnd();
        }

        int prefixWidth = prefixTextView.getPaddingStart();

        return getPaddingStart() + prefixWidth + startIconWidth;
    }
    public final void setIconContentDescription(CharSequence description)
    {
        CheckableImageButton icon = startIconView;
        // Compared by reference, so passing the same object again skips both the
        // content-description and tooltip updates.
        if (icon.getContentDescription() != description)
        {
            icon.setContentDescription(description);
            BitmapUtils.setTooltip(icon, description);
        }
    }

    public final void setIconDrawable(Drawable startIconDrawable)
    {
        CheckableImageButton startIconView = this.startIconView;
        startIconView.setImageDrawable(startIconDrawable);
        // A drawable tints the icon, shows it and refreshes its tint; null hides it, clears both
        // listeners and removes the description.
        if (startIconDrawable != null)
        {
            ColorStateList iconTintList = this.iconTintList;
            PorterDuff.Mode iconTintMode = this.iconTintMode;
            TextInputLayout inputLayout = this.inputLayout;
            BitmapUtils.applyIconTint(inputLayout, startIconView, iconTintList, iconTintMode);
            setIconVisible(true);
            BitmapUtils.refreshIconTint(inputLayout, startIconView, iconTintList);
        }
        else
        {
            setIconVisible(false);

            View.OnLongClickListener onLongClickListener = longClickListener;
            startIconView.setOnClickListener(null);
            BitmapUtils.applyClickable(startIconView, onLongClickListener);

            longClickListener = null;
            startIconView.setOnLongClickListener(null);
            BitmapUtils.applyClickable(startIconView, null);

            setIconContentDescription(null);
        }
    }

    public final void setIconVisible(boolean visible)
    {
        boolean wasVisible = startIconView.getVisibility() == VISIBLE;

        // Acts only on an actual change; before a focused icon is hidden, focus is handed to the
        // edit text if there is one.
        if (wasVisible != visible)
        {
            CheckableImageButton startIconView = this.startIconView;
            if (!visible && startIconView.hasFocus())
            {
                View view = inputLayout.getEditText();
                if (view != null)
                {
                    view.requestFocus();
                }
            }
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            // Padding is updated first because the prefix's start padding depends on whether the
            // icon is visible.
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding()
    {
        EditText editText = inputLayout.editText;
        // With no edit text yet, the padding is left unchanged.
        if (editText == null)
        {
            return;
        }
        // With the icon showing, the prefix gets no start padding; otherwise it takes the edit
        // text's start padding, and top and bottom copy the edit text's compound padding.
        int paddingStart = startIconView.getVisibility() == VISIBLE? 0 : editText.getPaddingStart();
        int editTextPaddingTop = editText.getCompoundPaddingTop();
        Resources resources = getContext().getResources();
        int internalMarginDimen = R.dimen.material_input_text_to_prefix_suffix_padding;
        int paddingEnd = resources.getDimensionPixelSize(internalMarginDimen);
        int editTextPaddingBottom = editText.getCompoundPaddingBottom();
        prefixTextView.setPaddingRelative(paddingStart, editTextPaddingTop, paddingEnd, editTextPaddingBottom);
    }

    public final void updateVisibility()
    {
        // Example: a prefix with the icon GONE gives a visible strip; no prefix and no icon hides
        // the whole strip.
        int prefixVisibility = prefixText == null || suppressTextVisibility ? GONE : VISIBLE;
        setVisibility(startIconView.getVisibility() == View.VISIBLE || prefixVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        prefixTextView.setVisibility(prefixVisibility);
        inputLayout.s();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on each measure so the prefix follows the edit text's current padding.
        updatePrefixPadding();
    }
}
