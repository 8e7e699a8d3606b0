/*
 * A message type with one shared default instance, registered when the class loads, and a dispatch
 * method that returns metadata, new instances, builders or a lazily built parser, chosen by a mode
 * number. Getters for message fields fall back to default instances, so they never return null,
 * and bits in zzb track which optional fields are present.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage extends AbstractMessage {
    /**
     * Presence bits: hasData reads 1, setTimestamp sets 8 and hasSettings reads 0x10.
     */
    private int zzb;
    private DetailsData zzp;
    private ByteData zze;
    private String zzg;
    private boolean zzf;
    private boolean zzn;
    private boolean zzo;
    private long zzh;
    private ProtoList zzi;
    private ProtoList zzj;
    private IntList zzk;
    private static final ConfigMessage defaultInstance;
    private static volatile MessageParser parser;
    private SettingsData zzm;

    static {
        ConfigMessage configMessage2 = new ConfigMessage();
        defaultInstance = configMessage2;
        AbstractMessage.registerDefaultInstance(ConfigMessage.class, configMessage2);
    }

    private static final ValueConverter codeVerifier = new SwitchConverter(21);

    public ConfigMessage() {
        // Fields start as empty values, not null, so getData, getLabel, getItems and getAliases
        // return non-null values on a new instance.
        this.zze = ByteData.EMPTY;
        this.zzg = "";
        ProtoList emptyList = EmptyLists.EMPTY;
        this.zzi = emptyList;
        this.zzj = emptyList;
        this.zzk = IntArrayList.EMPTY;
    }

    public static WrapperSource newBuilder() {
        return (WrapperSource) defaultInstance.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final SettingsData getSettings() {
        SettingsData settings = this.zzm;
        return settings == null ? SettingsData.getDefaultInstance() : settings;
    }

    public final boolean isVisible() {
        return this.zzn;
    }

    public final boolean isLocked() {
        return this.zzo;
    }

    public final DetailsData getDetails() {
        DetailsData details = this.zzp;
        return details == null ? DetailsData.getDefaultInstance() : details;
    }

    public final void setTimestamp(long value) {
        // ORs in bit 8 and keeps the other bits, so zzb 0x11 becomes 0x19.
        this.zzb |= 8;
        this.zzh = value;
    }

    @Override
    public final Object dispatch(int mode) {
        // The mode is lowered by one first: mode 1 returns byte 1, 3 the field metadata, 4 a new
        // instance, 5 a builder, 6 the default and 7 the parser; mode 2 and any other value reach
        // the default branch and throw.
        switch (mode - 1) {
            case 0x0:
                return (byte) 1;
            case 0x2:
                return new RawMessageInfo(ConfigMessage.defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", EnumCheck.INSTANCE, "", "", "", ""});
            case 0x3:
                return new ConfigMessage();
            case 0x4:
                return new WrapperSource(ConfigMessage.defaultInstance);
            case 0x5:
                return ConfigMessage.defaultInstance;
            case 0x6:
                // The volatile field is read once without a lock, then read again under the class
                // lock, so concurrent first calls still create only one parser.
                MessageParser cached = ConfigMessage.parser;
                if (cached == null) {
                    synchronized (ConfigMessage.class) {
                        MessageParser current = ConfigMessage.parser;
                        if (current == null) {
                            current = new DefaultInstanceBase(ConfigMessage.defaultInstance);
                            ConfigMessage.parser = current;
                        }
                        return current;
                    }
                }
                return cached;
            default:
                throw null;
        }
    }

    public final boolean hasData() {
        return (this.zzb & 1) != 0;
    }

    public final ByteData getData() {
        return this.zze;
    }

    public final boolean isEnabled() {
        return this.zzf;
    }

    public final String getLabel() {
        return this.zzg;
    }

    public final long getTimestamp() {
        return this.zzh;
    }

    public final ProtoList getItems() {
        return this.zzi;
    }

    public final ProtoList getAliases() {
        return this.zzj;
    }

    public final List getCodesList() {
        // Each call builds a new ConvertedList over zzk with codeVerifier instead of returning zzk
        // itself.
        return new ConvertedList(this.zzk, ConfigMessage.codeVerifier);
    }

    public final boolean hasSettings() {
        return (this.zzb & 0x10) != 0;
    }
}
