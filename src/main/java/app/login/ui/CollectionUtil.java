/*
 * Static helpers that build, group, filter, page and reorder lists, sets and maps, mostly through
 * the small functional interfaces declared here. The two mapTo overloads are the shared core: the
 * list one fills a map keyed by a KeyGetter, and the collection one adds non-null Converter
 * results into any collection. toMap, toSet and toList delegate to them, and paginate delegates to
 * sublist. Null or empty lists give empty results in the mapTo-based methods, but sublist,
 * collectValues, orderlyList and randomRollingList dereference their arguments without null
 * checks.
 */
package app.login.ui;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public class CollectionUtil {
    
    /**
     * Only an initial capacity for maps created without a known size, not a limit; HashMap grows
     * past it.
     */
    public static final int MAX_CAPACITY = 16;

    @RequiresApi(api = 24)
    public static <V1, V2> void forEachNonNull(List<V1> list, Function<V1, V2> kc, PairConsumer<V1, V2> consumer) {
        for (V1 it : list) {
            V2 apply = kc.apply(it);
            if (apply == null) continue;
            consumer.accept(it, apply);
        }
    }

    @FunctionalInterface
    public interface PairConsumer<V1, V2> {
        void accept(V1 key, V2 value);
    }

    /**
     * Each pair must hold exactly two entries, key then value; pairs of any other length are
     * skipped silently. The casts are unchecked, so a wrong type only fails where the value is
     * later used. A later pair with an equal key overwrites an earlier one: {"a",1}, {"b"},
     * {"a",2} gives {a=2}.
     */
    public static <K, V> Map<K, V> objectHashMap(Object[]... pairs) {
        if (pairs == null || pairs.length == 0) {
            // 创建map容器时初始化容量
            return new HashMap<>(MAX_CAPACITY);
        }
        Map<K, V> map = new HashMap<>(pairs.length);
        for (int i = 0; i < pairs.length; i++) {
            Object[] pair = pairs[i];
            if (pair.length == 2) {
                map.put((K) pair[0], (V) pair[1]);
            }
        }
        return map;
    }

    /**
     * 对List中对象进行分组，并将分组条件与分组结果作为key-value放入HashMap
     *
     * @param list    列表
     * @param keyFunc 函数式接口
     */
    public static <K, V> Map<K, List<V>> groupingBy(List<V> list, KeyGetter<K, V> keyFunc) {
        // Items keep their list order within each bucket; a null key is accepted by HashMap and
        // groups every item whose key is null.
        Map<K, List<V>> resultMap = new HashMap<>(MAX_CAPACITY);
        if (list == null || list.isEmpty()) return resultMap;
        for (V item : list) {
            K key = keyFunc.key(item);
            if (resultMap.containsKey(key)) {
                resultMap.get(key).add(item);
            } else {
                List<V> firstList = new ArrayList<>();
                firstList.add(item);
                resultMap.put(key, firstList);
            }
        }
        return resultMap;
    }

    public static <K, V> void collectValues(Map<K, V> map, List<K> keys, List<V> values) {
        // Same as the four-argument form, with no callback.
        collectValues(map, keys, values, null);
    }

    /**
     * 按key顺序取出map中的非空值
     * @param map 数据map
     * @param keys key列表
     * @param values 结果列表
     * @param consumer 每个取到的值的回调，可为空
     */
    public static <K, V> void collectValues(Map<K, V> map, List<K> keys, List<V> values, PairConsumer<K, V> consumer) {
        // A missing key and a key mapped to null are both skipped; values is appended to, never
        // cleared.
        for (K key : keys) {
            V value = map.get(key);
            if (value != null) {
                if (consumer != null) {
                    consumer.accept(key, value);
                }
                values.add(value);
            }
        }
    }

    /**
     * 取子列表
     * @param list 列表
     * @param pageSize 每页数量
     * @param index 起始下标
     */
    public static <V> List<V> sublist(List<V> list, int pageSize, int index) {
        // Example: size 25, pageSize 10, index 20 gives subList(20, 25), five items, while index
        // 30 gives a new empty list. The subList result is a view backed by list, so later
        // structural changes to the source invalidate it; a negative index throws.
        if (index >= list.size()) {
            return new ArrayList<>();
        }
        return list.subList(index, Math.min(list.size(), pageSize + index));
    }

    /**
     * 转为set
     * @param toFuncional 匹配函数式
     */
    public static <V1, V2> Set<V2> toSet(Collection<V1>  list, Converter<V1, V2> toFuncional) {
        Set<V2> set = new HashSet<>();
        mapTo(list, toFuncional, set);
        return set;
    }

    /**
     * Items with equal keys overwrite each other, so the last one in list order wins.
     */
    public static <K, V> void mapTo(List<V> list, KeyGetter<K, V> fillMapFunc, Map<K, V> map) {
        if (list == null || list.isEmpty()) return;
        for (V it : list) {
            map.put(fillMapFunc.key(it), it);
        }
    }

    /**
     * 转为map
     * @param keyExtractor key获取函数式
     */
    public static <K, V> Map<K, V> toMap(List<V> list, KeyGetter<K, V> keyExtractor) {
        HashMap<K, V> map = new HashMap<>(MAX_CAPACITY);
        mapTo(list, keyExtractor, map);
        return map;
    }

    /**
     * 分页效果
     * @param page 第几页
     * @param pageSize 每页大小
     */
    public static <V> List<V> paginate(List<V> list, int page, int pageSize) {
        // page is zero-based: page 2 with pageSize 10 starts at index 20.
        return sublist(list, pageSize, page * pageSize);
    }

    @FunctionalInterface
    public interface KeyGetter<K, V> {
        K key(V value);
    }

    @FunctionalInterface
    public interface Converter<O, F> {
        F convert(O source);
    }

    public static <D, R> List<R> toList(Collection<D> list, Converter<D, R> function) {
        ArrayList<R> newList = new ArrayList<>();
        mapTo(list, function, newList);
        return newList;
    }

    /**
     * Null conversions are dropped; with a Set as target, equal results collapse into one entry.
     */
    public static <D, R> void mapTo(Collection<D> list, Converter<D, R> function, Collection<R> collection) {
        if (list == null || list.isEmpty()) return;
        for (D d : list) {
            R newR = function.convert(d);
            if (newR == null) continue;
            collection.add(newR);
        }
    }


    /**
     * A null object is still added, giving a one-element list holding null.
     */
    public static <V> List<V> toList(V object) {
        ArrayList<V> newList = new ArrayList<>();
        newList.add(object);
        return newList;
    }

    public static <K, V> Map<K, V> toMap(K key, V value) {
        Map<K, V> map = new HashMap<>(MAX_CAPACITY);
        map.put(key, value);
        return map;
    }

    /**
     * When the list has num or fewer elements, the same list instance is returned, not a copy, so
     * later changes to it show through.
     */
    public static <V> List<V> randomRollingList(List<V> oldList, int num) {
        if (oldList.size() <= num) {
            return oldList;

        }
        List<V> newList = new ArrayList<>();
        Random random = new Random();
        // Caps num at the distinct count so the loop below can end: for [a, a, a, b] and num 3,
        // only two distinct values exist, and without the cap the draw would never finish.
        num = Math.min(num, new HashSet<>(oldList).size());
        // Keeps drawing until num distinct elements, or every distinct one, are picked; distinctness
        // follows equals().
        while(newList.size() < num) {
            V newObj = oldList.get(random.nextInt(oldList.size()));
            if (!newList.contains(newObj)) {
                newList.add(newObj);
            }
        }
        return newList;
    }

    @FunctionalInterface
    public interface MapFiller<K, V> {
        void fill(Map<K, V> map, V v);
    }

    /**
     * Builds a lookup map with mapFiller, then emits values in orderKeyList order, skipping keys
     * with no value. A key repeated in orderKeyList emits its value again. Example: keys [3, 1, 9]
     * with items stored under 1 and 3 gives [item3, item1].
     */
    public static<K, V> List<V> orderlyList(List<K> orderKeyList, List<V> list, MapFiller<K, V> mapFiller){
        Map<K, V> map = new HashMap<>(MAX_CAPACITY);
        for (V v : list) {
            mapFiller.fill(map, v);
        }
        List<V> newList = new ArrayList<>();
        for (K key : orderKeyList) {
            V v = map.get(key);
            if (v == null) continue;
            newList.add(v);
        }
        return newList;
    }

}
