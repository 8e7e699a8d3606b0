/*
 * Builds two metadata sample formats on class load, one for ID3 and one for SCTE-35, and keeps
 * neither result; the class also serves as a change listener.
 */
package unnamed;

public final class MetadataSampleFormats implements ChangeListener {
    static {
        AudioFormatBuilder id3Builder = new AudioFormatBuilder();
        id3Builder.setSampleMimeType("application/id3");
        id3Builder.build();
        AudioFormatBuilder scte35Builder = new AudioFormatBuilder();
        scte35Builder.setSampleMimeType("application/x-scte35");
        scte35Builder.build();
    }

    @Override
    public final boolean equals(Object object) {
        // Returns a value only for the same reference (true) or for null or another runtime class
        // (false).
        if (this == object) {
            return true;
        }
        if (object == null || MetadataSampleFormats.class != object.getClass()) {
            return false;
        }
        MetadataSampleFormats other = (MetadataSampleFormats) object;
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
