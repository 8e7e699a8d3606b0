package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType

/**
 * A catalog item's lock from its "more" flags, its pay flag and its superscript (the rule of
 * UiHelper.lockTypeForFlags): with neither flag set, pay locks it (PAY) and superscript 3 marks a
 * rewarded-ad lock (AD); otherwise android_lock means PAY and android_ad_lock means AD.
 */
object LockTypeResolver {
    @JvmStatic
    fun resolve(androidLock: Boolean?, androidAdLock: Boolean?, pay: Boolean, superscript: Int?): ResourceLockType {
        if (androidLock == null && androidAdLock == null) {
            if (pay) return ResourceLockType.PAY
            return if (superscript == 3) ResourceLockType.AD else ResourceLockType.FREE
        }
        if (androidLock == true) return ResourceLockType.PAY
        if (androidAdLock == true) return ResourceLockType.AD
        return ResourceLockType.FREE
    }

    @JvmStatic
    fun resolveLockType(androidLock: Boolean?, androidAdLock: Boolean?, pay: Boolean, superscript: Int?): ResourceLockType =
        resolve(androidLock, androidAdLock, pay, superscript)
}
