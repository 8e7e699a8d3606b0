/*
 * Message type holding a title, a label and two lists, with a registered default instance;
 * dynamicOperation maps each operation code through StringConcatHelper.toOrdinal and returns the
 * matching object.
 */
package unnamed;

public final class ProtoRecordMessage extends GeneratedMessageBase {

    private static final ProtoRecordMessage DEFAULT_INSTANCE = new ProtoRecordMessage();

    private int bitField;
    private ProtoList extras;
    private String label;
    private String title;
    private ProtoList items;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoRecordMessage.class, DEFAULT_INSTANCE);
    }

    {
        // Runs in every constructor, including the one for DEFAULT_INSTANCE, so the strings start
        // non-null and both lists share the single EmptyProtoList instance.
        title = "";
        ProtoList emptyList = EmptyProtoList.INSTANCE;
        items = emptyList;
        extras = emptyList;
        label = "";
    }

    @Override
    public final Object dynamicOperation(int operation, GeneratedMessageBase arg) {
        int kind = StringConcatHelper.toOrdinal(operation);
        // Kind 0 returns byte 1, 2 a schema around the default instance, 3 a new message and 4 a
        // builder; kind 1 and any other kind return null.
        switch (kind) {
            case 0: {
                return (byte) 1;
            }

            case 1: {
                return null;
            }

            case 2: {
                Object[] fields = {
                        "", "", "", "", ""
                };
                ProtoRecordMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageBaseSchema(
                        defaultInstance,
                        "",
                        fields
                );
            }

            case 3: {
                return new ProtoRecordMessage();
            }

            case 4: {
                return new MessageBaseBuilder(DEFAULT_INSTANCE);
            }

            default: {
                return null;
            }
        }
    }

}
