/*
 * Picks its behaviour from the kind given at construction and reacts to two overridden lda
 * callbacks: I, which gets an int, and J, which gets a Typeface and a synchronous flag. With kind
 * 0, target is a Chip, and J resets its text and redraws it. With any other kind, target is an
 * xr8. That object's d flag is set, and if the ix0 held in its e reference is still present, C is
 * called on it and it is invalidated.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontRequestCallback extends lda {
   public final int kind;
   public final Object target;

   public FontRequestCallback(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   private final void placeholder(int value) {
   }

   @Override
   public final void I(int reason) {
      switch (this.kind) {
         case 0:
            break;
         default:
            xr8 holder = (xr8)this.target;
            holder.d = true;
            // get() can return null, so the drawable is refreshed only while the reference still
            // holds it.
            ix0 drawable = (ix0)holder.e.get();
            if (drawable != null) {
               drawable.C();
               drawable.invalidateSelf();
            }
            break;
      }
   }

   @Override
   public final void J(Typeface typeface, boolean synchronous) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Chip chip = (Chip)target;
            ix0 drawable = chip.e;
            // When the drawable's I0 flag is set, its K value replaces the chip text; otherwise
            // the current text is set again.
            chip.setText(drawable.I0 ? drawable.K : chip.getText());
            chip.requestLayout();
            chip.invalidate();
            return;
         default:
            // A synchronous result is ignored here; only a result that arrives later marks the
            // holder and refreshes the drawable.
            if (!synchronous) {
               xr8 holder = (xr8)target;
               holder.d = true;
               ix0 chipDrawable = (ix0)holder.e.get();
               if (chipDrawable != null) {
                  chipDrawable.C();
                  chipDrawable.invalidateSelf();
               }
            }
            return;
      }
   }
}
