// Stand-in for the Scheme runtime's gnu.mapping.Symbol: only what the compiled screens call.
package gnu.mapping;

/**
 * A named symbol; its printed form is its name.
 */
public abstract class Symbol {
    private final String name;

    protected Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
