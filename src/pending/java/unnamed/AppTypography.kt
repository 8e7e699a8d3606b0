/*
 * Holds fifteen text styles, from display down to label sizes, each defaulting to its entry in
 * DefaultTextStyles, together with fifteen Emphasized styles. The emphasized values are taken from
 * the matching base styles when the object is built, so the whole object is fixed after
 * construction. equals, hashCode and toString all walk the same thirty values in the same order,
 * and TextStyle's own equality and hash decide the outcome. Anyone adding a style must add it to
 * all three methods so that equal objects keep hashing alike.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * Every parameter is optional, so callers name only the styles they want to change. For example,
 * AppTypography(bodyLarge = s) keeps the other fourteen defaults and also sets bodyLargeEmphasized
 * to s.
 */
class AppTypography(
    val displayLarge: TextStyle = DefaultTextStyles.displayLarge,
    val displayMedium: TextStyle = DefaultTextStyles.displayMedium,
    val displaySmall: TextStyle = DefaultTextStyles.displaySmall,
    val headlineLarge: TextStyle = DefaultTextStyles.headlineLarge,
    val headlineMedium: TextStyle = DefaultTextStyles.headlineMedium,
    val headlineSmall: TextStyle = DefaultTextStyles.headlineSmall,
    val titleLarge: TextStyle = DefaultTextStyles.titleLarge,
    val titleMedium: TextStyle = DefaultTextStyles.titleMedium,
    val titleSmall: TextStyle = DefaultTextStyles.titleSmall,
    val bodyLarge: TextStyle = DefaultTextStyles.bodyLarge,
    val bodyMedium: TextStyle = DefaultTextStyles.bodyMedium,
    val bodySmall: TextStyle = DefaultTextStyles.bodySmall,
    val labelLarge: TextStyle = DefaultTextStyles.labelLarge,
    val labelMedium: TextStyle = DefaultTextStyles.labelMedium,
    val labelSmall: TextStyle = DefaultTextStyles.labelSmall
) {
    /**
     * Each Emphasized field is copied from its base parameter and has no parameter of its own, so
     * it always holds the same TextStyle reference as its base field and cannot be set separately.
     */
    val displayLargeEmphasized: TextStyle = displayLarge
    val displayMediumEmphasized: TextStyle = displayMedium
    val displaySmallEmphasized: TextStyle = displaySmall
    val headlineLargeEmphasized: TextStyle = headlineLarge
    val headlineMediumEmphasized: TextStyle = headlineMedium
    val headlineSmallEmphasized: TextStyle = headlineSmall
    val titleLargeEmphasized: TextStyle = titleLarge
    val titleMediumEmphasized: TextStyle = titleMedium
    val titleSmallEmphasized: TextStyle = titleSmall
    val bodyLargeEmphasized: TextStyle = bodyLarge
    val bodyMediumEmphasized: TextStyle = bodyMedium
    val bodySmallEmphasized: TextStyle = bodySmall
    val labelLargeEmphasized: TextStyle = labelLarge
    val labelMediumEmphasized: TextStyle = labelMedium
    val labelSmallEmphasized: TextStyle = labelSmall

    /**
     * Compares the thirty styles in pairs using TextStyle equality. Because each Emphasized field
     * mirrors its base field, the last fifteen checks cannot fail once the first fifteen pass, but
     * they keep equals in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AppTypography -> false
            else -> displayLarge == other.displayLarge &&
                displayMedium == other.displayMedium &&
                displaySmall == other.displaySmall &&
                headlineLarge == other.headlineLarge &&
                headlineMedium == other.headlineMedium &&
                headlineSmall == other.headlineSmall &&
                titleLarge == other.titleLarge &&
                titleMedium == other.titleMedium &&
                titleSmall == other.titleSmall &&
                bodyLarge == other.bodyLarge &&
                bodyMedium == other.bodyMedium &&
                bodySmall == other.bodySmall &&
                labelLarge == other.labelLarge &&
                labelMedium == other.labelMedium &&
                labelSmall == other.labelSmall &&
                displayLargeEmphasized == other.displayLargeEmphasized &&
                displayMediumEmphasized == other.displayMediumEmphasized &&
                displaySmallEmphasized == other.displaySmallEmphasized &&
                headlineLargeEmphasized == other.headlineLargeEmphasized &&
                headlineMediumEmphasized == other.headlineMediumEmphasized &&
                headlineSmallEmphasized == other.headlineSmallEmphasized &&
                titleLargeEmphasized == other.titleLargeEmphasized &&
                titleMediumEmphasized == other.titleMediumEmphasized &&
                titleSmallEmphasized == other.titleSmallEmphasized &&
                bodyLargeEmphasized == other.bodyLargeEmphasized &&
                bodyMediumEmphasized == other.bodyMediumEmphasized &&
                bodySmallEmphasized == other.bodySmallEmphasized &&
                labelLargeEmphasized == other.labelLargeEmphasized &&
                labelMediumEmphasized == other.labelMediumEmphasized &&
                labelSmallEmphasized == other.labelSmallEmphasized
        }
    }

    /**
     * Folds the thirty style hashes in the same order that equals checks them, so equal objects
     * always produce equal hashes. Each HashUtils.combineHash call takes the next style, the
     * running value and the multiplier 31.
     */
    override fun hashCode(): Int {
        // The chain starts from displayLarge's hash times 31; if displayLarge hashed to 2, result
        // would begin at 62.
        var result = displayLarge.hashCode() * 31
        result = HashUtils.combineHash(displayMedium, result, 31)
        result = HashUtils.combineHash(displaySmall, result, 31)
        result = HashUtils.combineHash(headlineLarge, result, 31)
        result = HashUtils.combineHash(headlineMedium, result, 31)
        result = HashUtils.combineHash(headlineSmall, result, 31)
        result = HashUtils.combineHash(titleLarge, result, 31)
        result = HashUtils.combineHash(titleMedium, result, 31)
        result = HashUtils.combineHash(titleSmall, result, 31)
        result = HashUtils.combineHash(bodyLarge, result, 31)
        result = HashUtils.combineHash(bodyMedium, result, 31)
        result = HashUtils.combineHash(bodySmall, result, 31)
        result = HashUtils.combineHash(labelLarge, result, 31)
        result = HashUtils.combineHash(labelMedium, result, 31)
        result = HashUtils.combineHash(labelSmall, result, 31)
        result = HashUtils.combineHash(displayLargeEmphasized, result, 31)
        result = HashUtils.combineHash(displayMediumEmphasized, result, 31)
        result = HashUtils.combineHash(displaySmallEmphasized, result, 31)
        result = HashUtils.combineHash(headlineLargeEmphasized, result, 31)
        result = HashUtils.combineHash(headlineMediumEmphasized, result, 31)
        result = HashUtils.combineHash(headlineSmallEmphasized, result, 31)
        result = HashUtils.combineHash(titleLargeEmphasized, result, 31)
        result = HashUtils.combineHash(titleMediumEmphasized, result, 31)
        result = HashUtils.combineHash(titleSmallEmphasized, result, 31)
        result = HashUtils.combineHash(bodyLargeEmphasized, result, 31)
        result = HashUtils.combineHash(bodyMediumEmphasized, result, 31)
        result = HashUtils.combineHash(bodySmallEmphasized, result, 31)
        result = HashUtils.combineHash(labelLargeEmphasized, result, 31)
        result = HashUtils.combineHash(labelMediumEmphasized, result, 31)
        // The last style is added to the running value with no further multiplication, so its hash
        // shifts the result by exactly its own value.
        return labelSmallEmphasized.hashCode() + result
    }

    override fun toString(): String {
        // The output is labelled Typography rather than with the class name, and it lists all
        // thirty values in declaration order, each rendered through TextStyle's own toString.
        return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall, headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall, bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall, displayLargeEmphasized=$displayLargeEmphasized, displayMediumEmphasized=$displayMediumEmphasized, displaySmallEmphasized=$displaySmallEmphasized, headlineLargeEmphasized=$headlineLargeEmphasized, headlineMediumEmphasized=$headlineMediumEmphasized, headlineSmallEmphasized=$headlineSmallEmphasized, titleLargeEmphasized=$titleLargeEmphasized, titleMediumEmphasized=$titleMediumEmphasized, titleSmallEmphasized=$titleSmallEmphasized, bodyLargeEmphasized=$bodyLargeEmphasized, bodyMediumEmphasized=$bodyMediumEmphasized, bodySmallEmphasized=$bodySmallEmphasized, labelLargeEmphasized=$labelLargeEmphasized, labelMediumEmphasized=$labelMediumEmphasized, labelSmallEmphasized=$labelSmallEmphasized)"
    }
}
