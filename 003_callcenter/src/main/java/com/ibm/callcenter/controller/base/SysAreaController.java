/*
 * Provides paging, lookup, create, update and delete for area records, plus two list queries by
 * parent id and by level, all delegating to SysAreaService. findPage and getById return the page
 * or entity directly and let exceptions propagate. The other handlers wrap results in Result and
 * convert exceptions into a failure status with the exception message appended. Create and update
 * read the area as a JSON request body and pass its fields one by one, so body fields not named in
 * those calls never reach the service.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.SysArea;
import com.ibm.callcenter.service.base.SysAreaService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@EnableDiscoveryClient
public class SysAreaController {
	
    @Autowired
    private SysAreaService sysAreaService;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    //    查询
    @GetMapping("/sysarea/findpage")
    public PageBean<SysArea> findPage(
            @RequestParam(value = "title", required = false) String title,
            @RequestParam(value = "areaId", required = false) Long areaId,
            @RequestParam(value = "level", required = false) Integer level,
            @RequestParam(value = "pageNum", required = false) Integer pageNum,
            @RequestParam(value = "pageSize", required = false) Integer pageSize) {
    logger.debug("into... " + getClass().getMethods());
        //默认指定分页的当前值
    pageNum = pageNum == null ? 1 : pageNum;
        //默认指定每页的行数
    pageSize = pageSize == null ? 10 : pageSize;

        // Absent paging parameters default to page 1 with 10 rows, and title, areaId and level
        // pass through as null when omitted; for example a bare request calls findPage(null, null,
        // null, 1, 10).
        return sysAreaService.findPage(title, areaId, level, pageNum, pageSize);
    }
    //    查
    @GetMapping("/sysarea/{id}")
    public SysArea getById(@PathVariable Long id) {
    logger.debug("into... " + getClass().getMethods());
        return sysAreaService.getById(id);
    }

    //    增 内容来自请求体里的json对象
    @PostMapping("/sysarea")
    public Result add(@RequestBody SysArea sysArea) {
    Result res = new Result<>();
    res.setResult(Status.TRUE);
    res.setMessage("添加成功");
    try {
        // The service's Result replaces the prepared success object; on an exception that same
        // object is reused and reports 10001 with the exception message after a line break.
        res = sysAreaService.add(sysArea.getAreaId(), sysArea.getTitle(),sysArea.getCode(), sysArea.getPid(), sysArea.getLevel(), sysArea.getCountryCode(), sysArea.getBelongTo());
    } catch (Exception e) {
        e.printStackTrace();
        res.setResult(10001);
        res.setMessage("系统异常："+"\n" + e.getMessage());
    }
    return res;
}
    //    改
    @PutMapping("/sysarea/{id}")
    public Result update(@PathVariable Long id, @RequestBody SysArea sysArea) {
    Result res = new Result<>();
    res.setResult(Status.TRUE);
    res.setMessage("更新成功");
    try {
        // The path id selects the record separately from the areaId field in the body; failures
        // here report Status.FALSE rather than the 10001 code used by add and delete.
        res = sysAreaService.updateById(id,sysArea.getAreaId(),sysArea.getTitle(),sysArea.getCode(), sysArea.getPid(), sysArea.getLevel(), sysArea.getCountryCode(), sysArea.getBelongTo());
    } catch (Exception e) {
        e.printStackTrace();
        res.setResult(Status.FALSE);
        res.setMessage("系统异常："+"\n" + e.getMessage());
    }
    return res;
}
    //    删
    @DeleteMapping("/sysarea/{id}")
    public Result delete(@PathVariable("id") Long id) {
    Result res = new Result<>();
    res.setResult(Status.TRUE);
    res.setMessage("更新成功");
    try {
        // Whatever the service returns is sent back; on an exception the code becomes 10001 and
        // the message is replaced by the error text.
        res = sysAreaService.delete(id);
    } catch (Exception e) {
        e.printStackTrace();
        res.setResult(10001);
        res.setMessage("系统异常："+"\n" + e.getMessage());
    }
    return res;
}
    //    获取下拉菜单
    @GetMapping("/sysarea/get/{pid}")
    public Result getIdsByPid(@PathVariable("pid") Long pid) {
    Result result = new Result<>();
    result.setResult(Status.TRUE);
    result.setMessage("查询成功");

    try {
        List<SysArea> sysAreaList = sysAreaService.getIdsByPid(pid);
        // The list is put in the model unchanged, so a null or empty list still yields
        // Status.TRUE.
        result.setModel(sysAreaList);
    } catch (Exception e) {
        e.printStackTrace();
        result.setResult(10001);
        result.setMessage("系统异常："+"\n" + e.getMessage());
    }
    return result;
}
    //    按层级获取区域列表
    @RequestMapping("/sysarea/getLeveArea/{level}")
    public Result getSysAreaByLevel(@PathVariable("level") Integer level) throws Exception {
    Result result = null;
    try {
        // Only level is passed to findList, with null for the other two arguments; @RequestMapping
        // without a method restriction lets any HTTP method reach this handler.
        result = sysAreaService.findList(null, level, null);
    } catch (Exception e) {
        e.printStackTrace();
        logger.error(e.getMessage());
        logger.error(e.toString());
        result = new Result<>();
        result.setResult(10001);//系统异常码
        result.setMessage("系统异常");
    }
    return result;
}
}
