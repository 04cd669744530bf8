/*
 * Accepts multipart uploads, writes them to disk and reports the outcome in a Result whose model
 * carries the stored path. The single-file endpoint hands saving to FileUploadService under the
 * session admin's id. If that succeeds, it passes the stored file and its record id to
 * CastToDocxService for conversion. The two attachment endpoints write the bytes themselves under
 * a generated name made from a timestamp plus RandomUtil output. Base directories are read from
 * ConfigUtil on each call, and errors raised while saving are returned as a FALSE Result instead
 * of being thrown.
 */
package com.ibm.callcenter.controller.common;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.CastToDocxService;
import com.ibm.callcenter.service.base.FileUploadService;
import com.ibm.callcenter.util.ConfigUtil;
import com.ibm.callcenter.util.RandomUtil;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/upload")
public class FileUploadController {
    private static Logger logger = LoggerFactory
            .getLogger(FileUploadController.class);

    @Autowired
    private FileUploadService fileUploadService;

    @Autowired
    private CastToDocxService castToDocxService;
    @Value("${file.upload.addr}")
    private String savePath;

    @RequestMapping("/file/single")
    public Result singleFileUpload(
            @RequestParam("file") MultipartFile file,
            @RequestParam("fileName") String fileName,
            HttpServletRequest request)
            throws IOException {
        Result result = null;
        // The session lookup sits outside the try, but admin is only dereferenced inside it. With
        // no admin in the session, the call ends as a NullPointerException caught below and a
        // generic failure Result.
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        String url = ConfigUtil.getStringValue("file.uncast.docx.path");
        String rootPath = ConfigUtil.getStringValue("file.root.addr");
        try {
            result = fileUploadService.upload(file, fileName,rootPath, url, admin.getId());
            // Conversion runs only after a successful save, and its Result replaces the upload
            // Result, so the caller sees the conversion outcome. The upload model must be a Map
            // holding a relative "url" and a Long "id".
            if (result.getResult() == Status.TRUE.intValue()) {
                result = castToDocxService.CastFileToDocx(rootPath + ((Map) result.getModel()).get("url").toString(),
                        (Long)((Map) result.getModel()).get("id"));
            }
        }catch (Exception e) {
            e.printStackTrace();
            // No Result exists yet if the upload call itself threw. A Result already returned by
            // the service is reused and overwritten to FALSE.
            if (result == null) {
                result = new Result();
            }
            result.setResult(Status.FALSE);
            result.setMessage("上传文件失败");
        }
        return result;
    }

    @RequestMapping("/attachUpload")
    public Result attachUpload2(@RequestParam("file") MultipartFile file)
            throws IOException {
        logger.debug("开始上传文件");
        Result result = new Result();

        BufferedOutputStream stream = null;
        String rootPath = ConfigUtil.getStringValue("file.root.addr");
        String saveUrl = ConfigUtil.getStringValue("file.attach.path");
        // Root and attach path are joined with no separator, and so is the file name below. The
        // configured values must therefore supply the slashes.
        String savePath = rootPath + saveUrl;
        Map<String, Object> resMap = new HashMap<>();
        logger.debug("文件大小:" + file.getSize());
        if (!file.isEmpty()) {
            try {
                // 创建文件夹
                File tempDirect = new File(savePath);
                // mkdirs also creates missing parents. A directory that cannot be written shows up
                // as an exception when the stream is opened below.
                if (!tempDirect.exists()) {
                    tempDirect.mkdirs();
                }
                String originalFileName = file.getOriginalFilename();
                logger.debug("文件名称:" + originalFileName);
                // 生成文件名与后缀名
                String fname = originalFileName;
                String fileName = null;
                String ext;
                // A dot at index 0 does not count, so '.env' gets no extension. 'a.b.pdf' splits
                // at the last dot, giving extension 'pdf'.
                if (fname.lastIndexOf(".") > 0) {
                    fileName = fname.substring(0, fname.lastIndexOf("."));
                    ext = fname.substring(fname.lastIndexOf(".") + 1,
                            fname.length());
                } else {
                    ext = "";
                }
                // The stored name is the current millis, then RandomUtil.random(6), a dot and the
                // extension: 'report.pdf' becomes <millis><random>.pdf. With no extension, the
                // name ends in a bare dot. The original name survives only in the returned model.
                fname = "." + ext;
                fname = System.currentTimeMillis() + RandomUtil.random(6)
                        + fname;
                stream = new BufferedOutputStream(new FileOutputStream(savePath
                        + fname));
                // 写入文件
                byte[] bytes = file.getBytes();
                stream.write(bytes, 0, bytes.length);
                // The url is relative to file.root.addr, so anything reading the file must put the
                // root in front of it.
                resMap.put("url", saveUrl + fname);
                resMap.put("fileName", originalFileName);
            } catch (Exception e) {
                e.printStackTrace();
                result.setResult(Status.FALSE);
                result.setMessage("文件上传失败。");
                return result;
            } finally {
                // Runs on every path, so an opened stream is closed whether the write succeeded or
                // not. A failure to close is only logged.
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            result.setModel(resMap);
            result.setResult(Status.TRUE);
            result.setMessage("文件上传成功。");
            return result;
        } else {
            // An empty upload returns before any directory or file is created.
            result.setResult(Status.FALSE);
            result.setMessage("上传文件为空，上传失败。");
            stream = null;
            return result;
        }
    }

    /**
     * Follows the same flow as attachUpload2, but saves under file.temp.addr plus the fixed
     * '/files/upload' with explicit '/' separators, and reads the part from the 'attachment'
     * request field.
     */
    @RequestMapping("/course/attach")
    public Result attachUpload(@RequestParam("attachment") MultipartFile attachment) throws IOException {
        logger.debug("开始上传文件");
        Result result = new Result();

        BufferedOutputStream stream = null;

        String savePath = ConfigUtil.getStringValue("file.temp.addr");
        String saveUrl = "/files/upload";
        savePath = savePath + saveUrl;
        Map<String, Object> resMap = new HashMap<>();
        if (!attachment.isEmpty()) {
            try {
                // 创建文件夹
                File tempDirect = new File(savePath);
                if (!tempDirect.exists()) {
                    tempDirect.mkdirs();
                }
                String originalFileName = attachment.getOriginalFilename();
                // 生成文件名与后缀名
                String fname = originalFileName;
                String fileName = null;
                String ext;
                if (fname.lastIndexOf(".") > 0) {
                    fileName = fname.substring(0, fname.lastIndexOf("."));
                    ext = fname.substring(fname.lastIndexOf(".") + 1, fname.length());
                } else {
                    ext = "";
                }
                fname = "." + ext;
                fname = System.currentTimeMillis() + RandomUtil.random(6) + fname;
                stream = new BufferedOutputStream(new FileOutputStream(savePath + "/" + fname));
                // 写入文件
                byte[] bytes = attachment.getBytes();
                stream.write(bytes, 0, bytes.length);

                // The returned url leaves out the temp root and keeps only the fixed suffix and
                // the generated name.
                resMap.put("url", saveUrl + "/" + fname);
                resMap.put("fileName", originalFileName);
            } catch (Exception e) {
                e.printStackTrace();
                result.setResult(Status.FALSE);
                result.setMessage("文件上传失败。");
                return result;
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            result.setModel(resMap);
            result.setResult(Status.TRUE);
            result.setMessage("文件上传成功。");
            return result;
        } else {
            result.setResult(Status.FALSE);
            result.setMessage("上传文件为空，上传失败。");
            stream = null;
            return result;
        }
    }
}
