/*
 * Holds colour constants shared across the UI: colour roles and an opacity assigned once in the
 * static initializer, plus packed colour values built through ColorPalette or copied from its
 * gradient ends.
 */
package unnamed;

public abstract class ColorTokens {
   public static final ColorRole defaultContentColor;
   public static final float disabledOpacity;
   public static final ColorRole contentColor;
   public static final ColorRole outlineColor;
   /** control_theme_install's colours (packed Compose colours): disabled chip, highlighted chip gradient, preview border, tab row, none. */
   public static final long DISABLED_GRADIENT = ColorPalette.packed(0xFFD9D9DEL);
   public static final long GRADIENT_START = ColorPalette.gradientStart;
   public static final long GRADIENT_END = ColorPalette.gradientEnd;
   public static final long PREVIEW_BORDER = ColorPalette.packed(0xFFE0E0E6L);
   public static final long TAB_BACKGROUND = ColorPalette.packed(0xFFEDEDF2L);
   public static final long TRANSPARENT = ColorPalette.packed(0x00000000L);

   static {
      // One role backs both defaultContentColor and contentColor, so changing it here changes
      // both; the outline uses a separate role.
      ColorRole role = ColorRole.OnSurfaceVariant;
      disabledOpacity = 0.38F;
      defaultContentColor = role;
      contentColor = role;
      outlineColor = ColorRole.OutlineVariant;
   }
}
