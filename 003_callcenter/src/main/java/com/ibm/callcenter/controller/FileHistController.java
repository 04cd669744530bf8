/*
 * Lists uploaded-document records with paging and a search term, and deletes a record by id. It
 * also starts an analysis batch for a set of record ids through BatchService, with the session's
 * admin as operator. The listing and the batch call wrap service failures in a FALSE Result, while
 * the record delete has no catch. deleteFile removes one file from disk and reports the outcome as
 * a Result. It has no request mapping, so it is reachable only as a plain Java call.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.FileHist;
import com.ibm.callcenter.service.BatchService;
import com.ibm.callcenter.service.FileHistService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.io.File;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("login/filehist")
public class FileHistController {

    @Autowired
    private FileHistService fileHistService;
    /**
     * Bound from the file.root.addr configuration key when the bean is created.
     */
    @Value("${file.root.addr}")
    private String rootPath;
    @Value("${file.cast.docx.path}")
    private String path;
    @Value("${file.cast.root}")
    private String castRootPath;
    @Autowired
    private BatchService batchService;

    /**
     * 分页查询上传文档记录
     * @param status  处理状态（默认查询所有）
     * @param pageSize 分页单页数据量
     * @param pageNum  分页页数
     * @return
     */
    @GetMapping("/findpage")
    public Result findPage(
            @RequestParam(value = "status", required = false) Integer status,
            @RequestParam(value = "pageSize", required = false) Integer pageSize,
            @RequestParam(value = "pageNum", required = false) Integer pageNum,
            @RequestParam(value = "search", required = false) String search) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        // Defaults of page 1 and 10 rows apply as in the other listings; search and status may be
        // null and go to the service as they are.
        pageNum = (pageNum == null) ? 1 : pageNum;
        pageSize = (pageSize == null) ? 10 : pageSize;
        PageBean<FileHist> page = null;
        try {
            page = fileHistService.findPage(status, pageNum, pageSize, search);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            return result;
        }
        result.setModel(page);
        return result;
    }
    @PostMapping("delete")
    public Result delete(@RequestParam("name") String name,@RequestParam("id") Long id) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        // This call is outside any try, so an exception from the service leaves the method instead
        // of producing a FALSE Result. In every other case success is reported.
        fileHistService.deleteById(id);
        return result;
    }

    @GetMapping("call/python")
    public Result callPython(@RequestParam("ids") List<Long> ids, HttpServletRequest request) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        try {
            // admin.getId() runs inside the try, so a null admin ends in the catch and a FALSE
            // Result. On success the batch service's Result is returned instead.
            result = batchService.createAnalyzeDocumentBatch(ids, admin.getId());
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    public Result deleteFile(String path) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        // A path that names a directory or nothing takes the else branch. For example, an existing
        // folder yields FALSE and the same message as a missing file.
        File file = new File(path);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            // File.delete returns false rather than throwing when the file cannot be removed, and
            // that case is mapped to FALSE and error.
            if (file.delete()) {
                System.out.println("删除单个文件" + file.getName() + "成功！");
                result.setResult(Status.TRUE);
                result.setMessage("success");
            } else {
                System.out.println("删除单个文件" + file.getName() + "失败！");
                result.setResult(Status.FALSE);
                result.setMessage("error");
            }
        } else {
            System.out.println("删除单个文件失败：" + file.getName() + "不存在！");
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }
}
