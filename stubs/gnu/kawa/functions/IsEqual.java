// Stand-in for the Scheme runtime's gnu.kawa.functions.IsEqual: only what the compiled screens call.
package gnu.kawa.functions;

import gnu.math.IntNum;

import java.math.BigInteger;

/**
 * Scheme equal?: strings by content, numbers by value, anything else by equals.
 */
public class IsEqual {
    public static boolean apply(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        if (a instanceof Number x && b instanceof Number y) {
            if (isInteger(x) && isInteger(y)) {
                return new BigInteger(x.toString()).equals(new BigInteger(y.toString()));
            }
            return x.doubleValue() == y.doubleValue();
        }
        return a.equals(b);
    }

    private static boolean isInteger(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte
                || n instanceof BigInteger || n instanceof IntNum;
    }
}
