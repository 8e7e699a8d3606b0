package unnamed;

public abstract class ColorTokens {
   public static final ColorRole defaultContentColor;
   public static final float disabledOpacity;
   public static final ColorRole contentColor;
   public static final ColorRole outlineColor;

   static {
      ColorRole role = ColorRole.OnSurfaceVariant;
      // Alpha for disabled content. Content and default colors share the OnSurfaceVariant role.
      disabledOpacity = 0.38F;
      defaultContentColor = role;
      contentColor = role;
      outlineColor = ColorRole.OutlineVariant;
   }
}
