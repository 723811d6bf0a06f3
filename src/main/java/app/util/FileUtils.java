/*
 * Static helpers for the app's file I/O: reading and writing text, serialized objects and bitmaps,
 * copying directory trees, and hashing files. Paths are either absolute, placed under the app's
 * internal files directory, or placed under the external storage root, depending on the method.
 * Most methods do not throw; they report failure through a return value: an empty string, -1,
 * false, or nothing at all for the void writers. Text is converted to and from bytes with the
 * platform default charset.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;

public class FileUtils {
    public FileUtils() {
    }
    /**
     * 获取内部存储app的files文件夹的路径
     */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 读文件
     */
    public static String readFile(String filePath) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            FileInputStream fis = new FileInputStream(filePath);
            byte[] buffer = new byte[1024];
            int len = fis.read(buffer);
            // read() returns -1 at end of file; the loop also stops on a 0-byte read.
            while (len > 0) {
                bytes.write(buffer, 0, len);
                len = fis.read(buffer);
            }
            fis.close();
            // ByteArrayOutputStream.toString() decodes with the platform default charset. Any
            // exception, including a missing file, yields "".
            return bytes.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取外部存储下的指定目录，不存在则创建
     */
    public static String getExternalDirectory(String topDir, String subDir) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {// 判断SdCard是否存在并且是可用的
            // The directory sits under the external storage root. For example, topDir "a" and
            // subDir "b" give "<root>/a/b", and any missing parents are created as well.
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + topDir + File.separator + subDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }
        // An empty string signals that external storage is not mounted; callers must check for it
        // before building paths.
        return "";
    }

    /**
     * 将string 保存到指定文件
     */
    public static void writeStringToFile(String str, String filePath) {
        try {
            String state = Environment.getExternalStorageState();
            // The write happens only while external storage is mounted, even if filePath points
            // elsewhere. Otherwise, and on any exception, nothing is written and nothing is
            // reported.
            if (state.equals(Environment.MEDIA_MOUNTED)) {// 判断SdCard是否存在并且是可用的
                File file = new File(filePath);
                // Parent directories are created first, so a new nested path can be written in one
                // call. An existing file is overwritten.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(str.getBytes());
                fos.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 将string 保存到指定文件（第一个参数为文件路径，第二个参数为内容）
     */
    public static void writeFile(String str, String filePath) {
        // The first argument is the path and the second is the content. A missing file is created
        // first, and if it cannot be created the method returns without writing.
        File file = new File(str);
        if (!file.exists()) {
            try {
                boolean create = file.createNewFile();
                if (!create) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(filePath.getBytes());
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when the write failed before the close in the try block.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static void writeFilesDirFile(Context context, String str, String filePath) {
        try {
            // str is a file name relative to the app's internal files directory and filePath is
            // the text written into it, replacing any earlier content.
            String fileName = getFilesDirPath(context) + File.separator + str;
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(fileName);
            fos.write(filePath.getBytes());
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * 将文件转化成对象
     */
    public static Object readSerializable(String filePath) {
        try {
            FileInputStream fis = new FileInputStream(filePath);
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The file must hold one object written by ObjectOutputStream.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the result is the String "", not null, so callers must check the type
            // before casting.
            return "";
        }
    }

    /**
     * 将某个文件夹内容复制到指定的文件夹里面
     */
    public static int copyDirectory(String oldPath, String newPath) {
        // Returns -1 when the source does not exist or is not a readable directory. Otherwise it
        // returns 0, even if single file copies fail. newPath must end with "/": newPath "/x/" and
        // child "a" give "/x/a/".
        File file1 = new File(oldPath);
        if (!file1.exists()) {
            Log.w("dev", "4---");
            return -1;
        }
        // listFiles() returns null when the path is not a directory or cannot be read, which is
        // also treated as -1.
        File[] file2 = file1.listFiles();
        if (file2 == null) {
            return -1;
        }
        File temp2 = new File(newPath);
        if (!temp2.exists()) {
            temp2.mkdirs();
        }

        Log.w("dev", "1---" + file1.getAbsolutePath() + ":::" + newPath);
        for (int i = 0; i < file2.length; i++) {
            // A subdirectory named "lib" is skipped at every depth, because the recursive call
            // applies the same test.
            if (file2[i].isDirectory() && file2[i].getName().equals("lib")) {
                // 跳过lib目录
            } else if (file2[i].isDirectory()) {
                // Appending "/" keeps the next level's string concatenation valid. The child's
                // result code is not checked.
                copyDirectory(file2[i].getPath() + "/", newPath + file2[i].getName() + "/");
            } else {
                copyFile(file2[i].getPath(), newPath + file2[i].getName());
            }
        }

        // Reaching here means the listing succeeded; copyFile failures inside are only logged.
        return 0;
    }

    public static String readExternalFile(String filePath) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {// 判断SdCard是否存在并且是可用的
                // filePath is relative to the external storage root, for example "dir/f.txt"
                // becomes "<root>/dir/f.txt".
                String path = Environment.getExternalStorageDirectory() + File.separator
                        + filePath;
                Log.e("TAGTAGTAG", path + ":");
                FileInputStream fis = new FileInputStream(path);
                byte[] buffer = new byte[1024];
                int len = fis.read(buffer);
                while (len > 0) {
                    bytes.write(buffer, 0, len);
                    len = fis.read(buffer);
                }
                fis.close();

                Log.e("TAGTAGTAG", bytes.toString());
                return bytes.toString();
            }
            // When storage is not mounted, this returns the still-empty buffer, that is "".
            return bytes.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 保存位图到本地
     */
    public static boolean saveBitmap(Bitmap bitmap, String imagePath) {
        boolean b = false;
        // A null bitmap returns false without touching the file.
        if (bitmap == null) {
            return b;
        }
        File file = new File(imagePath);
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 90 here. An existing file at
            // imagePath is replaced.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            // Set only after flush and close complete; any I/O exception leaves the result false.
            b = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return b;
    }

    /**
     * Copies bytes in 1024-byte chunks and overwrites newPath. It returns 0 on success and -1 on
     * any exception, such as a missing source or an unwritable destination.
     */
    public static int copyFile(String oldPath, String newPath) {
        try {
            Log.w("dev", "2---");
            int byteread = 0;
            InputStream inStream = new FileInputStream(oldPath);
            OutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
            return 0;
        } catch (Exception e) {
            Log.w("dev", "3---");
        }
        return -1;
    }

    /**
     * 计算文件摘要（algorithm 如 "MD5"），得到小写十六进制串；读取失败返回空串
     */
    public static String getFileMD5(Context context, String filePath, String algorithm) {
        // A null path returns "" at once; an unknown algorithm name makes getInstance throw, which
        // the catch also turns into "".
        if (filePath == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(filePath)) {
            // The try-with-resources closes the input stream on both success and failure.
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff maps each signed byte to 0 to 255, and %02x pads it to two
                // lowercase digits. For example, byte -1 gives "ff" and byte 10 gives "0a". An MD5
                // result is therefore 32 characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e("FileUtils", "getFileMD5: " + e.getMessage());
            return "";
        }
    }
}
