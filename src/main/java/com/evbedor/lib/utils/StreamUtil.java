/*
 * Closes streams while swallowing their errors, and copies a file byte for byte, reporting success
 * as a boolean instead of throwing.
 */
package com.evbedor.lib.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StreamUtil {
    public static void close(Closeable... closeables){
        // A null or empty array does nothing; null entries are skipped and one failing close does
        // not stop the rest.
        if(closeables==null || closeables.length==0)return;
        for (Closeable closeable : closeables) {
            try {
                if(closeable!=null){
                    closeable.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    public static boolean copyFile(final File srcFile, final File saveFile){
        File saveDir = saveFile.getParentFile();

        // saveFile needs a parent directory; missing folders are created and a failure returns
        // false before any stream opens.
        if(!saveDir.exists()){
            if(!saveDir.mkdirs()){
                return false;
            }
        }

        BufferedInputStream in= null;
        BufferedOutputStream out=null;

        try {
            in=new BufferedInputStream(new FileInputStream(srcFile));
            out=new BufferedOutputStream(new FileOutputStream(saveFile));
            byte[] temp=new byte[1024 * 4];
            int len=-1;
            // Writes only len bytes of each 4 KB read, so a final partial chunk of, say, 1000
            // bytes is not padded with old data.
            while((len=in.read(temp))!=-1){
                out.write(temp, 0, len);
            }
            out.flush();//清空缓冲区中的字节
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }finally {
            close(in, out);
        }

        return true;
    }
}
