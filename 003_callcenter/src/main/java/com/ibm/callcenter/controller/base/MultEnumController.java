/*
 * Serves read-only lookups of multi-level dictionary entries by module id and code type. It
 * returns a list optionally filtered by level, the children of a parent code value, or a single
 * entry by code value. Each handler logs its parameters at debug level, hands them unchanged to
 * MultEnumService and returns its Result. Any exception from the service is caught and replaced by
 * a new Result carrying code 10001 and "系统异常", so service failures do not leave the handler.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.service.base.MultEnumService;
import com.ibm.callcenter.util.Result;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@EnableDiscoveryClient
public class MultEnumController {
	
	@Autowired
	MultEnumService multEnumService;
	
	//日志对象
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    
    /**
     * 查询数据字典列表
     * <p>Title: findList</p>
     * @param moduleId 模块id
     * @param codeType 类型id
     * @param level  层级
     * @return
     */
    @RequestMapping(value = "/multEnum/findList")
    public Result findList(@RequestParam(value="moduleId",required=true) String moduleId,
                       @RequestParam(value="codeType",required=true) String codeType,
                       @RequestParam(value="level",required=false) String level) throws Exception{
        logger.debug("查询数据字典列表");
        // level is optional and is logged and passed as null when absent; for example
        // moduleId=1&codeType=A leads to findMultList("1", "A", null).
        logger.debug("参数==" + "moduleId:" + moduleId + " codeType:" + codeType + " level:" + level);

        Result result=null;
        try {
            //根据模块id，类型id，层级查询数据字典
            result = multEnumService.findMultList(moduleId, codeType, level);
        } catch (Exception e) {
            // The exception is logged only at debug level, so with a stricter log level the
            // failure leaves no trace beyond the 10001 result.
            logger.debug(e.getMessage());
            logger.debug(e.toString());
            result=new Result<>();
            result.setResult(10001);//系统异常码
            result.setMessage("系统异常");
        }
        logger.debug("查询数据字典列表结束");
        return result;
    }
    
    /**
     * 查询子级数据字典列表
     * <p>Title: findSubList</p>
     * @param moduleId 模块id
     * @param codeType 类型id
     * @param pCodeValue 父级id
     * @return
     */
    @RequestMapping(value = "/multEnum/findSubList")
    public Result findSubList(@RequestParam(value="moduleId",required=true) String moduleId,
                          @RequestParam(value="codeType",required=true) String codeType,
                          @RequestParam(value="pCodeValue",required=true) String pCodeValue) throws Exception{
        logger.debug("查询子级数据字典列表");
        // All three parameters are required by the mapping, so a request missing pCodeValue is
        // rejected before this line runs.
        logger.debug("参数==" + "moduleId:" + moduleId + " codeType:" + codeType+" pCodeValue:"+pCodeValue);

        Result result=null;
        try {
            //查询子级数据字典
            result = multEnumService.findSubMultList(moduleId, codeType, pCodeValue);
        } catch (Exception e) {
            logger.debug(e.getMessage());
            logger.debug(e.toString());
            result=new Result<>();
            result.setResult(10001);//系统异常码
            result.setMessage("系统异常");
        }
        logger.debug("查询子级数据字典列表结束");
        return result;
    }
    
    /**
     * 根据code查询枚举数据
     * @param moduleId
     * @param codeType
     * @param codeValue
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/multEnum/findMultMenu")
    public Result findMultMenu(@RequestParam(value="moduleId",required=true) String moduleId,
            @RequestParam(value="codeType",required=true) String codeType,
            @RequestParam(value="codeValue",required=true) String codeValue) throws Exception{
// This handler reuses the sub-list debug wording, so log lines with that text may come from either
// findSubList or findMultMenu.
logger.debug("查询子级数据字典列表");

Result result=null;
try {
	//查询数据字典
	result = multEnumService.findMultEnumByCode(moduleId, codeType, codeValue);
} catch (Exception e) {
logger.debug(e.getMessage());
logger.debug(e.toString());
result=new Result<>();
result.setResult(10001);//系统异常码
result.setMessage("系统异常");
}
logger.debug("查询子级数据字典列表结束");
return result;
    }

}
