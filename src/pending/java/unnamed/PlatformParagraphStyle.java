/*
 * Value object for two platform text settings: whether font padding is included, and an emoji
 * support match mode. It has value equality, hashing and a readable text form.
 */
package unnamed;

public final class PlatformParagraphStyle {
   public final boolean includeFontPadding;
   public final int emojiSupportMatch;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof PlatformParagraphStyle) ? false : ((this.includeFontPadding == ((PlatformParagraphStyle)other).includeFontPadding) ? this.emojiSupportMatch == ((PlatformParagraphStyle)other).emojiSupportMatch : false);
      }
   }

   @Override
   public final int hashCode() {
      // Boolean hash times 31 plus the int hash; for example, (false, 0) gives 1237 * 31 + 0 =
      // 38347.
      return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
   }

   @Override
   public final String toString() {
      // The mode is shown through EmojiMatchMapper.describe rather than as a raw number.
      return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiMatchMapper.describe(this.emojiSupportMatch) + ')';
   }

   /**
    * Defaults: no font padding, mode 0.
    */
   public PlatformParagraphStyle() {
      this.includeFontPadding = false;
      this.emojiSupportMatch = 0;
   }

   /**
    * Takes the mode first and the flag second, the reverse of the field order.
    */
   public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
      this.includeFontPadding = includeFontPadding;
      this.emojiSupportMatch = emojiSupportMatch;
   }
}
