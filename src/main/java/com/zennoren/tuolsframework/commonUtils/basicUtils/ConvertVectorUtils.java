package com.zennoren.tuolsframework.commonUtils.basicUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 数组和集合的转换相关的类
 */
@SuppressWarnings("unused")
public class ConvertVectorUtils {

    /**
     * 把集合转换成数组,返回的是Object对象，而不是原对象类型的数组
     *
     * @param list 原集合
     * @return 返回为Object对象
     */
    public static Object[] convertListToArray(List list) {
        // Always an Object[], a new array separate from the list.
        return list.toArray();
    }

    /**
     * 把对象转换成集合
     *
     * @param ts  任意对象
     * @param <T> 对象类型
     * @return 包含该对象的集合
     */
    public static <T> List<T> convertArrayToList(T ts) {
        // A single argument always yields a fixed-size one-element list, even when it is an array.
        return Arrays.asList(ts);
    }

}
