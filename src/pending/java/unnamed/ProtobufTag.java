/*
 * Hand-built instance of the ProtobufAnnotation annotation that holds a tag number, with the
 * encoding fixed at DEFAULT, so code expecting that annotation can be given one at runtime.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        // Any ProtobufAnnotation implementation with the same tag and a DEFAULT encoding counts as
        // equal, not only a ProtobufTag.
        if (other instanceof ProtobufAnnotation) {
            ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) other;
            if (this.tag != protobufAnnotation.tag() || !IntEncoding.DEFAULT.equals(protobufAnnotation.intEncoding())) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both parts are mixed with fixed constants, so equal tags and the shared encoding give
        // equal hashes.
        return (this.tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ')';
    }
}
