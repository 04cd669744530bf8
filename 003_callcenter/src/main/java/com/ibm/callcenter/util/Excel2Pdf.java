package com.ibm.callcenter.util;

/**
 * Excel 转 PDF：调用 LibreOffice 进程
 */
public class Excel2Pdf {

    /**
     * @param src 源 Excel 文件
     * @param dst 目标 PDF 文件
     * @return 是否成功
     */
    public static boolean excel2pdf(String src, String dst) {
        // LibreOffice 按文档类型选择转换方式，与 Word 相同的命令
        return Word2Pdf.word2pdf(src, dst);
    }
}
