/*
 * Keeps a process-wide set of string flags as keys of a static map that each method creates on
 * first use; a flag counts as set from the moment it is added until it is removed, and its stored
 * value is always true.
 */
package app.ui.util;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {
    public static Map<String,Boolean> flags;

    public static boolean containsFlag(String flag){
        if (flags==null){
            flags=new HashMap<>();
        }

        if (flags.containsKey(flag)){
            return true;
        }

        return false;
    }


    public static void removeFlag(String flag){
        if (flags==null){
            flags=new HashMap<>();
        }

        if (flags.containsKey(flag)){
            flags.remove(flag);
        }
    }

    public static void addFlag(String flag){
        if (flags==null){
            flags=new HashMap<>();
        }

        flags.put(flag,true);

    }


}
