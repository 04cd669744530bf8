/*
 * Saves an uploaded multipart file under a root directory plus a folder and returns the path
 * relative to that root. upload builds a timestamp-plus-random file name, writes the file through
 * write, and only on success saves a record through fileHistService and returns the relative url
 * and record id in the model. uploadNoHistory writes under the caller's name and saves nothing.
 * Both share write, which refuses a null or empty upload and creates any missing parent
 * directories.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.model.FileHist;
import com.ibm.callcenter.service.FileHistService;
import com.ibm.callcenter.service.base.FileUploadService;
import com.ibm.callcenter.util.RandomUtil;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传：文件写在 根目录 + 文件夹 下，返回相对根目录的 url
 */
@Service("FileUploadService")
public class FileUploadServiceImpl implements FileUploadService {

    @Autowired
    private FileHistService fileHistService;

    /**
     * 以 时间戳+随机数 命名保存（同名上传不相互覆盖），并写入上传记录 file_hist
     * @param name 文档名称
     * @param rootPath 根目录
     * @param folder 文件夹
     * @return model: url 相对路径，id 上传记录id
     */
    @Override
    public Result upload(MultipartFile f, String name, String rootPath, String folder, Long ownerId) throws Exception {
        String original = f.getOriginalFilename() == null ? "" : f.getOriginalFilename();
        // The extension comes from the original filename and falls back to name. For example,
        // original 'report.PDF' gives 'PDF', while original 'blob' with name 'a.docx' gives
        // 'docx'.
        String ext = getExt(original).isEmpty() ? getExt(name) : getExt(original);
        // For example, folder 'doc' with ext 'pdf' gives 'doc/' followed by the current
        // milliseconds, then RandomUtil.random(6), then '.pdf'. rootPath is not part of url; it is
        // prepended only when writing.
        String url = folder + "/" + System.currentTimeMillis() + RandomUtil.random(6) + (ext.isEmpty() ? "" : "." + ext);
        Result result = write(f, rootPath, url);
        // On failure, the write result and its message are returned unchanged, and no history
        // record is saved.
        if (result.getResult() != Status.TRUE.intValue()) {
            return result;
        }
        // The model returned by save is cast to FileHist so that its id can be returned, which
        // lets callers link to this upload later.
        FileHist hist = (FileHist) fileHistService.save(name, null, url, ext, ownerId).getModel();
        Map<String, Object> model = new HashMap<>();
        model.put("url", url);
        model.put("id", hist.getId());
        result.setModel(model);
        return result;
    }

    /**
     * 以给定的文件名保存，不写上传记录
     * @return model: fileName 文件名，url 相对路径
     */
    @Override
    public Result<Map<String, Object>> uploadNoHistory(MultipartFile f, String name, String rootPath, String folder, Long ownerId) throws Exception {
        // name is used verbatim, so a second upload to the same folder with the same name replaces
        // the first file.
        String url = folder + "/" + name;
        Result<Map<String, Object>> result = write(f, rootPath, url);
        if (result.getResult() == Status.TRUE.intValue()) {
            Map<String, Object> model = new HashMap<>();
            model.put("fileName", name);
            model.put("url", url);
            result.setModel(model);
        }
        return result;
    }

    /**
     * 写入 rootPath + url；空文件不写
     */
    private <T> Result<T> write(MultipartFile f, String rootPath, String url) throws Exception {
        Result<T> result = new Result<>();
        result.setResult(Status.FALSE);
        if (f == null || f.isEmpty()) {
            result.setMessage("上传文件为空，上传失败。");
        } else {
            // rootPath and url are concatenated directly, so one of them must supply the
            // separator: '/data' plus 'doc/x' gives '/datadoc/x'. A relative result is resolved
            // against the working directory.
            File file = new File(rootPath + url).getAbsoluteFile();
            // The boolean result of mkdirs is ignored. If the folder can't be created, transferTo
            // fails with an exception that propagates to the caller.
            file.getParentFile().mkdirs();
            f.transferTo(file);
            result.setResult(Status.TRUE);
            result.setMessage("文件上传成功。");
        }
        return result;
    }

    private String getExt(String fileName) {
        // Returns the text after the last dot, or '' for null or when there is no dot. For
        // example, 'a.tar.gz' gives 'gz', and 'name.' gives ''.
        return fileName == null || fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.') + 1);
    }
}
