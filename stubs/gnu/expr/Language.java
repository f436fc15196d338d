// Stand-in for the Scheme runtime's gnu.expr.Language: only what the compiled screens call.
package gnu.expr;

/**
 * Remembers which language is the default.
 */
public abstract class Language {
    private static Language defaultLanguage;

    public static void setDefaults(Language language) {
        defaultLanguage = language;
    }
}
