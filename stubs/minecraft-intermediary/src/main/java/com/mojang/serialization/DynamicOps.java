// Stand-in for DataFixerUpper's DynamicOps: builds values of one serialized form.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    T createMap(Map<String, T> map);
}
