/*
 * Converts a text file or a PDF into a .docx in an output directory. The source is first read into
 * one string: UTF-8 bytes for a text file, or PDFBox text extraction for a PDF. writeDocx then
 * writes one paragraph per line and returns the new file's name.
 */
package com.ibm.callcenter.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * PDF、文本文件转 Word（docx）：PDFBox 提取文字，POI 写出 docx
 */
public class PdfUtil {

    /**
     * 文本文件转 Word
     * @param src 文本文件
     * @param outDir 输出目录
     * @return 生成的 docx 文件名
     */
    public static String txtToWrod(String src, String outDir) throws IOException {
        // The bytes are always decoded as UTF-8, whatever encoding the file actually uses.
        String text = new String(Files.readAllBytes(new File(src).toPath()), StandardCharsets.UTF_8);
        return writeDocx(text, new File(src).getName(), outDir);
    }

    /**
     * PDF 转 Word
     * @param src PDF 文件
     * @param outDir 输出目录
     * @return 生成的 docx 文件名
     */
    public static String pdfToWord(String src, String outDir) throws IOException {
        try (PDDocument pdf = PDDocument.load(new File(src))) {
            // try-with-resources closes the PDDocument even if extraction fails. Only extracted
            // text reaches the docx; layout, images and fonts are lost.
            return writeDocx(new PDFTextStripper().getText(pdf), new File(src).getName(), outDir);
        }
    }

    /**
     * 每行文字写为一个段落，文件名取源文件名、扩展名换为 docx
     */
    private static String writeDocx(String text, String srcName, String outDir) throws IOException {
        // The test lastIndexOf > 0 keeps dot-files whole: 'a.pdf' gives 'a.docx', '.env' gives
        // '.env.docx', and 'notes' gives 'notes.docx'. A file with the same name in outDir is
        // overwritten.
        String name = (srcName.lastIndexOf('.') > 0 ? srcName.substring(0, srcName.lastIndexOf('.')) : srcName) + ".docx";
        File dir = new File(outDir);
        dir.mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); OutputStream out = new FileOutputStream(new File(dir, name))) {
            // The pattern handles both \r\n and \n line ends. String.split drops trailing empty
            // lines, while blank lines inside the text become empty paragraphs.
            for (String line : text.split("\\r?\\n")) {
                doc.createParagraph().createRun().setText(line);
            }
            doc.write(out);
        }
        return name;
    }
}
