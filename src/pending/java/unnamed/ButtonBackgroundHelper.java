/*
 * Builds and updates a button's background. updateBackground assembles a RippleDrawable: its
 * content is an InsetDrawable around a two-layer LayerDrawable (a transparent container layer
 * under the tinted, stroked button shape), and a white shape serves as its mask; it then installs
 * it on the button. getLayer digs back into that structure, so updateShapeAppearance and
 * updateTint can change the existing layers in place without rebuilding. setInsets shifts the
 * padding by the change in insets. The public fields hold the configuration, which is read each
 * time the drawables are built or updated.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;
import com.dalsaren.worldroid.R;

import java.lang.ref.WeakReference;

/**
 * Shape helper for the Material button.
 */
public final class ButtonBackgroundHelper {

  public final MaterialButton button;
  /**
   * The same model is given to all three shape drawables and pushed again by
   * updateShapeAppearance.
   */
  public ButtonShapeModel shapeAppearanceModel;

  // An extra shape appearance overlay that may be set on this button.
  public ShapeOverlay shapeAppearanceOverlay;
  public ShapeCallback shapeCallback;

  /**
   * The insets are applied both to the InsetDrawable around the layers and, as deltas, to the
   * button's padding.
   */
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode tintMode;
  public ColorStateList tintList;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public boolean toggleable;
  public int elevation;
  /**
   * When true, the container layer's stroke uses the theme's colorSurface; otherwise its stroke
   * color is 0.
   */
  public boolean useSurfaceColor = false;
  /**
   * Together with backgroundOverwritten, this gates whether setInsets rebuilds the background.
   */
  public boolean insetsInitialized = false;
  public boolean backgroundOverwritten = false;
  public boolean autoToggle = true;

  /**
   * White shape passed to the RippleDrawable as its mask; it is not wrapped by the InsetDrawable.
   */
  public ButtonShapeDrawable backgroundLayer;
  /**
   * Stays null until updateBackground runs, which makes getLayer and the update methods do nothing
   * before then.
   */
  public RippleDrawable rippleDrawable;

  public ButtonBackgroundHelper(
      MaterialButton button, ButtonShapeModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * Unwraps ripple layer 0, then the InsetDrawable, then the LayerDrawable; true returns layer 0
   * (the container) and false returns layer 1 (the button shape). The casts rely on the structure
   * built in updateBackground.
   */
  public final ButtonShapeDrawable getLayer(boolean isContainer) {
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      return (ButtonShapeDrawable)
          ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
              .getDrawable(isContainer ? 0 : 1);
    }

    return null;
  }

  public final void setInsets(int insetLeft, int insetTop, int insetRight, int insetBottom) {
    // The padding is read before the inset fields change, so the old and new insets can both be
    // applied as a delta.
    int paddingStart = button.getPaddingStart();
    int paddingTop = button.getPaddingTop();
    int paddingEnd = button.getPaddingEnd();
    int paddingBottom = button.getPaddingBottom();

    int oldInsetLeft = this.insetLeft;
    int oldInsetTop = this.insetTop;
    int oldInsetRight = this.insetRight;
    int oldInsetBottom = this.insetBottom;

    this.insetLeft = insetLeft;
    this.insetTop = insetTop;
    this.insetRight = insetRight;
    this.insetBottom = insetBottom;
    // Rebuilds only while insetsInitialized is false and the background is not overwritten, so the
    // InsetDrawable is created with the new insets.
    if (!insetsInitialized && !backgroundOverwritten) {
      updateBackground();
    }

    // Example: paddingTop 10, old inset 4 and new inset 6 give 10 + 6 - 4 = 12, so the content
    // keeps its distance from the moved background.
    button.setPaddingRelative(
        paddingStart + insetLeft - oldInsetLeft,
        paddingTop + insetTop - oldInsetTop,
        paddingEnd + insetRight - oldInsetRight,
        paddingBottom + insetBottom - oldInsetBottom);
  }

