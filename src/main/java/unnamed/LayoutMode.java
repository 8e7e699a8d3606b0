/*
 * Three layout modes, horizontal, vertical and circular, with an empty constructor that is
 * implicitly private in an enum.
 */
package unnamed;

public enum LayoutMode {
    horizontal, vertical, circular;
    
    LayoutMode() {
    }
}
