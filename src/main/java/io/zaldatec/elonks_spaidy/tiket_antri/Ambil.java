package io.zaldatec.elonks_spaidy.tiket_antri;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;
import gnu.math.IntNum;

/**
 * The literals of the Ambil screen that Ambil$frame0 reads. The screen itself is not part of this
 * code; only its compared values are kept here.
 */
public class Ambil {
    static final IntNum Lit13 = IntNum.make(1);
    static final SimpleSymbol Lit275 = (SimpleSymbol) new SimpleSymbol("$tag").readResolve();
    static final SimpleSymbol Lit277 = (SimpleSymbol) new SimpleSymbol("$value").readResolve();
    static final SimpleSymbol anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
    // (any any): the argument types of the two "=" comparisons.
    static final Pair Lit296 = LList.list2(anySymbol, anySymbol);
    static final Pair Lit297 = LList.list2(anySymbol, anySymbol);
}
