package unnamed;

/**
 * Holds two shared accessibility flag constants, each built from a name, a boolean and a
 * FlagOwner.
 */
public abstract class AccessibilityFlags {
   public static final AccessibilityFlag testTagsAsResourceId = new AccessibilityFlag("TestTagsAsResourceId", false, FlagOwner.DEFAULT);
   public static final AccessibilityFlag accessibilityClassName = new AccessibilityFlag("AccessibilityClassName", true, FlagOwner.LOCAL);
}
