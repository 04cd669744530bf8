/*
 * Serves JSON endpoints under /ajax/data/file/ for reading, paging, adding, updating and deleting
 * SysFile records through SysFileService. Reads report success or failure with Status.TRUE or
 * Status.FALSE, while the write failures shown use numeric codes in the result field. Add and
 * update both validate the bound SysFileForm twice, first through bean validation recorded in
 * BindingResult and then through form.check(), and only then funnel into the private save method,
 * which reads the logged-in CustServiceRep from the session. Every handler catches service
 * exceptions and answers with a failure Result instead of propagating them.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.SysFile;
import com.ibm.callcenter.model.form.SysFileForm;
import com.ibm.callcenter.service.base.SysFileService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ajax/data/file/")
public class SysFileAjaxController {

    @Resource
    private SysFileService sysFileService;

    @ApiOperation(value = "获取文件详情", notes = "根据id查询文件详情")
    @ApiImplicitParam(name = "id", value = "文件id", required = true, dataType = "Long")
    @GetMapping(value = "/sysfile/{id}")
    @ResponseBody
    public Result getById(@PathVariable("id") Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        if (id == null) {
            result.setMessage("文件ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }
        SysFile sysFile = null;
        try {
            sysFile = sysFileService.getById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }
        // A missing record is not an early return: the flag turns FALSE with a not-found message,
        // and the null is still set as the model.
        if (sysFile == null) {
            result.setMessage("该文件不存在");
            result.setResult(Status.FALSE);
        }
        result.setModel(sysFile);
        return result;
    }

    @ApiOperation(value = "分页获取文件列表", notes = "根据文件名称分页模糊查询文件列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "title", value = "文件名称", required = false, dataType = "String"),
            @ApiImplicitParam(name = "pageNum", value = "页码", required = false, dataType = "Integer"),
            @ApiImplicitParam(name = "pageSize", value = "每页记录数", required = false, dataType = "Integer")
    })
    @GetMapping(value = "/sysfile/findpage")
    @ResponseBody
    public Result findPage(@RequestParam(value = "title", required = false) String title,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // Absent paging parameters default to page 1 and 10 rows per page; title may stay null and
        // is passed on as is.
        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;

        PageBean<SysFile> page = null;
        try {
            page = sysFileService.findPage(title, pageNum, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            return result;
        }

        result.setModel(page);
        return result;
    }

    @RequestMapping("add")
    @ResponseBody
    public Result add(@Valid SysFileForm form, BindingResult result, HttpServletRequest request) {
        // A valid form is saved as a new file, answered by the service. Add uses 32002 for bad
        // input and 32199 when an exception is caught.
        Result res = new Result();
        try {
            if (result.hasErrors()) {
                res.setResult(32002);
                return res;
            }
            if (form.check()) {
                return save(null, form, request);
            } else {
                res.setResult(32002);
                return res;
            }
        } catch (Exception e) {
            e.printStackTrace();
            res.setResult(32199);
            res.setMessage("服务器繁忙,请稍后尝试");
            return res;
        }
    }

    /**
     * 修改
     *
     * @param form
     * @param result
     * @param request
     * @return
     */
    @RequestMapping("update")
    @ResponseBody
    public Result update(@Valid SysFileForm form, BindingResult result, HttpServletRequest request) {
        Result res = new Result();
        try {
            if (result.hasErrors()) {
                // Update mirrors add but uses its own code range, 32302 for bad input and 32399
                // for a caught exception, and it also sets a message on bad input, which add does
                // not.
                res.setResult(32302);
                res.setMessage("输入内容有误");
                return res;
            }
            if (form.check()) {
                // The form's own id is forwarded as is, whereas add passes null; the two calls
                // into save differ only in that argument.
                return save(form.getId(), form, request);
            } else {
                res.setResult(32302);
                res.setMessage("输入内容有误");
                return res;
            }
        } catch (Exception e) {
            e.printStackTrace();
            res.setResult(32399);
            res.setMessage("服务器繁忙,请稍后尝试");
            return res;
        }
    }

    /**
     * Builds the save call shared by add and update: title, source URL, description and extension
     * come from the form, the id of the session's admin object is passed when one is present, and
     * every other argument is null. With no logged-in admin the call still proceeds, just with a
     * null in that position, and the service's Result is returned unchanged.
     */
    private Result save(Long id, SysFileForm form, HttpServletRequest request) {
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        return sysFileService.saveSysFile2DB(id, form.getTitle(), form.getSourceUrl(), null, null, null, null, null, null,
                form.getDescript(), admin == null ? null : admin.getId(), null, null, null, form.getExt(), null, null);
    }

    /**
     * 删除文件
     *
     * @param request
     * @return
     */
    @RequestMapping("delete")
    @ResponseBody
    public Result delete(HttpServletRequest request, String ids) {
        // ids has no annotation, so it binds from the request parameter of the same name; if it is
        // absent, ids is null and the split throws, which the catch turns into 33199.
        Result res = new Result();
        res.setResult(Status.TRUE);
        res.setMessage("删除成功");
        try {
            //删除
            String[] idStrs = ids.split(",");
            // Deletions happen one id at a time; if a later entry fails to parse or delete, the
            // ones before it were already handed to deleteById and the response still reports
            // 33199.
            for (String id : idStrs) {
                sysFileService.deleteById(Long.valueOf(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
            res.setResult(33199);
            res.setMessage("删除失败");
        }
        return res;
    }
}
