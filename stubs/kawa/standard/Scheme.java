// Stand-in for the Scheme runtime's kawa.standard.Scheme: only what the compiled screens call.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;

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

        @Override
        public Object apply3(Object proc, Object a, Object b) throws Throwable {
            return procedure(proc).apply2(a, b);
        }

        @Override
        public Object applyN(Object[] args) throws Throwable {
            return call(args[0], Arrays.copyOfRange(args, 1, args.length));
        }
    };

    /**
     * (apply proc list): calls proc with the elements of list as its arguments.
     */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object apply2(Object proc, Object args) throws Throwable {
            return call(proc, ((LList) args).toArray());
        }
    };

    private Scheme() {
    }

    public static Scheme getInstance() {
        return instance;
    }

    /**
     * Calls through the entry point for the argument count, so procedures that override only
     * that applyK are reached too.
     */
    private static Object call(Object proc, Object[] args) throws Throwable {
        Procedure procedure = procedure(proc);
        switch (args.length) {
            case 0:
                return procedure.apply0();
            case 1:
                return procedure.apply1(args[0]);
            case 2:
                return procedure.apply2(args[0], args[1]);
            case 3:
                return procedure.apply3(args[0], args[1], args[2]);
            case 4:
                return procedure.apply4(args[0], args[1], args[2], args[3]);
            default:
                return procedure.applyN(args);
        }
    }

    private static Procedure procedure(Object value) {
        if (value instanceof Procedure procedure) {
            return procedure;
        }
        throw new RuntimeException("the value " + (value == null ? "#!null" : value.toString())
                + " is not a procedure");
    }
}
