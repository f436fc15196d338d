// Stand-in for the Scheme runtime's gnu.kawa.functions.Format: only what the compiled screens call.
package gnu.kawa.functions;

/**
 * Fills a format string: each ~A prints the next argument (null as #!null).
 */
public class Format {
    public static String formatToString(int arity, Object[] args) {
        String[] parts = args[0].toString().split("~A", -1);
        StringBuilder out = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            Object arg = args[i];
            out.append(arg == null ? "#!null" : arg.toString()).append(parts[i]);
        }
        return out.toString();
    }
}
