// Stand-in for the Scheme runtime's kawa.lang.Promise: only what the compiled screens call.
package kawa.lang;

import gnu.mapping.Procedure;

/**
 * A delayed value: the first force runs the thunk, and every force returns that first result.
 */
public class Promise {
    private final Object thunk;
    private boolean forced;
    private Object value;

    public Promise(Object thunk) {
        this.thunk = thunk;
    }

    public Object force() throws Throwable {
        if (!forced) {
            value = ((Procedure) thunk).apply0();
            forced = true;
        }
        return value;
    }
}
