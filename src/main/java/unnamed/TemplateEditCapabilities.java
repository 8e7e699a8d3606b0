/*
 * Yes/no queries telling which parts of a template can be edited or replaced: album, images,
 * panels, text and to-do items.
 */
package unnamed;

public interface TemplateEditCapabilities {

    boolean containAlbum();

    boolean imageReplaceable();

    boolean multiImageReplaceable();

    boolean panelBorderCustomizable();

    boolean panelEditable();

    boolean textColorEditable();

    boolean textFontEditable();

    boolean textReplaceable();

    boolean todoEditable();
}
