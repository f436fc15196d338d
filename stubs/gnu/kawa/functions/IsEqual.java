// Stand-in for the Scheme runtime's gnu.kawa.functions.IsEqual: only what the compiled screens call.
package gnu.kawa.functions;

import java.util.Objects;

/**
 * Scheme equal?: strings by content, anything else by equals.
 */
public class IsEqual {
    public static boolean apply(Object a, Object b) {
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        return Objects.equals(a, b);
    }
}
