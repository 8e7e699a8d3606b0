/*
 * Twenty constants: replaceText and replaceParagraph, each followed by numbered variants 1 through
 * 9, with no fields or behavior attached.
 */
package unnamed;

public enum ReplaceTarget {
    replaceText,
    replaceText1,
    replaceText2,
    replaceText3,
    replaceText4,
    replaceText5,
    replaceText6,
    replaceText7,
    replaceText8,
    replaceText9,
    replaceParagraph,
    replaceParagraph1,
    replaceParagraph2,
    replaceParagraph3,
    replaceParagraph4,
    replaceParagraph5,
    replaceParagraph6,
    replaceParagraph7,
    replaceParagraph8,
    replaceParagraph9
}