  public final void updateBackground() {
    final ButtonShapeDrawable buttonBackground = new ButtonShapeDrawable(shapeAppearanceModel);

    if (shapeAppearanceOverlay != null) {
      buttonBackground.setShapeAppearanceOverlay(shapeAppearanceOverlay);
    }

    if (shapeCallback != null) {
      buttonBackground.shapeCallback = shapeCallback;
    }

    Context context = button.getContext();
    buttonBackground.initializeElevationOverlay(context);
    buttonBackground.setTintList(tintList);
    if (tintMode != null) {
      buttonBackground.setTintMode(tintMode);
    }

    // Apply the stroke width and color.
    buttonBackground.state.strokeWidth = strokeWidth;
    // The stroke width is written directly into the state, so the drawable must be invalidated to
    // redraw.
    buttonBackground.invalidateSelf();
    ButtonShapeState backgroundState = buttonBackground.state;
    // The colors are re-resolved for the current drawable state only when the stroke color is a
    // different object.
    if (backgroundState.strokeColor != strokeColor) {
      backgroundState.strokeColor = strokeColor;
      buttonBackground.onStateChange(buttonBackground.getState());
    }

    // The container layer has a transparent fill and the same stroke width as the button shape,
    // but its stroke uses the surface color.
    ButtonShapeDrawable containerLayer = new ButtonShapeDrawable(shapeAppearanceModel);
    if (shapeAppearanceOverlay != null) {
      containerLayer.setShapeAppearanceOverlay(shapeAppearanceOverlay);
    }
    containerLayer.setTint(Color.TRANSPARENT);
    int surfaceColor;
    if (useSurfaceColor) {
      Context buttonContext = button.getContext();
      TypedValue value =
          ThemeAttributes.resolveAttribute(
              R.attr.colorSurface, button.getContext(), button.getClass().getCanonicalName());
      // A color resource reference is resolved through the context; otherwise the attribute's raw
      // data is used as the color.
      surfaceColor = value.resourceId != 0 ? buttonContext.getColor(value.resourceId) : value.data;
    } else {
      surfaceColor = 0;
    }
    containerLayer.state.strokeWidth = strokeWidth;
    containerLayer.invalidateSelf();
    ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
    ButtonShapeState containerState = containerLayer.state;
    if (containerState.strokeColor != surfaceColorList) {
      containerState.strokeColor = surfaceColorList;
      containerLayer.onStateChange(containerLayer.getState());
    }

    backgroundLayer = new ButtonShapeDrawable(shapeAppearanceModel);
    if (shapeAppearanceOverlay != null) {
      backgroundLayer.setShapeAppearanceOverlay(shapeAppearanceOverlay);
    }
    backgroundLayer.setTint(Color.WHITE);

    // Without a configured ripple color the ripple is transparent.
    ColorStateList rippleColor =
        this.rippleColor == null
            ? ColorStateList.valueOf(Color.TRANSPARENT)
            : this.rippleColor;

    InsetDrawable rippleBackground =
            new InsetDrawable(
                    new LayerDrawable(new Drawable[] {containerLayer, buttonBackground}),
                    insetLeft, insetTop,
                    insetRight, insetBottom);

    // The backgroundLayer serves as the ripple mask.
    rippleDrawable = new RippleDrawable(rippleColor, rippleBackground, (Drawable)backgroundLayer);

    FocusRingDrawable focusRing = null;
    FocusRingDrawable.e(context, rippleDrawable, null);

    button.setInternalBackground(rippleDrawable);

    // The elevation and current drawable state go to the button-shape layer of the newly built
    // ripple.
    ButtonShapeDrawable buttonMaterialShapeDrawable = getLayer(false);
    if (buttonMaterialShapeDrawable != null) {
      buttonMaterialShapeDrawable.setElevation(elevation);
      buttonMaterialShapeDrawable.setState(button.getDrawableState());
    }

    // Find the focus ring in the button background, directly, wrapped or as a layer.
    Drawable buttonBackgroundDrawable = button.getBackground();
    if (buttonBackgroundDrawable instanceof FocusRingDrawable) {
      focusRing = (FocusRingDrawable) buttonBackgroundDrawable;
    } else {
      Drawable wrappedDrawable;
      if (buttonBackgroundDrawable instanceof DrawableWrapper
          && (wrappedDrawable = ((DrawableWrapper) buttonBackgroundDrawable).getDrawable())
              instanceof FocusRingDrawable) {
        focusRing = (FocusRingDrawable) wrappedDrawable;
      } else if (buttonBackgroundDrawable instanceof LayerDrawable) {
        LayerDrawable buttonLayerDrawable = (LayerDrawable) buttonBackgroundDrawable;
        for (int i = 0; i < buttonLayerDrawable.getNumberOfLayers(); i++) {
          Drawable layerDrawable = buttonLayerDrawable.getDrawable(i);
          if (layerDrawable instanceof FocusRingDrawable) {
            focusRing = (FocusRingDrawable) layerDrawable;
            break;
          }
        }
      }
    }
    // A weak reference lets the focus ring reach the shape layer without keeping it alive; the
    // referenced layer may be null.
    if (focusRing != null) {
      focusRing.Z = new WeakReference<>(buttonMaterialShapeDrawable);
    }
  }

