/*
 * Describable that describes a class as the word Class followed by its resolved descriptor name in
 * single quotes. Only the ClassInfo argument is kept; the other two constructor arguments are not
 * stored.
 */
package unnamed;

public final class ClassNameDescriptor implements Describable {

    public final /* synthetic */ ClassInfo classInfo;

    public ClassNameDescriptor(ClassInfo logClass, PreReleaseInfo preReleaseInfo, DefinitionContext context) {
        this.classInfo = logClass;
    }

    @Override
    public final String getDescription() {
        // Resolves classInfo.javaClass through ClassLookup on every call rather than caching the
        // name.
        return StringBuilderUtils.appendAndClose(new StringBuilder("Class '"),
                ClassLookup.resolve(this.classInfo.javaClass).getDescriptor().name.value, '\'');
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append(": ");
        stringBuilder.append(this.classInfo);
        return stringBuilder.toString();
    }
}
