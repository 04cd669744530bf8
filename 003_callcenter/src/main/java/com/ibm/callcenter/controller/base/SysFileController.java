/*
 * Provides the same file detail and paged list lookups as the AJAX controller, but at root paths
 * /sysfile/{id} and /sysfile/findpage, with JSON bodies coming from @RestController instead of
 * per-method @ResponseBody. Both methods preset a success Result and downgrade it to Status.FALSE
 * on a service exception, and getById does the same on a null id or a missing record.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.SysFile;
import com.ibm.callcenter.service.base.SysFileService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysFileController {

    @Autowired
    private SysFileService sysFileService;

    @ApiOperation(value = "获取文件详情", notes = "根据id查询文件详情")
    @ApiImplicitParam(name = "id", value = "文件id", required = true, dataType = "Long")
    @GetMapping(value = "/sysfile/{id}")
    public Result getById(@PathVariable("id") Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        // Checked before the service call so a null id never reaches getById.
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
        // The not-found case still falls through to setModel, so the response carries a null model
        // alongside the failure flag.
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
    public Result findPage(@RequestParam(value = "title", required = false) String title,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // Defaults are page 1 and 10 rows; an explicit zero or negative value is passed on
        // unchanged.
        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;

        PageBean<SysFile> page = null;
        try {
            // On exception the method returns before setModel, so a failed query's response has no
            // page attached.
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
}
