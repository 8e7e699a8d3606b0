/*
 * Declares int index mapping, decoding, encoding and offset lookups, plus content access and a
 * DragState chosen by size.
 */
package unnamed;

public interface Codec {
    Object getContent();

    int mapIndex(int i);

    int decode(int i);

    int encode(int i);

    int getOffset(int i);

    DragState getBlock(long size);

}
