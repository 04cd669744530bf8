/*
 * Stores uploaded files through FileUploadService and serves paged keyword searches through
 * SolrService, returning each outcome as a Result. Storage locations come from three configured
 * properties, a root directory, a subdirectory for uploads and a subdirectory for PDF copies, and
 * full paths are built by concatenating the root with a relative path. The private helper turns a
 * stored upload into a PDF inside the PDF directory according to its extension and returns that
 * PDF's path relative to the root. Checked exceptions from the services are printed and mapped to
 * a failure Result with the message "error".
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.service.SolrService;
import com.ibm.callcenter.service.base.FileUploadService;
import com.ibm.callcenter.util.Excel2Pdf;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.Word2Pdf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.solr.client.solrj.SolrServerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * SOLR Controller
 *
 */
@RestController
@RequestMapping("solr")
public class SolrController {

    /**
     * 注入文件上传服务
     */
    @Autowired
    private FileUploadService fileUploadService;

    /**
     * 注入SolrService
     */
    @Autowired
    private SolrService solrService;

    /**
     * 文件存储基本地址
     *
     */
    @Value("${file.root.addr}")
    private String rootPath;
    /**
     * 文件存储地址
     *
     */
    @Value("${solr.file.addr}")
    private String path;

    /**
     * 文件类型转换存储地址
     */
    @Value("${solr.file.cast.pdf.addr}")
    private String targetPath;

    /**
     * 上传文件
     *
     * @param file     文件
     * @param fileName 文件名
     * @return Result
     */
    @RequestMapping("upload/file")
    public Result uploadFile(@RequestParam("file") MultipartFile file, @RequestParam("fileName") String fileName, HttpServletRequest request) {
        Result<Map<String, Object>> result = new Result<>();
        // A null or empty name is rejected before the upload service is called.
        if (StringUtils.isEmpty(fileName)) {
            result.setResult(Status.FALSE);
            result.setMessage("文件名称不能为空!");
            return result;
        }

        // Takes the text after the last dot as the extension; "report.v2.docx" gives "docx", and a
        // name without a dot gives the whole name because lastIndexOf returns -1 and the substring
        // then starts at 0.
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        try {
            // The file goes under rootPath plus path, and the service's Result, including its
            // model map, is returned unchanged.
            result = fileUploadService.uploadNoHistory(file, fileName, rootPath, path, 1L);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
            return result;
        }
    }

    /**
     * 分页查询
     *
     * @param search   关键词
     * @param pageSize 每页显示条数
     * @param pageNum  页号
     * @return Result
     */
    @RequestMapping("/findpage")
    public Result findPage(@RequestParam(value = "search", required = false) String search,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum) {
        Result result = new Result();

        try {
            // pageSize and pageNum are forwarded as received, possibly null, so any defaulting
            // happens inside SolrService.
            result = solrService.query(search, pageSize, pageNum);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
            return result;
        } catch (SolrServerException e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
            return result;
        }
    }


    /**
     * Requires the model of the given Result to hold a fileName containing a dot and a url
     * relative to rootPath.
     */
    private String castAndCopyFile(Result<Map<String, Object>> result, String ext) {
        StringBuffer s = new StringBuffer(result.getModel().get("fileName").toString());
        // Replaces everything from the last dot with ".pdf", e.g. "guide.docx" becomes
        // "guide.pdf"; a fileName without a dot makes replace throw because the start index would
        // be -1.
        String targetName = s.replace(s.lastIndexOf("."), s.length(), ".pdf").toString();
        boolean flag = false;
        // Word and Excel extensions go through their converters, writing to rootPath + targetPath
        // + targetName; pdf is copied unchanged, and any other extension leaves flag false.
        switch (ext) {
            case "docx":
                flag = Word2Pdf.word2pdf(rootPath + result.getModel().get("url"), rootPath + targetPath + targetName);
                break;
            case "doc":
                flag = Word2Pdf.word2pdf(rootPath + result.getModel().get("url"), rootPath + targetPath + targetName);
                break;
            case "xlsx":
                flag = Excel2Pdf.excel2pdf(rootPath + result.getModel().get("url"), rootPath + targetPath + targetName);
                break;
            case "xls": {
                flag = Excel2Pdf.excel2pdf(rootPath + result.getModel().get("url"), rootPath + targetPath + targetName);
                break;
            }
            case "pdf": {
                File targetFile = new File(rootPath + targetPath + targetName);
                File copyFile = new File(rootPath + result.getModel().get("url").toString());
                try {
                    // Files.copy without options fails when the target already exists, and that
                    // IOException leaves flag false so the method returns null.
                    Files.copy(copyFile.toPath(), targetFile.toPath());
                    flag = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
        // Returns the path relative to rootPath, such as targetPath + "guide.pdf", or null when
        // conversion or copying did not succeed.
        if (flag) {
            return targetPath + targetName;
        }
        return null;
    }
}
