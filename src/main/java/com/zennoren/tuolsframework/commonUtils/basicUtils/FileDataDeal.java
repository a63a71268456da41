/*
 * Java serialization helpers that write one object to a file and read it back; neither method
 * throws, and both only print failures.
 */
package com.zennoren.tuolsframework.commonUtils.basicUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象与文件之间的序列化读写
 */
public class FileDataDeal {

    /** 将对象序列化写入文件, 父目录不存在时创建 */
    public static void saveObjectToFile(Object object, File file) {
        File parent = file.getParentFile();
        // Creates any missing directories so the output stream can open the file; an existing file
        // is overwritten.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            // The object and everything it references must be Serializable, otherwise writeObject
            // throws and the error is only printed.
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 从文件读出对象, 失败时返回 null */
    public static Object getObjectToFile(File file) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Callers cast the result. A missing file, unreadable content or an unknown class all
            // give null, as does a file that stored null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
