package unnamed

import java.util.Objects

/**
 * A plain class, not a data class, so it has no copy or component functions.
 */
class SharedStorageInfo(
    val shouldUseSharedStorage: Boolean,
    val enabledBackings: List<Int?>,
    val secret: Secret,
    val dirPath: String,
    val gmsCoreDirPath: String,
    val includeStaticConfigPackages: List<String?>,
    val excludeStaticConfigPackages: List<String?>,
    val hasStorageInfoFromGms: Boolean,
    val allowEmptySnapshotToken: Boolean,
    val enableCommitV2Api: Boolean,
    val clientFlags: ClientFlags,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an instance of a subclass is never equal to a base
        // instance.
        if (other == null || javaClass != other.javaClass) return false
        other as SharedStorageInfo
        if (shouldUseSharedStorage != other.shouldUseSharedStorage) return false
        // List equality compares elements in order, and null elements are allowed.
        if (enabledBackings != other.enabledBackings) return false
        if (secret != other.secret) return false
        if (dirPath != other.dirPath) return false
        if (gmsCoreDirPath != other.gmsCoreDirPath) return false
        if (includeStaticConfigPackages != other.includeStaticConfigPackages) return false
        if (excludeStaticConfigPackages != other.excludeStaticConfigPackages) return false
        if (hasStorageInfoFromGms != other.hasStorageInfoFromGms) return false
        if (allowEmptySnapshotToken != other.allowEmptySnapshotToken) return false
        if (enableCommitV2Api != other.enableCommitV2Api) return false
        if (clientFlags != other.clientFlags) return false
        return true
    }

    override fun hashCode(): Int {
        // clientFlags is left out of the hash, so instances that differ only in clientFlags share
        // a hash code but are still unequal; this stays consistent with equals.
        return Objects.hash(
            shouldUseSharedStorage,
            enabledBackings,
            secret,
            dirPath,
            gmsCoreDirPath,
            includeStaticConfigPackages,
            excludeStaticConfigPackages,
            hasStorageInfoFromGms,
            allowEmptySnapshotToken,
            enableCommitV2Api
        )
    }

    /**
     * Lists all eleven fields, including secret and clientFlags.
     */
    override fun toString(): String {
        return ("SharedStorageInfo(shouldUseSharedStorage="
                + this.shouldUseSharedStorage
                + ", enabledBackings="
                + this.enabledBackings
                + ", secret="
                + this.secret
                + ", dirPath="
                + this.dirPath
                + ", gmsCoreDirPath="
                + this.gmsCoreDirPath
                + ", includeStaticConfigPackages="
                + this.includeStaticConfigPackages
                + ", excludeStaticConfigPackages="
                + this.excludeStaticConfigPackages
                + ", hasStorageInfoFromGms="
                + this.hasStorageInfoFromGms
                + ", allowEmptySnapshotToken="
                + this.allowEmptySnapshotToken
                + ", enableCommitV2Api="
                + this.enableCommitV2Api
                + ", clientFlags="
                + this.clientFlags
                + ")")
    }
}
