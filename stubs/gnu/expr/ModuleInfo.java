// Stand-in for the Scheme runtime's gnu.expr.ModuleInfo: only what the compiled screens call.
package gnu.expr;

/**
 * Module registration; nothing here looks modules up, so registering keeps nothing.
 */
public class ModuleInfo {
    public static void register(Object module) {
    }
}
