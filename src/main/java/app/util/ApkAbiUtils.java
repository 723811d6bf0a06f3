/*
 * Reads an APK as a zip file and classifies its native libraries by CPU word size. listLibAbis
 * collects the directory names under lib/ that contain .so files. The has32BitAbi and has64BitAbi
 * checks match those names against fixed lists. getAbiType folds the result into a code: 1 means
 * 64-bit only, 2 means 32-bit only, and 3 means both or no native code.
 */
package app.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkAbiUtils {

    /**
     * 判断当前安装包abi类型
     *
     * @param apkPath
     *            当前apk路径
     */
    public static int getAbiType(String apkPath) {
        // 1 64bit 2 32bit 3-64,32都兼容
        Set<String> libNames = listLibAbis(apkPath);
        // An APK with no .so under lib/, or one that could not be read (listLibAbis then returns
        // an empty set), counts as compatible with both.
        if (libNames.isEmpty()) {
            return 3;
        }
        // Examples: {arm64-v8a, armeabi-v7a} gives 3 and {x86_64} gives 1. Any set without a
        // 64-bit name falls through to 2, including {armeabi} and a set holding only unrecognised
        // names.
        if (has64BitAbi(libNames) && has32BitAbi(libNames)) {
            // 64,32都兼容
            return 3;
        } else if (has64BitAbi(libNames)) {
            // 仅64位兼容
            return 1;
        } else if (has32BitAbi(libNames)) {
            // 仅32位兼容
        }
        // 仅32位兼容
        return 2;
    }

    public static Set<String> listLibAbis(String apkPath) {
        try (ZipFile apkFile = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> apkEntries = apkFile.entries();
            Set<String> libNames = new HashSet<>();
            while (apkEntries.hasMoreElements()) {
                ZipEntry apkEntry = apkEntries.nextElement();
                final String apkEntryName = apkEntry.getName();
                // Keeps only file entries under lib/ ending in .so and skips any name containing
                // "../".
                if (!apkEntryName.contains("../") && apkEntryName.startsWith("lib/") && !apkEntry.isDirectory()
                        && apkEntryName.endsWith(".so")) {
                    // Takes the text between the first and last slash. "lib/arm64-v8a/libfoo.so"
                    // yields "arm64-v8a", and a deeper "lib/a/b/c.so" yields "a/b". The HashSet
                    // collapses repeats from many libraries in one ABI folder.
                    libNames.add(apkEntryName.substring(apkEntryName.indexOf("/") + 1, apkEntryName.lastIndexOf("/")));
                }
            }
            return libNames;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as a missing path or a damaged zip, is printed and turned into an
        // empty set rather than thrown.
        return Collections.emptySet();
    }

    /**
     * Exact, case-sensitive names; anything not listed here or in is64BitAbi counts as neither.
     */
    public static boolean is32BitAbi(String abi) {
        return "armeabi".equals(abi) || "armeabi-v7a".equals(abi) || "mips".equals(abi) || "x86".equals(abi);
    }

    public static boolean is64BitAbi(String abi) {
        return "arm64-v8a".equals(abi) || "x86_64".equals(abi) || "mips64".equals(abi);
    }

    /**
     * True as soon as one name matches; an empty set gives false. has64BitAbi works the same way
     * with the 64-bit list.
     */
    public static boolean has32BitAbi(Set<String> abis) {
        for (String abi : abis) {
            if (is32BitAbi(abi)) {
                return true;
            }
        }
        return false;
    }

    public static boolean has64BitAbi(Set<String> abis) {
        for (String abi : abis) {
            if (is64BitAbi(abi)) {
                return true;
            }
        }
        return false;
    }

}
