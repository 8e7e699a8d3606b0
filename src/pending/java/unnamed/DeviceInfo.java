/*
 * Message type holding a format version, OS release, device model and API level; each static
 * setter also sets its own bit in bitField0 (1, 2, 4 and 8) to mark that field as present. The
 * static initializer creates and registers the single default instance, which dynamicMethod and
 * newBuilder use.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends GeneratedMessageLite {
    private static final DeviceInfo DEFAULT_INSTANCE;
    private int bitField0;
    private int formatVersion_;
    private String osVersion_ = "";
    private String deviceModel_ = "";
    private int apiLevel_;

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i minus 1: 0 gives byte 1, 2 to 5 give message info, a new instance, a
        // builder and the default instance; any other value ends in throw null, a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", ""});
            case 3:
                return new DeviceInfo();
            case 4:
                return new WrapperImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }

    public static WrapperImpl newBuilder() {
        return (WrapperImpl) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setApiLevel(DeviceInfo deviceInfo, int i) {
        deviceInfo.bitField0 |= 8;
        deviceInfo.apiLevel_ = i;
    }

    public static void setDeviceModel(DeviceInfo deviceInfo) {
        String str = Build.MODEL;
        // A null model string raises NullPointerException here, before any field or bit changes.
        str.getClass();
        deviceInfo.bitField0 |= 4;
        deviceInfo.deviceModel_ = str;
    }

    public static void setFormatVersion(DeviceInfo deviceInfo) {
        deviceInfo.formatVersion_ = 1;
        deviceInfo.bitField0 |= 1;
    }

    public static void setOsVersion(DeviceInfo deviceInfo) {
        String str = Build.VERSION.RELEASE;
        str.getClass();
        deviceInfo.bitField0 |= 2;
        deviceInfo.osVersion_ = str;
    }
}
