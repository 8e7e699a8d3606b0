/*
 * Builds text in a StringBuilder and records styled ranges against it. Appending an
 * AnnotatedString copies its text and shifts each span by the length before the append, so ranges
 * stay aligned with the combined text. Plain text adds characters only. openSpans holds ranges
 * still being written, and pop closes them at the current text end. toAnnotatedString turns
 * finishedSpans into ranges over the final string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {
   public final StringBuilder text;
   public final ArrayList openSpans;
   public final ArrayList finishedSpans;

   public AnnotatedStringBuilder() {
      this.text = new StringBuilder(16);
      this.openSpans = new ArrayList();
      this.finishedSpans = new ArrayList();
      new ArrayList();
   }

   public AnnotatedStringBuilder(AnnotatedString text) {
      this();
      this.appendAnnotated(text);
   }

   public final void appendAnnotated(AnnotatedString source) {
      StringBuilder builder = this.text;
      // Spans are offset by the length before this append; for example, with existing length 5 a
      // span 0..3 becomes 5..8.
      int offset = builder.length();
      builder.append(source.text);
      List spans = source.spans;
      if (spans != null) {
         int size = spans.size();

         for(int index = 0; index < size; ++index) {
            ItemRange range = (ItemRange)spans.get(index);
            this.finishedSpans.add(new MutableRange(range.item, range.start + offset, range.end + offset, range.tag));
         }
      }

   }

   /**
    * Closes open spans from the top of the stack down to index inclusive; index must be below the
    * open-span count.
    */
   public final void pop(int index) {
      if (index >= this.openSpans.size()) {
         Preconditions.fail(index + " should be less than " + this.openSpans.size());
      }

      // Each pass removes the last open span and sets its end to the current text length, so spans
      // above index close first, innermost first.
      for(ArrayList spans = this.openSpans; spans.size() - 1 >= index; ((MutableRange)spans.remove(spans.size() - 1)).end = this.text.length()) {
         if (spans.isEmpty()) {
            Preconditions.fail("Nothing to pop.");
         }
      }

   }

   public final AnnotatedString toAnnotatedString() {
      StringBuilder builder = this.text;
      String content = builder.toString();
      ArrayList finished = this.finishedSpans;
      ArrayList ranges = new ArrayList(finished.size());
      int size = finished.size();

      for(int index = 0; index < size; ++index) {
         MutableRange range = (MutableRange)finished.get(index);
         // toRange receives the final text length along with each recorded range.
         ranges.add(range.toRange(builder.length()));
      }

      return new AnnotatedString(content, ranges);
   }

   @Override
   public final Appendable append(char c) {
      this.text.append(c);
      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence) {
      // Annotated input keeps its spans; any other sequence adds characters only.
      if (sequence instanceof AnnotatedString) {
         this.appendAnnotated((AnnotatedString)sequence);
      } else {
         this.text.append(sequence);
      }

      return this;
   }

   @Override
   public final Appendable append(CharSequence text, int startIndex, int endIndex) {
      if (text instanceof AnnotatedString) {
         AnnotatedString source = (AnnotatedString)text;
         StringBuilder builder = this.text;
         int offset = builder.length();
         builder.append(source.text, startIndex, endIndex);
         // Spans that spansInRange picks for the slice are shifted by the prior length, just as in
         // appendAnnotated.
         List spans = SpanListFactory.spansInRange(source, startIndex, endIndex, null);
         if (spans != null) {
            int size = spans.size();

            // startIndex is reused as the loop counter because the slice append above no longer
            // needs it.
            for(startIndex = 0; startIndex < size; ++startIndex) {
               ItemRange range = (ItemRange)spans.get(startIndex);
               this.finishedSpans.add(new MutableRange(range.item, range.start + offset, range.end + offset, range.tag));
            }
         }
      } else {
         this.text.append(text, startIndex, endIndex);
      }

      return this;
   }
}
