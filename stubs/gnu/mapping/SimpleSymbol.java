// Stand-in for the Scheme runtime's gnu.mapping.SimpleSymbol: only what the compiled screens call.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A symbol interned by name: readResolve hands back one shared instance per name, so symbols are
 * compared by identity (equals is not overridden).
 */
public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> INTERNED = new HashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    public Object readResolve() {
        synchronized (INTERNED) {
            return INTERNED.computeIfAbsent(getName(), name -> this);
        }
    }
}
