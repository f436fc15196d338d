// Stand-in for the Scheme runtime's kawa.lib.strings: only what the compiled screens call.
package kawa.lib;

import gnu.lists.FString;
import gnu.mapping.Procedure;

/**
 * string-append, as a static method and as a procedure value.
 */
public class strings {
    public static final Procedure string$Mnappend = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return stringAppend(args);
        }
    };

    /**
     * Joins the printed form of each part; a null part reads "null".
     */
    public static FString stringAppend(Object[] parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            out.append(part);
        }
        return new FString(out.toString());
    }
}