  /**
   * Pushes the current model and overlay into the existing layers without rebuilding; the layers
   * are left alone until a ripple exists.
   */
  public final void updateShapeAppearance() {
    ButtonShapeDrawable bg = getLayer(false);
    if (bg != null) {
      bg.setShapeAppearance(shapeAppearanceModel);
      if (shapeAppearanceOverlay != null) {
        bg.setShapeAppearanceOverlay(shapeAppearanceOverlay);
      }
    }

    ButtonShapeDrawable backgroundLayerDrawable = getLayer(true);
    if (backgroundLayerDrawable != null) {
      backgroundLayerDrawable.setShapeAppearance(shapeAppearanceModel);
      if (shapeAppearanceOverlay != null) {
        backgroundLayerDrawable.setShapeAppearanceOverlay(shapeAppearanceOverlay);
      }
    }

    if (rippleDrawable != null) {
      // The mask is found by the standard mask layer id. A mask of any other drawable class is
      // skipped, and a ShapeDrawableBase that is not a ButtonShapeDrawable gets the converted
      // model without the overlay.
      Drawable maskDrawable = rippleDrawable.findDrawableByLayerId(android.R.id.mask);
      ShapeDrawableBase rippleDrawableBase =
          maskDrawable instanceof ShapeDrawableBase ? (ShapeDrawableBase) maskDrawable : null;
      if (rippleDrawableBase != null) {
        if (rippleDrawableBase instanceof ButtonShapeDrawable) {
          ButtonShapeDrawable rippleDrawableMaterialShape =
              (ButtonShapeDrawable) rippleDrawableBase;
          rippleDrawableMaterialShape.setShapeAppearance(shapeAppearanceModel);
          if (shapeAppearanceOverlay != null) {
            rippleDrawableMaterialShape.setShapeAppearanceOverlay(shapeAppearanceOverlay);
          }
        } else {
          rippleDrawableBase.setShapeAppearanceModel(
              shapeAppearanceModel.toShapeAppearanceModel());
        }
      }
    }
  }

  /**
   * Updates the stroke width and colors on the existing layers, repeating the stroke setup from
   * updateBackground, but leaves the tint list and tint mode untouched. It returns early until the
   * button-shape layer exists.
   */
  public final void updateTint() {
    ButtonShapeDrawable buttonBackground = getLayer(false);
    ButtonShapeDrawable backgroundLayerDrawable = getLayer(true);
    if (buttonBackground == null) {
      return;
    }
    buttonBackground.state.strokeWidth = strokeWidth;
    buttonBackground.invalidateSelf();
    ButtonShapeState backgroundState = buttonBackground.state;
    if (backgroundState.strokeColor != strokeColor) {
      backgroundState.strokeColor = strokeColor;
      buttonBackground.onStateChange(buttonBackground.getState());
    }

    if (backgroundLayerDrawable != null) {
      // The color stays 0 unless useSurfaceColor is set, matching the container stroke built in
      // updateBackground.
      int surfaceColor = 0;
      if (useSurfaceColor) {
        Context buttonContext = button.getContext();
        TypedValue value =
            ThemeAttributes.resolveAttribute(
                R.attr.colorSurface, button.getContext(), button.getClass().getCanonicalName());
        surfaceColor = value.resourceId != 0 ? buttonContext.getColor(value.resourceId) : value.data;
      }
      backgroundLayerDrawable.state.strokeWidth = strokeWidth;
      backgroundLayerDrawable.invalidateSelf();
      ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
      ButtonShapeState layerState = backgroundLayerDrawable.state;
      if (layerState.strokeColor != surfaceColorList) {
        layerState.strokeColor = surfaceColorList;
        backgroundLayerDrawable.onStateChange(backgroundLayerDrawable.getState());
      }
    }
  }
}
