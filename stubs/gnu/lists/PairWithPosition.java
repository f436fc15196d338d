// Stand-in for the Scheme runtime's gnu.lists.PairWithPosition: only what the compiled screens call.
package gnu.lists;

/**
 * A pair built from source text. The source position is only a debugging aid that nothing here
 * reads, so it is not kept.
 */
public class PairWithPosition extends Pair {
    private PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        return new PairWithPosition(car, cdr);
    }
}
