// Stand-in for the Scheme runtime's gnu.lists.Consumer: only what the compiled screens call.
package gnu.lists;

/**
 * Receives the values a body writes out.
 */
public interface Consumer {
    void writeObject(Object v);
}
