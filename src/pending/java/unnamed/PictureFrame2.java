/*
 * Picture frame stored under the ID3 attached-picture id "APIC", carrying a MIME type,
 * description, picture type and raw image bytes. onChanged hands only the type and bytes to a
 * FrameWriter, while equals and hashCode use all four fields and compare the bytes by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class PictureFrame2 extends NamedValue {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public PictureFrame2(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override // unnamed.NamedValue
    public final void onChanged(FrameWriter frameWriter) {
        byte[] data = this.pictureData;
        int type = this.pictureType;
        frameWriter.setPicture(type, data);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality requires the exact runtime class; mimeType is dereferenced directly, while
        // description may be null on either side.
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            Class<?> clazz = obj.getClass();
            if (PictureFrame2.class == clazz) {
                PictureFrame2 that = (PictureFrame2) obj;
                return this.pictureType == that.pictureType && this.mimeType.equals(that.mimeType) && Objects.equals(this.description, that.description) && Arrays.equals(this.pictureData, that.pictureData);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.mimeType.hashCode();
        String description = this.description;
        // Combines type, mimeType, description and array contents with multiplier 31, wrapping on
        // int overflow; for type 3 and a null description the result is ((16430 + mimeHash) * 31)
        // * 31 + dataHash.
        return Arrays.hashCode(this.pictureData) + ((((description != null ? description.hashCode() : 0) + ((this.pictureType + 527) * 31 + hash) * 31) * 31) + 0);
    }

    @Override
    public final String toString() {
        String frameId = this.id;
        String mimeType = this.mimeType;
        String description = this.description;
        // The capacity adds 11 and 14, the lengths of the two literal labels, and String.valueOf
        // counts a null description as the four characters that append writes.
        StringBuilder sb = new StringBuilder(frameId.length() + 11 + mimeType.length() + 14 + String.valueOf(description).length());
        sb.append(frameId);
        sb.append(": mimeType=");
        sb.append(mimeType);
        sb.append(", description=");
        sb.append(description);
        return sb.toString();
    }
}
