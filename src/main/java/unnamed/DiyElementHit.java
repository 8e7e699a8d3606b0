package unnamed;

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState;
import com.dalsaren.worldroid.ui.diy.entity.StickerState;
import com.dalsaren.worldroid.ui.diy.entity.TextState;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;
import java.util.List;

/*
 * The DIY canvas's hit tests, moved out of the pending Log2.java grab-bag (first-commit lines).
 */
public final class DiyElementHit {
    /**
     * Finds the index of the first image element containing the given point.
     *
     * @param point The packed x, y coordinates of the point.
     * @param diyList The list of all elements.
     * @return The index of the matching image element, or -1 if none is found.
     */
    public static final int indexOfImageAt(long point, List diyList) {
        // Only Image elements are tested, at scale 1. The index counts every element, so it
        // indexes diyList itself.
        diyList.getClass();
        int index = 0;
        for (Object obj : diyList) {
            int i = index + 1;

            // Guards against the count overflowing past Integer.MAX_VALUE elements.
            if (index < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }

            DiyViewState item = (DiyViewState) obj;
            if (item.getType() == ContentType.Image) {
                XmlElement xmlElement = item.getElement();
                boolean isPointInside = isPointInRect(xmlElement.getWidth(), xmlElement.getHeight(), item.getOffset_F1C5BW0(), point, 1.0F);
                if (isPointInside) {
                    return index;
                }
            }
            index = i;
        }
        return -1;
    }

    /**
     * Finds the index of the first sticker element containing the given point.
     *
     * @param point The packed x, y coordinates of the point.
     * @param elements The list of all elements.
     * @return The index of the matching sticker element, or -1 if none is found.
     */
    public static final int indexOfStickerAt(long point, List elements) {
        // Every element must be a StickerState. Sizes are multiplied by each element's scale, and
        // the lowest matching index wins.
        elements.getClass();
        int index = 0;

        for (Object obj : elements) {
            int currentIndex = index++;
            if (currentIndex < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }
            StickerState element = (StickerState) obj;
            boolean isPointInside = isPointInRect(element.getWidth(), element.getHeight(), element.getOffset_F1C5BW0(), point, element.getScale());
            if (isPointInside) {
                return currentIndex;
            }
        }
        return -1;
    }

    /**
     * The same rule as indexOfStickerAt, for TextState elements.
     */
    public static final int indexOfTextAt(long point, List elements) {
        elements.getClass();
        int index = 0;

        for (Object item : elements) {
            int currentIndex = index++;

            if (currentIndex < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }

            TextState textElement = (TextState) item;
            boolean isMatch = isPointInRect(
                    textElement.getWidth(),
                    textElement.getHeight(),
                    textElement.getOffset_F1C5BW0(),
                    point,
                    textElement.getScale()
            );

            if (isMatch) {
                return currentIndex;
            }
        }

        return -1;
    }

    /**
     * Tests whether point lies in the width x height rectangle at top-left topLeft, scaled by scale
     * around its center. Both longs pack x in the high 32 bits and y in the low 32 bits as float
     * bits. The left and top edges are inside; the right and bottom edges are not. Example: 100x50
     * at (10, 20) with scale 2 has center (60, 45) and accepts x in [-40, 160) and y in [-5, 95).
     */
    public static final boolean isPointInRect(
            float width,
            float height,
            long topLeft,
            long point,
            float scale
    ) {
        // Center of the rectangle whose top-left corner is packed in topLeft
        float centerX = width / 2.0F + Float.intBitsToFloat((int) (topLeft >> 32));
        float centerY = height / 2.0F + Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));

        // The scale grows the rectangle about its center, so topLeft is not a corner of the tested
        // area unless scale is 1.
        float halfWidthScaled = width * scale / 2.0F;
        float halfHeightScaled = scale * height / 2.0F;

        float pointX = Float.intBitsToFloat((int) (point >> 32));
        float pointY = Float.intBitsToFloat((int) (point & 0xFFFFFFFFL));

        // Check conditions: point is within L <= P < R and T <= P' < B
        return pointX < centerX + halfWidthScaled
                & pointX >= centerX - halfWidthScaled
                & pointY >= centerY - halfHeightScaled
                & pointY < centerY + halfHeightScaled;
    }
}
