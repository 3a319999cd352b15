/*
 * Moves one list element to a new index through a chain of adjacent swaps, shifting the elements
 * in between by one place.
 */
package com.solraro.mfglib.util;

import java.util.Collections;
import java.util.List;

public class CollectionsUtils {

    /**
     * 集合元素移动
     *
     * @param list        List集合
     * @param fromIndex   移动的元素下标
     * @param targetIndex 目标下标
     * @param <T>         List集合数据类型
     */
    public static <T> void swap2(List<T> list, int fromIndex, int targetIndex) {
        if (list == null)
            throw new IllegalStateException("The list can not be empty...");
        if (fromIndex < targetIndex)
            for (int i = fromIndex; i < targetIndex; i++) {
                Collections.swap(list, i, i + 1);
            }
        if (fromIndex > targetIndex)
            for (int i = fromIndex; i > targetIndex; i--) {
                Collections.swap(list, i, i - 1);
            }
    }


}
