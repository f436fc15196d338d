// Stand-in for the Scheme runtime's kawa.standard.Scheme: only what the compiled screens call.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

/**
 * The Scheme language and its two ways of calling a procedure value.
 */
public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /**
     * (proc arg ...): calls proc with the remaining arguments.
     */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object apply1(Object proc) throws Throwable {
            return procedure(proc).apply0();
        }

        @Override
        public Object apply2(Object proc, Object a) throws Throwable {
            return procedure(proc).apply1(a);
        }
    };

    /**
     * (apply proc list): calls proc with the elements of list as its arguments.
     */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object apply2(Object proc, Object args) throws Throwable {
            return procedure(proc).applyN(((LList) args).toArray());
        }
    };

    private Scheme() {
    }

    public static Scheme getInstance() {
        return instance;
    }

    private static Procedure procedure(Object value) {
        if (value instanceof Procedure procedure) {
            return procedure;
        }
        throw new RuntimeException("the value " + (value == null ? "#!null" : value.toString())
                + " is not a procedure");
    }
}
