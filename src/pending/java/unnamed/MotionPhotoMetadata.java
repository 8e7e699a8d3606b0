/*
 * An immutable value holding the byte offsets and sizes of the photo and video parts of a motion
 * photo, plus the photo's presentation timestamp in microseconds. equals, hashCode and toString
 * all use all five fields.
 */
package unnamed;

public final class MotionPhotoMetadata implements ChangeListener {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long j, long j2, long j3, long j4, long j5) {
        this.photoStartPosition = j;
        this.photoSize = j2;
        this.photoPresentationTimestampUs = j3;
        this.videoStartPosition = j4;
        this.videoSize = j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // Requires the exact same class, so the comparison is only ever between two
            // MotionPhotoMetadata values.
            if (MotionPhotoMetadata.class == cls) {
                MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
                if (this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-based hash chain seeded with 527 (17 * 31); with all fields zero it gives 527*31^4
        // = 486695567, which still fits in an int.
        int i = (Long.hashCode(this.photoStartPosition) + 527) * 31;
        int i2 = (Long.hashCode(this.photoSize) + i) * 31;
        int i3 = (Long.hashCode(this.photoPresentationTimestampUs) + i2) * 31;
        int i4 = (Long.hashCode(this.videoStartPosition) + i3) * 31;
        return Long.hashCode(this.videoSize) + i4;
    }

    @Override
    public final String toString() {
        long j = this.photoStartPosition;
        long j2 = this.photoSize;
        long j3 = this.photoPresentationTimestampUs;
        long j4 = this.videoStartPosition;
        long j5 = this.videoSize;
        // The capacity is the sum of the number lengths plus the label lengths; it is only a size
        // hint, and the builder still grows if the text runs longer.
        StringBuilder sb = new StringBuilder(String.valueOf(j).length() + 54 + String.valueOf(j2).length() + 31 + String.valueOf(j3).length() + 21 + String.valueOf(j4).length() + 12 + String.valueOf(j5).length());
        FlashModeMapper.appendField(sb, "Motion photo metadata: photoStartPosition=", j, ", photoSize=");
        sb.append(j2);
        FlashModeMapper.appendField(sb, ", photoPresentationTimestampUs=", j3, ", videoStartPosition=");
        sb.append(j4);
        sb.append(", videoSize=");
        sb.append(j5);
        return sb.toString();
    }
}
