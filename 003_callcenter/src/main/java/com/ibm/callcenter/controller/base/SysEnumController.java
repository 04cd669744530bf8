/*
 * Exposes HTTP endpoints for listing, paging, fetching, adding, editing and deleting SysEnum
 * records, each a code value with its meaning under a code type and module. Every handler hands
 * the request fields to SysEnumService and wraps the outcome in a Result whose result flag is
 * Status.TRUE or Status.FALSE and whose model holds the data. Most handlers preset a success
 * Result and switch it to failure when the service throws, printing the stack trace rather than
 * letting the exception reach the client. Apart from a logger, the only field is the injected
 * service, so handlers share no request data.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.SysEnum;
import com.ibm.callcenter.service.base.SysEnumService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@EnableDiscoveryClient
public class SysEnumController {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private SysEnumService sysEnumService;

    //    分页查询
    @GetMapping("/sysEnum/findPage")
    public Result findPage(SysEnum sysEnum,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize) {

        // Missing paging parameters fall back to page 1 with 10 rows, so a bare request to
        // /sysEnum/findPage asks the service for the first ten matches.
        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;

        Result result = null;
        try {
            // This findList overload takes paging arguments and already returns a Result, so on
            // success the service, not this method, sets the message and flag; a local Result is
            // only built when the call throws.
            result = sysEnumService.findList(
                    sysEnum.getModuleId(),
                    sysEnum.getModuleTitle(),
                    sysEnum.getCodeType(),
                    sysEnum.getCodeTypeTitle(),
                    sysEnum.getLayerLevel(),
                    sysEnum.getCodeValue(),
                    sysEnum.getCodeMeaning(),
                    sysEnum.getRemark(),
                    pageNum,
                    pageSize);
        } catch (Exception e) {

            result = new Result();

            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");

            e.printStackTrace();
        }

        return result;
    }

    @GetMapping("/sysEnum/getList")
    public Result getList(SysEnum sysEnum) {

        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        try {
            // The overload without paging returns a plain list, which becomes the model; the
            // SysEnum fields bound from query parameters are passed as the search criteria.
            List<SysEnum> resultList = sysEnumService.findList(
                    sysEnum.getModuleId(),
                    sysEnum.getModuleTitle(),
                    sysEnum.getCodeType(),
                    sysEnum.getCodeTypeTitle(),
                    sysEnum.getLayerLevel(),
                    sysEnum.getCodeValue(),
                    sysEnum.getCodeMeaning(),
                    sysEnum.getRemark());

            result.setModel(resultList);

        } catch (Exception e) {

            result.setResult(Status.FALSE);
            result.setMessage("查询失败!");

            e.printStackTrace();
        }

        return result;
    }

    @GetMapping("/sysEnum/cacheMap")
    public Result cacheMap(@RequestParam(value = "moduleId", required = false) Long moduleId,
                           @RequestParam(value = "codeType", required = false) Long codeType) {

        Result result = new Result();

        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        try {
            // Only moduleId and codeType are forwarded and the six other criteria are passed as
            // null; either request parameter may be absent, in which case null is passed for it
            // too.
            List<SysEnum> list = sysEnumService.findList(
                    moduleId,
                    null,
                    codeType,
                    null,
                    null,
                    null,
                    null,
                    null);

            result.setModel(list);

        } catch (Exception e) {

            result.setResult(Status.FALSE);
            result.setMessage("查询失败!");

            e.printStackTrace();
        }

        return result;
    }

    //    查询单个枚举值对象
    @GetMapping("sysEnum/getSysEnum")
    public Result getSysEnum(@RequestParam(value = "codeType", required = false) Long codeType,
                             @RequestParam(value = "codeValue", required = false) Long codeValue) {

        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        try {
            // Both parameters are optional and are passed through unchecked, so null values reach
            // the service as they are; whatever object it returns becomes the model while the flag
            // stays TRUE.
            SysEnum sysEnum = sysEnumService.getSysEnum(codeType, codeValue);
            result.setModel(sysEnum);
        } catch (Exception e) {
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            e.printStackTrace();
        }

        return result;
    }

    //    新增枚举值对象
    @PostMapping("/sysEnum/add")
    public Result add(@RequestBody SysEnum sysEnum) {
        // The request body is set as the model up front, so if addSysEnum throws, the client gets
        // back its own submitted object with the failure flag.
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setModel(sysEnum);
        result.setMessage("添加成功");

        try {
            // On success the service's Result replaces the preset one entirely, including its
            // message and model.
            result = sysEnumService
                    .addSysEnum(
                            sysEnum.getModuleId(),
                            sysEnum.getModuleTitle(),
                            sysEnum.getCodeType(),
                            sysEnum.getCodeTypeTitle(),
                            sysEnum.getLayerLevel(),
                            sysEnum.getCodeValue(),
                            sysEnum.getCodeMeaning(),
                            sysEnum.getRemark());
        } catch (Exception e) {
            result.setResult(Status.FALSE);
            result.setMessage("查询失败!");
            e.printStackTrace();
        }
        return result;
    }

    //    修改枚举值对象
    @PutMapping("/sysEnum/edit")
    public Result edit(@RequestBody SysEnum sysEnum) {
        // Same pattern as add: the submitted body is the model only when the service throws;
        // otherwise updateSysEnum's Result is returned, and the body's id is passed ahead of the
        // same fields add sends.
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setModel(sysEnum);
        result.setMessage("更新成功");

        try {
            result = sysEnumService
                    .updateSysEnum(
                            sysEnum.getId(),
                            sysEnum.getModuleId(),
                            sysEnum.getModuleTitle(),
                            sysEnum.getCodeType(),
                            sysEnum.getCodeTypeTitle(),
                            sysEnum.getLayerLevel(),
                            sysEnum.getCodeValue(),
                            sysEnum.getCodeMeaning(),
                            sysEnum.getRemark());
        } catch (Exception e) {
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            e.printStackTrace();
        }

        return result;
    }

    //    删除枚举值对象
    @DeleteMapping("/sysEnum/delete")
    public Result delete(@RequestParam(value = "ids", required = true) String ids) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("删除成功");

        //        处理字符串
        String[] idStrs = ids.split(",");

        // Ids are deleted one at a time in list order with no surrounding try, so an entry that is
        // not a valid long, such as the empty piece in 3,,5, makes Long.valueOf throw
        // NumberFormatException out of the method after the earlier ids were already passed to
        // deleteById.
        for (String id : idStrs) {
            sysEnumService.deleteById(Long.valueOf(id));
        }
        return result;
    }

    @GetMapping("sysenum/test")
    public Result test(@RequestParam(value = "name", required = false) String name) {
        Result result = new Result();

        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        try {

            // Returns a fixed three-entry map regardless of the name parameter; nothing here
            // consults the service.
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("Hello", "Hello");
            paramsMap.put("World", "World");
            paramsMap.put("name", "name");
            result.setModel(paramsMap);

        } catch (Exception e) {
            result.setResult(Status.FALSE);
            result.setMessage("查询失败!");
            e.printStackTrace();
        }
        return result;
    }


}
