/*
 * Exposes REST endpoints under /login/synword that look up, page, list, add, update and delete
 * synonym words, handing each request to SynonymWordService and wrapping the outcome in a Result.
 * The read and delete endpoints start from a success Result and switch it to Status.FALSE with a
 * failure message when input is missing, the service throws, or nothing is found. Add and update
 * instead return whatever Result the service builds. Both write endpoints read the current
 * operator from the "admin" session attribute and pass its id to the service.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.SynonymWord;
import com.ibm.callcenter.service.SynonymWordService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  同义词
 * </p>
 */
@RestController
@EnableDiscoveryClient
@RequestMapping("/login/synword")
public class SynonymWordController {

    /**
     * Injected by Spring; every endpoint here goes through this one service instance.
     */
    @Autowired
    private SynonymWordService synonymWordService;

    @GetMapping({"/{id}"})
    public Result getById(@PathVariable Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        // A null id returns a failure Result without calling the service.
        if(id == null){
            result.setMessage("同义词ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }
        SynonymWord synonymWord = null;
        // Service exceptions are printed and reported as a failed query rather than propagated, so
        // the client gets a Result instead of an error response.
        try{
            synonymWord = synonymWordService.getById(id);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }
        // A null lookup is reported with its own "not found" message, kept apart from the
        // exception case.
        if(synonymWord ==null){
            result.setMessage("该同义词信息不存在");
            result.setResult(Status.FALSE);
            return result;
        }
        result.setModel(synonymWord);
        return result;
    }

    @GetMapping({"/findpage"})
    public Result findPage(
            @RequestParam(value = "type",required = false) Integer type,
            @RequestParam(value = "word",required = false) String word,
            @RequestParam(value = "relWordId",required = false) Long relWordId,
            @RequestParam(value = "pageSize",required = false) Integer pageSize,
            @RequestParam(value = "pageNum",required = false) Integer pageNum){

        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        // Missing paging parameters default to page 1 with 10 rows; e.g. a request carrying only
        // word=abc asks the service for page 1, size 10. Supplied values are passed on unchecked,
        // so zero or negative numbers reach the service as given.
        pageNum  =  pageNum==null ?  1 : pageNum;
        pageSize  =  pageSize==null ? 10 : pageSize;
        PageBean page = null;
        try{
            // Each filter may be null and is passed to the service as is.
            page = synonymWordService.findPage(type, word,relWordId,pageNum,pageSize);
        }catch (Exception e){
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            return result;
        }
        result.setModel(page);
        return result;
    }
    @GetMapping("/list")
    public Result findList(@RequestParam(value="type",required = false)Integer type,
                                                          @RequestParam(value="word",required = false)String word,
                                                          @RequestParam(value="relWordId",required = false)Long relWordId) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);
        // Unlike findPage, this returns every match in one list, with no paging.
        List<SynonymWord> list=null;
        try{
          list=synonymWordService.findList(type,word,relWordId);
        }catch (Exception e){
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            return result;
        }
        result.setModel(list);
        return result;
    }

    @PostMapping({"/add"})
    public Result add(@Valid SynonymWord synonymWord, HttpServletRequest request) {
        Result result = new Result();
        // The operator is the CustServiceRep stored under the "admin" session attribute, and its
        // id goes to the service as operatorId.
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
        // Only type, word and relWordId are forwarded. The service's Result replaces the empty one
        // created above.
        try{
            result = synonymWordService.save(synonymWord.getType(),synonymWord.getWord(),synonymWord.getRelWordId(), operatorId);
        }catch (Exception e){
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage( "新增失败!");
        }
        return result;
    }

    @PutMapping({"/update" + "/{id}"})
    public Result update(@PathVariable("id") Long id ,@Valid SynonymWord synonymWord, HttpServletRequest request) {
        Result result = new Result();
       CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
        try{
            // The id sent to the service is read from the bound SynonymWord, not from the id
            // method parameter.
            result = synonymWordService.update(synonymWord.getId(),synonymWord.getType(),synonymWord.getWord(),synonymWord.getRelWordId(), operatorId);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("修改失败！");
            result.setResult(Status.FALSE);

        }

        return result;
    }

    @DeleteMapping({"/delete" + "/{id}"})
    public Result delete(@PathVariable(value="id",required = true) Long id) {
        Result result = new Result();
        // Success is preset and nothing is read from the service call, so the Result turns to
        // failure only when deleteById throws.
        result.setResult(Status.TRUE);
        result.setMessage("删除成功！");
        try{
            synonymWordService.deleteById(id);
        }catch (Exception e){
            e.printStackTrace();
            result.setMessage("删除失败");
            result.setResult(Status.FALSE);
        }
        return result;
    }


}
