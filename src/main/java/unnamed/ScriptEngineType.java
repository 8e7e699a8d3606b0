/*
 * Three script engine kinds, each carrying a lowercase label that toString returns instead of the
 * constant name, so JAVASCRIPT prints as "javascript".
 */
package unnamed;

public enum ScriptEngineType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    
    public final String label;

    private ScriptEngineType(String label) {
        this.label = label;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.label;
    }
}
