/*
 * Exposes sensitive-word lookup, paging, listing, creation, update and deletion over HTTP under
 * /login/senword, each handler wrapping one SensitiveWordService call in a Result that carries a
 * status flag, a message and an optional model. Read handlers preset a success flag and message
 * and overwrite them when the service throws or, for a single lookup, when nothing is found. Add
 * and update read the operator from a CustServiceRep stored in the session under "admin", so that
 * session entry must exist before they are called. Exceptions are printed and turned into a
 * failure Result rather than propagated.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.SensitiveWord;
import com.ibm.callcenter.service.SensitiveWordService;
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

@RestController
@EnableDiscoveryClient
@RequestMapping("/login/senword")
public class SensitiveWordController {
    @Autowired
    private SensitiveWordService sensitiveWordService;

    @GetMapping("/{id}")
    public Result getById(@PathVariable Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // Rejects a null id before the service is ever asked for it, returning a failure with no
        // model.
        if (id == null) {
            result.setMessage("敏感词ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }

        SensitiveWord sensitiveWord = null;
        try {
            sensitiveWord = sensitiveWordService.getById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }

        // A missing record still returns with a null model, but the flag switches to failure so
        // clients can tell not-found apart from a successful lookup.
        if (sensitiveWord == null) {
            result.setMessage("该敏感词信息不存在");
            result.setResult(Status.FALSE);
        }
        result.setModel(sensitiveWord);
        return result;
    }

    @GetMapping("/findpage")
    public Result findPage(@RequestParam(value = "type", required = false) Integer type,
                           @RequestParam(value = "word", required = false) String word,
                           @RequestParam(value = "status", required = false) Integer status,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // Absent paging parameters default to page 1 with 10 rows; e.g. a request with only
        // pageSize=20 asks the service for page 1 with 20 rows, while explicit values such as 0
        // pass through unchanged.
        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;
        PageBean<SensitiveWord> page = null;
        try {
            page = sensitiveWordService.findPage(type, word, status, pageNum, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            return result;
        }
        result.setModel(page);
        return result;
    }

    @GetMapping("/list")
    public Result findList(@RequestParam(value = "type", required = false) Integer type,
                           @RequestParam(value = "word", required = false) String word,
                           @RequestParam(value = "status", required = false) Integer status) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        List<SensitiveWord> list = null;
        try {
            // Unlike findPage no paging is applied; each of the three filters is optional and
            // reaches the service as null when absent.
            list = sensitiveWordService.findList(type, word, status);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
            return result;
        }
        result.setModel(list);
        return result;
    }

    @PostMapping("/add")
    public Result add(@Valid SensitiveWord sensitiveWord,
                      HttpServletRequest request) {
        Result result = new Result();
        // The representative stored in the session under "admin" supplies the operator id recorded
        // with the new word.
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        Long operatorId = admin.getId();
        try {
             // On success the service's own Result replaces the empty one, so its flag, message
             // and model are what the client receives; only type and word are taken from the bound
             // form.
             result = sensitiveWordService.save(sensitiveWord.getType(), sensitiveWord.getWord(), operatorId);
        }catch (Exception e){
            // When save throws, the assignment never happened, so the original empty Result gets
            // only a failure flag and message and carries no model.
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("新增失败!");
        }
        return result;
    }

    @PutMapping("/update/{id}")
    public Result update(@PathVariable("id") Long id,
                         @Valid SensitiveWord sensitiveWord,
                         HttpServletRequest request){
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        Long operatorId = admin.getId();

        try {
            // The record id comes from the path, while type, word and status come from the bound
            // form fields.
            result = sensitiveWordService.update(id, sensitiveWord.getType(), sensitiveWord.getWord(),
                    sensitiveWord.getStatus(), operatorId);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("修改失败！");
            result.setResult(Status.FALSE);
            return result;
        }
    }

    @DeleteMapping("/delete/{id}")
    public Result delete(@PathVariable(value = "id", required = true) Long id) {
        Result result = new Result();
        // Success is preset and returned as soon as deleteById completes without throwing; the
        // handler does not check whether a record with that id existed.
        result.setResult(Status.TRUE);
        result.setMessage("删除成功！");
        try {
            sensitiveWordService.deleteById(id);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("删除失败");
            result.setResult(Status.FALSE);
            return result;
        }
    }
}
