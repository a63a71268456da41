/*
 * Removes repeated elements from a list in place.
 */
package com.zennoren.tuolsframework.commonUtils.basicUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * List 工具
 */
public class ListUtils {

    /** 去掉重复项(按 equals), 保持原顺序, 直接修改传入的 list */
    public static <T> void removeDuplicate(List<T> list) {
        if (list == null) {
            return;
        }
        // LinkedHashSet keeps the first occurrence of each element in order, e.g. [a, b, a, c]
        // becomes [a, b, c]; the list must support clear and addAll.
        List<T> unique = new ArrayList<T>(new LinkedHashSet<T>(list));
        list.clear();
        list.addAll(unique);
    }
}
