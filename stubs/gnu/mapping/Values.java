// Stand-in for the Scheme runtime's gnu.mapping.Values: only what the compiled screens call.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Only the empty (no values) result is needed; writing it produces nothing.
 */
public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
