package T_T.abouir.T_T;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects elements into a hash map (keys such as Class need not be Comparable); a later element
 * with an equal key replaces the earlier value.
 */
public class MapCollectors {
    public static <T, K, V> DataCollector<T, Map<K, V>> toMap(ValueMapper<? super T, K> keyMapper,
                                                            ValueMapper<? super T, V> valueMapper) {
        return elements -> {
            Map<K, V> map = new HashMap<>();
            for (T element : elements) {
                map.put(keyMapper.map(element), valueMapper.map(element));
            }
            return map;
        };
    }
}
