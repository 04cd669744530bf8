/*
 * Writes text as a QR code JPEG in the base path's /fileTemp/qrimage/ folder and returns that
 * file's path relative to the base. The file name is MD5.encode2hex of the text, plus the size in
 * the sized variant, with .jpg appended. If a file with that name already exists, it is returned
 * without encoding again, so the folder acts as a cache keyed by content.
 */
package com.ibm.callcenter.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    private static final String QRCODE_IMAGE_PATH = "/fileTemp/qrimage/";

    private static void createFolder(String path){
        // Base path "/data" gives /data/fileTemp/qrimage/, and an empty base, as in main, gives
        // /fileTemp/qrimage/ at the filesystem root. mkdirs creates any missing parent folders.
        String filePath = path+QRCODE_IMAGE_PATH;
        File file =new File(filePath);
        if(!file.exists()  && !file.isDirectory()){
            file.mkdirs();
        }
    }

    public static String createQRImage(String text,String path) throws WriterException, IOException {
        String qrmd5 = MD5.encode2hex(text);
        //检查文件路径是否存在
        createFolder(path);
        qrmd5 += ".jpg";
        String filePath = path+QRCODE_IMAGE_PATH;
        boolean flag = findQRImage(qrmd5,filePath);
        if(flag){
            // The returned path never includes the base, so callers join it to their own base.
            return QRCODE_IMAGE_PATH+qrmd5;
        }
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Map hints = new HashMap();
        // 内容所使用字符集编码
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // This variant always encodes at 300 by 300.
        BitMatrix bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE, 300, 300,hints);

        File outFile = new File(filePath+ qrmd5);
        try (FileOutputStream outStream = new FileOutputStream(outFile)) {
            MatrixToImageWriter.writeToStream(bitMatrix,"jpg", outStream);
        }

        return QRCODE_IMAGE_PATH+qrmd5;
    }

    public static String createQRImage(String text,int width, int height,String path) throws WriterException, IOException {
        // The size is part of the hashed input: text "abc" at 200 by 200 hashes "abc200x200"
        // rather than "abc", so each size of the same text gets its own file.
        String qrmd5 = MD5.encode2hex(text+width+"x"+height);
        //检查文件路径是否存在
        createFolder(path);
        qrmd5 += ".jpg";
        String filePath = path+QRCODE_IMAGE_PATH;
        boolean flag = findQRImage(qrmd5,filePath);
        if(flag){
            return QRCODE_IMAGE_PATH+qrmd5;
        }
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Map hints = new HashMap();
        // 内容所使用字符集编码
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE, width, height,hints);

        File outFile = new File(filePath+ qrmd5);
        try (FileOutputStream outStream = new FileOutputStream(outFile)) {
            MatrixToImageWriter.writeToStream(bitMatrix,"jpg", outStream);
        }

        return QRCODE_IMAGE_PATH+qrmd5;
    }

    private static boolean findQRImage(String fileName,String path){
        File file=new File(path+fileName);
        return file.exists();
    }

    public static void main(String[] args) {
        try {
            String result=createQRImage("test","");
            System.out.println(result);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
