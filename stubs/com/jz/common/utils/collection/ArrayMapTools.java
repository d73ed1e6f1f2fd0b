// Stand-in for ArrayMapTools of the maker's common library, which no registry serves: only the
// member this project calls.
package com.jz.common.utils.collection;

import java.util.List;

public class ArrayMapTools {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
