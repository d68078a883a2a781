package com.torvalio.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionsUtil {

    /**
     * A new list holding the elements in the collection's iteration order.
     */
    public static <T> List<T> coverToList(Collection<T> collection) {
        return new ArrayList<T>(collection);
    }
}
