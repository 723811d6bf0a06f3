/*
 * Deep-copies objects and lists by serialising them to JSON with Gson and parsing the result back
 * as the given Type.
 */
package app.forum.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonCopier {

    //深拷贝列表
    public static <T> List<T> copyList(List<T> sourceList, Type mtype) {
        Gson gson = new Gson();
        String temp = gson.toJson(sourceList);
        List<T> targetList = gson.fromJson(temp, mtype);
        return targetList;
    }

    /**
     * Fields that Gson skips, such as transient ones, come back with their default values.
     */
    public static <T> T copyObject(T target, Type mtype) {
        Gson gson = new Gson();
        String temp = gson.toJson(target);
        T copyObject = gson.fromJson(temp, mtype);
        return copyObject;
    }

}
