/*
 * Walks a file or directory tree and puts the absolute path of each regular file into one of two
 * lists: paths ending in .apk, and all others. Directories are searched recursively, and paths are
 * appended in traversal order.
 */
package app.scan;

import java.io.File;
import java.util.ArrayList;

/**
 * 收集指定路径下的apk文件路径和其他文件路径
 */
public class ApkScanner {

    /**
     * 遍历指定目录下的文件和子目录，将所有以".apk"为扩展名的文件路径添加到appPaths数组中，并递归遍历子目录。
     * @param root 根路径 也可能是文件 视具体调用调用
     * @param appPaths 应用程序路径列表(apk)
     * @param filPaths 文件路径列表
     */
    public static void collectApkFiles(File root, ArrayList<String> appPaths, ArrayList<String> filPaths)  {
        root.toString();
        root.exists();
        root.isDirectory();
        root.isFile();

        if (root.isFile()) {
            if (root.getPath().endsWith(".apk")){
                appPaths.add(root.getAbsolutePath());
            }
            else{
                filPaths.add(root.getAbsolutePath());
            }
            return;
        }
        File[] dir = root.listFiles();//return null or return File[]

        // listFiles returns null for a path that is not a directory or cannot be read; that case,
        // like an empty directory, adds nothing.
        if (dir == null || dir.length <= 0) return;
        for (File file : dir) {
            if (file.isDirectory()) {
                collectApkFiles(file, appPaths, filPaths);
            }
            if (file.isFile()){
                // The suffix test is case-sensitive, so a name ending in .APK goes to the other
                // list.
                if (file.getPath().endsWith(".apk")){
                    appPaths.add(file.getAbsolutePath());
                }
                else {
                    filPaths.add(file.getAbsolutePath());
                }
            }
        }
    }
}
