// Stand-in for the builder's YailList: the list value the blocks pass around, a plain ArrayList.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YailList extends ArrayList<Object> {
    public static YailList makeList(Object[] items) {
        YailList list = new YailList();
        Collections.addAll(list, items);
        return list;
    }

    public static YailList makeList(List<?> items) {
        YailList list = new YailList();
        list.addAll(items);
        return list;
    }

    public static YailList makeEmptyList() {
        return new YailList();
    }

    /**
     * The item at a 0-based index.
     */
    public Object getObject(int index) {
        return get(index);
    }

    /**
     * The text of the item at a 0-based index.
     */
    public String getString(int index) {
        return String.valueOf(get(index));
    }

    public String[] toStringArray() {
        String[] strings = new String[size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = getString(i);
        }
        return strings;
    }
}
