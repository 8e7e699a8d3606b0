package unnamed;

/** The when-mapping javac makes for a switch over QueueMarker: COLD_START 1, BUY_FLOW 2. */
public final class QueueMarkerSwitchMap {
    public static final int[] $SwitchMap$unnamed$QueueMarker = new int[QueueMarker.values().length];

    static {
        $SwitchMap$unnamed$QueueMarker[QueueMarker.COLD_START.ordinal()] = 1;
        $SwitchMap$unnamed$QueueMarker[QueueMarker.BUY_FLOW.ordinal()] = 2;
    }
}
