/*
 * Copies styled XML attribute values into public fields. readAttributes obtains a TypedArray for
 * AttributeIds.ATTRS, visits only the attributes that are present, and turns each index into a
 * case number through ATTR_INDEX_MAP before reading it. Each read uses the current field as its
 * fallback, so a missing value leaves the field as it was.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class AttributeParser {
    /**
     * Maps an index in AttributeIds.ATTRS to a case in readAttributes; for example, index 3 maps
     * to case 1, which sets rotation. An index not in the map yields 0, which matches no case and
     * is skipped.
     */
    public static final SparseIntArray ATTR_INDEX_MAP = new SparseIntArray();
    public int count;
    public int columns;
    public float scale;
    public float rotation;
    public int resourceId;
    public int dimension;
    public int style;
    public float offset;
    public String label;

    static {
        ATTR_INDEX_MAP.append(3, 1);
        ATTR_INDEX_MAP.append(5, 2);
        ATTR_INDEX_MAP.append(9, 3);
        ATTR_INDEX_MAP.append(2, 4);
        ATTR_INDEX_MAP.append(1, 5);
        ATTR_INDEX_MAP.append(0, 6);
        ATTR_INDEX_MAP.append(4, 7);
        ATTR_INDEX_MAP.append(8, 8);
        ATTR_INDEX_MAP.append(7, 9);
        ATTR_INDEX_MAP.append(6, 10);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttributeIds.ATTRS);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount counts only the attributes actually set, so unset ones are never visited.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (ATTR_INDEX_MAP.get(index)) {
                case 1:
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                    break;
                case 2:
                    this.count = obtainStyledAttributes.getInt(index, this.count);
                    break;
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING. Any other type is read as an integer that
                    // indexes CalendarRenderer.LABELS, and a value outside that array throws.
                    if (obtainStyledAttributes.peekValue(index).type != 3) {
                        String str = CalendarRenderer.LABELS[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    } else {
                        obtainStyledAttributes.getString(index);
                        break;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.dimension = DimensionHelper.readDimension(obtainStyledAttributes, index, this.dimension);
                    break;
                case 6:
                    this.style = obtainStyledAttributes.getInteger(index, this.style);
                    break;
                case 7:
                    this.scale = obtainStyledAttributes.getFloat(index, this.scale);
                    break;
                case 8:
                    this.columns = obtainStyledAttributes.getInteger(index, this.columns);
                    break;
                case 9:
                    this.offset = obtainStyledAttributes.getFloat(index, this.offset);
                    break;
                case 10:
                    // Type 1 (TYPE_REFERENCE) reads a resource id with -1 as the fallback. A
                    // string value is kept in label, and it is resolved as a resource only when it
                    // has a slash after its first character: "a/b" has it at 1 and is looked up,
                    // "/b" has it at 0 and is not.
                    int type = obtainStyledAttributes.peekValue(index).type;
                    if (type != 1) {
                        if (type != 3) {
                            obtainStyledAttributes.getInteger(index, this.resourceId);
                            break;
                        } else {
                            String string = obtainStyledAttributes.getString(index);
                            this.label = string;
                            if (string.indexOf("/") > 0) {
                                this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                                break;
                            } else {
                                break;
                            }
                        }
                    } else {
                        this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    }
            }
        }
        // The TypedArray must be recycled after every value is read, and it cannot be used after
        // this call.
        obtainStyledAttributes.recycle();
    }
}
