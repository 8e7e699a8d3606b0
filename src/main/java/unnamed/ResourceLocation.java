/*
 * Names six resource locations; unknown comes first, so its ordinal is zero.
 */
package unnamed;

public enum ResourceLocation {
    unknown,
    assets,
    bundle,
    sharedFolder,
    sharedFolderBase,
    sandboxFolder;
}
