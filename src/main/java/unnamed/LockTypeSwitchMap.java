/*
 * A switch on a lock type reads the constant's ordinal from this table and branches on the small
 * number stored there, so the switch never depends on the enum's ordinals themselves.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;

/** The when-mapping javac makes for a switch over ResourceLockType: PAY 1, AD 2, FREE 3. */
public final class LockTypeSwitchMap {
    /**
     * The table has one slot per enum constant; any constant the static block doesn't set keeps 0,
     * which matches none of the case numbers 1 to 3.
     */
    public static final int[] $SwitchMap$com$dalsaren$worldroid$utils$network$bean$genius$resp$ResourceLockType = new int[ResourceLockType.values().length];

    static {
        $SwitchMap$com$dalsaren$worldroid$utils$network$bean$genius$resp$ResourceLockType[ResourceLockType.PAY.ordinal()] = 1;
        $SwitchMap$com$dalsaren$worldroid$utils$network$bean$genius$resp$ResourceLockType[ResourceLockType.AD.ordinal()] = 2;
        $SwitchMap$com$dalsaren$worldroid$utils$network$bean$genius$resp$ResourceLockType[ResourceLockType.FREE.ordinal()] = 3;
    }
}
