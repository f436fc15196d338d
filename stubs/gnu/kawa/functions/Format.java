// Stand-in for the Scheme runtime's gnu.kawa.functions.Format: only what the compiled screens call.
package gnu.kawa.functions;

/**
 * Fills a format string: ~A and ~S print the next argument (null as #!null), ~% is a newline and
 * ~~ a tilde. Any other directive is copied as written.
 */
public class Format {
    public static String formatToString(int arity, Object[] args) {
        String format = args[0].toString();
        StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '~' || i + 1 == format.length()) {
                out.append(c);
                continue;
            }
            char directive = format.charAt(++i);
            switch (Character.toUpperCase(directive)) {
                case 'A':
                case 'S':
                    Object arg = args[next++];
                    out.append(arg == null ? "#!null" : arg.toString());
                    break;
                case '%':
                    out.append('\n');
                    break;
                case '~':
                    out.append('~');
                    break;
                default:
                    out.append('~').append(directive);
                    break;
            }
        }
        return out.toString();
    }
}
