/*
 * A generated message holding three ints, a boolean and a long. Its dynamicMethod dispatches on a
 * method index in the same way as ProtoJsonConfig. A default instance is registered at class load.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessageBase {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int zza;
    private int zzb;
    private int zzc;
    private boolean zzd;
    private long zze;

    static {
        ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = protoSettingsMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, protoSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int index = StringConcatHelper.toMethodIndex(i);
        // Index 0 gives byte 1, index 3 a new message, index 4 a builder on the default instance,
        // index 2 the layout; other indexes give null.
        if (index != 2) {
            if (index == 0) {
                return (byte) 1;
            }
            if (index == 3) {
                return new ProtoSettingsMessage();
            }
            if (index != 4) {
                return null;
            }
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        // The layout info carries the KIND and STATE enum verifiers among its entries.
        return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.KIND, "", EnumVerifiers.STATE, "", ""});
    }
}
