package com.zennoren.tuolsframework.commonUtils.basicUtils;

import android.content.Context;

import java.io.File;

/**
 * 进行文件对象基本操作的工具类.<br/>
 * <font color="#f0000">注意:</font><br/>
 * <strong>使用时指定的对象存放路径会转换为相对于系统一般的文件名字存储目录下的相对路径,<br/>
 * 注意为防止存储混乱管理麻烦,成员方法中的路径参数都将被转换为以文件名字存储目录下的相对路径来进行操作</strong><br/>
 * 本类的方法都是静态方法.<br/>
 * 错误检查:<br/>
 * 文件不存在时getBaseFile方法会返回null  <br/>
 * 或者用isFileExists(Context context, String basicPath)方法来检查也可以
 */

@SuppressWarnings("unused")
public class BaseFileDeal<T> {

    /**
     * 向文件存储某个对象
     *
     * @param context      上下文
     * @param basicPath    文件路径
     * @param saveedobject 要存储的对象
     */
    public static <T> void saveBaseFile(Context context, String basicPath, T saveedobject) {
        // The path is resolved under the app's internal files directory, so "a/b.dat" becomes
        // filesDir/a/b.dat.
        File saveFile = toFileCreatingDirs(context.getFilesDir() + "/" + basicPath);
        FileDataDeal.saveObjectToFile(saveedobject, saveFile);
    }

    /**
     * 删除文件及文件和目录
     *
     * @param context   上下文的内容
     * @param basicPath 基本路径
     */
    public static void deleteBaseFile(Context context, String basicPath) {
        String path = context.getFilesDir() + "/" + basicPath;
        deleteRecursively(path);
    }

    /**
     * Children are removed before their directory, because File.delete fails on a non-empty
     * directory. A path that is neither a file nor a directory is left untouched.
     */
    private static void deleteRecursively(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] listeFiles = file.listFiles();
            // listFiles gives null on an I/O error; both null and empty lead straight to deleting
            // the directory.
            if (listeFiles == null || listeFiles.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < listeFiles.length; i++) {
                    String nextDeletePath = listeFiles[i].getAbsolutePath();
                    deleteRecursively(nextDeletePath);
                }
                file.delete();
            }
        }
    }

    /**
     * 从文件读取某个对象
     *
     * @param context    上下文
     * @param basicPath  文件路径
     * @return 文件不存在时为null, 否则为文件中的对象
     */
    public static <T> T getBaseFile(Context context, String basicPath) {
        // A missing file and a stored null both return null.
        if (isFileExists(context, basicPath)) {
            File saveFile = toFileCreatingDirs(context.getFilesDir() + "/" + basicPath);
            return  (T) FileDataDeal.getObjectToFile(saveFile);
        }
        return null;
    }

    /**
     * 判断文件是否存在
     *
     * @param context   上下文
     * @param basicPath 文件路径
     * @return 是否存在
     */
    public static boolean isFileExists(Context context, String basicPath) {
        String filePath = context.getFilesDir() + "/" + basicPath;
        File file = toFileCreatingDirs(filePath);
        return file.exists();
    }

    /**
     * 根据路径转换成文件对象,路径是目录时会调用mkdirs
     *
     * @param path 文件路径
     * @return 文件对象
     */
    private static File toFileCreatingDirs(String path) {
        File file = new File(path);
        // mkdirs runs only when the path already is a directory; for a file path nothing on disk
        // changes.
        if (file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }



}
