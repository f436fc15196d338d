// Stand-in for the Scheme runtime's gnu.lists.LList: only what the compiled screens call.
package gnu.lists;

/**
 * A Scheme list: either the empty list Empty or a chain of Pairs ending in Empty.
 */
public class LList {
    public static final LList Empty = new LList();

    LList() {
    }

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list3(Object a, Object b, Object c) {
        return new Pair(a, list2(b, c));
    }

    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, list3(b, c, d));
    }

    /**
     * Replaces old's cdr with the new pairs a..d (ending in Empty) and returns the last of them.
     */
    public static Pair chain4(Pair old, Object a, Object b, Object c, Object d) {
        Pair last = new Pair(d, Empty);
        old.setCdr(new Pair(a, new Pair(b, new Pair(c, last))));
        return last;
    }

    public static LList makeList(Object[] arr, int start) {
        LList list = Empty;
        for (int i = arr.length - 1; i >= start; i--) {
            list = new Pair(arr[i], list);
        }
        return list;
    }

    /**
     * Reverses the list by relinking its pairs; the argument is consumed.
     */
    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        Object rest = list;
        while (rest instanceof Pair pair) {
            rest = pair.getCdr();
            pair.setCdr(reversed);
            reversed = pair;
        }
        return reversed;
    }

    public int size() {
        int count = 0;
        for (Object rest = this; rest instanceof Pair pair; rest = pair.getCdr()) {
            count++;
        }
        return count;
    }

    public Object[] toArray() {
        Object[] items = new Object[size()];
        int i = 0;
        for (Object rest = this; rest instanceof Pair pair; rest = pair.getCdr()) {
            items[i++] = pair.getCar();
        }
        return items;
    }
}
