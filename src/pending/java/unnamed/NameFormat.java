/*
 * Turns a declaration into a name string in one of three ways chosen by kind. Kind 0 formats a
 * fully qualified name through the repository, 1 joins the names of the declaration and its
 * enclosing AbstractTypeRef declarations, and 2 builds a dotted path with buildQualifiedName. Type
 * parameters skip the path in every kind and use their name alone.
 */
package unnamed;

import java.util.ArrayList;

public final class NameFormat {
    public static final NameFormat FULL_NAME;
    public static final NameFormat NESTED_NAME;
    public static final NameFormat QUALIFIED_NAME;
    /**
     * Set to 0, 1 or 2 by the static instances; format treats any other value like 2.
     */
    public final int kind;

    static {
        NameFormat nameFormat = new NameFormat(0);
        FULL_NAME = nameFormat;
        NameFormat nameFormat2 = new NameFormat(1);
        NESTED_NAME = nameFormat2;
        NameFormat nameFormat3 = new NameFormat(2);
        QUALIFIED_NAME = nameFormat3;
    }

    public NameFormat(int kind) {
        this.kind = kind;
    }

    /**
     * Recurses up through AbstractTypeRef parents; a ClassReference parent ends the walk with its
     * payload path, and any other parent adds nothing. Name X under a parent yielding p gives p.X,
     * while a parent yielding null or an empty string gives X alone.
     */
    public static String buildQualifiedName(Configurable configurable) {
        Name name = configurable.getName();
        name.getClass();
        String escapeIdentifier = WidgetUtils6.escapeIdentifier(name);
        if (!(configurable instanceof TypeParameterKey)) {
            Key2 containing = configurable.getContainingDeclaration();
            // A null containing declaration throws NullPointerException here.
            containing.getClass();
            String parentName;
            if (containing instanceof AbstractTypeRef) {
                parentName = buildQualifiedName((Configurable) containing);
            } else if (containing instanceof ClassReference) {
                QualifiedName qualifiedName = ((ClassPayload) (ClassReference) containing).payload.path;
                qualifiedName.getClass();
                parentName = WidgetUtils6.joinQualifiedName(QualifiedName.segmentsOf(qualifiedName));
            } else {
                parentName = null;
            }
            if (parentName != null && !parentName.equals("")) {
                StringBuilder sb = new StringBuilder();
                sb.append(parentName);
                sb.append('.');
                sb.append(escapeIdentifier);
                return sb.toString();
            }
        }
        return escapeIdentifier;
    }

    public final String format(Configurable configurable, ContentRepository repository) {
        Key2 key2 = configurable;
        int i = this.kind;
        key2.getClass();
        switch (i) {
            case 0:
                if (configurable instanceof TypeParameterKey) {
                    Name name = ((TypeParameterKey) configurable).getName();
                    name.getClass();
                    return repository.formatName(name, false);
                }
                QualifiedName qualifiedName = QualifiedNameResolver.toQualifiedName(configurable);
                qualifiedName.getClass();
                return repository.formatQualifiedName(WidgetUtils6.joinQualifiedName(QualifiedName.segmentsOf(qualifiedName)));
            case 1:
                if (configurable instanceof TypeParameterKey) {
                    Name name2 = ((TypeParameterKey) configurable).getName();
                    name2.getClass();
                    return repository.formatName(name2, false);
                }
                ArrayList arrayList = new ArrayList();
                // do-while adds the declaration's own name even when its parent is not an
                // AbstractTypeRef; the first parent of another type ends the loop without adding
                // its name, and the list is joined innermost name first.
                do {
                    arrayList.add(key2.getName());
                    key2 = key2.getContainingDeclaration();
                } while (key2 instanceof AbstractTypeRef);
                return WidgetUtils6.joinQualifiedName(new NameSegments(arrayList));
            default:
                // key2 still holds the original declaration, since only kind 1 walks upward.
                return buildQualifiedName((Configurable) key2);
        }
    }
}
