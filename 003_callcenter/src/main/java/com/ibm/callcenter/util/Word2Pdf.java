/*
 * Converts an office document to PDF by running LibreOffice headless as a separate process. Each
 * call gets its own new output directory under the system temp directory, waits up to 180 seconds
 * for soffice, then moves the result to the caller's target path. Every outcome is reported as a
 * boolean and logged rather than thrown. The scratch directory is emptied and removed on every
 * path.
 */
package com.ibm.callcenter.util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Word 转 PDF：调用 LibreOffice（soffice --headless --convert-to pdf）进程
 */
public class Word2Pdf {

    private static Logger logger = LoggerFactory.getLogger(Word2Pdf.class);

    /**
     * 转换文档为 PDF（LibreOffice 按文档类型选择转换方式，Excel 也走这里）
     * @param src 源文件
     * @param dst 目标 PDF 文件
     * @return 是否成功
     */
    public static boolean word2pdf(String src, String dst) {
        File source = new File(src);
        File target = new File(dst);
        if (!source.isFile()) {
            logger.error("源文件不存在:" + src);
            return false;
        }
        // System.nanoTime makes the scratch directory name differ per call, so concurrent
        // conversions do not overwrite each other's output or log.
        File outDir = new File(System.getProperty("java.io.tmpdir"), "pdf" + System.nanoTime());
        // A fixed profile location under temp is passed as UserInstallation, so all calls share
        // one LibreOffice user profile instead of using the desktop default.
        File profile = new File(System.getProperty("java.io.tmpdir"), "callcenter-soffice-profile");
        try {
            outDir.mkdirs();
            Process p = new ProcessBuilder("soffice", "-env:UserInstallation=" + profile.toURI(), "--headless",
                    "--convert-to", "pdf", "--outdir", outDir.getAbsolutePath(), source.getAbsolutePath())
                    .redirectErrorStream(true).redirectOutput(new File(outDir, "soffice.log")).start();
            // On timeout the process is killed and false is returned; nothing is moved.
            if (!p.waitFor(180, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                logger.error("文档转换超时:" + src);
                return false;
            }
            String name = source.getName();
            // soffice names its output after the source with the last extension swapped:
            // "a.b.docx" gives "a.b.pdf". A name whose only dot is at index 0, such as ".notes",
            // keeps its full name: ".notes.pdf".
            File pdf = new File(outDir, (name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name) + ".pdf");
            if (!pdf.isFile()) {
                logger.error("文档转换失败:" + src);
                return false;
            }
            target.getAbsoluteFile().getParentFile().mkdirs();
            Files.move(pdf.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            logger.error("文档转换失败:" + src, e);
            return false;
        } finally {
            // Deletes only the entries directly inside the scratch directory (the PDF if it was
            // not moved, and soffice.log), then the directory itself. The null check covers a
            // directory that was never created.
            for (File f : outDir.listFiles() == null ? new File[0] : outDir.listFiles()) {
                f.delete();
            }
            outDir.delete();
        }
    }
}
