/*
 * A generated message whose dynamicMethod dispatches on a method index. It returns the field
 * layout, a new instance, a builder or an initialized flag. A shared default instance is created
 * and registered when the class loads.
 */
package unnamed;

public final class ProtoJsonConfig extends GeneratedMessageBase {
    private static final ProtoJsonConfig DEFAULT_INSTANCE;
    private int zza;
    private int zzb;
    private int zze;
    /**
     * Fields start empty: an empty string and the EMPTY constant of each list and byte type.
     */
    private String zzc = "";
    private IntValues zzd = IntValueArray.EMPTY;
    private ItemList zzf = ItemArrayList.EMPTY;
    private ByteData zzg = ByteData.EMPTY;

    static {
        ProtoJsonConfig protoJsonConfig = new ProtoJsonConfig();
        DEFAULT_INSTANCE = protoJsonConfig;
        GeneratedMessageBase.registerDefaultInstance(ProtoJsonConfig.class, protoJsonConfig);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int index = StringConcatHelper.toMethodIndex(i);
        // Index 0 returns 1 as a byte, index 3 a new empty message and index 4 a builder seeded
        // with the default instance. Any other index except 2 returns null.
        if (index != 2) {
            if (index == 0) {
                return (byte) 1;
            }
            if (index == 3) {
                return new ProtoJsonConfig();
            }
            if (index != 4) {
                return null;
            }
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        // Index 2 returns the layout built on the default instance, with ConfigEntry.class among
        // its field info.
        return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ConfigEntry.class, ""});
    }
}
