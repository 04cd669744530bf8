/*
 * Serves the QuestionAuto endpoints under /login/question/auto: a paged search, editing,
 * sendToQuestionT, batch delete, and Excel export of selected or all records. Each handler
 * delegates to QuestionAutoService. Where the service returns a Result, that object is sent back
 * unchanged. On an exception the stack trace is printed and a new failure Result is returned
 * instead.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.QuestionAuto;
import com.ibm.callcenter.service.QuestionAutoService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login/question/auto")
public class QuestionLoginAutoController {

    @Autowired
    public QuestionAutoService questionAutoService;

    /**
     * The paging values are not defaulted here, so null pageSize or pageNum values go to the
     * service as they are. The search text is passed in the service's second filter position,
     * after scenario.
     */
    @RequestMapping("/page")
    public Result<PageBean<QuestionAuto>> page(@RequestParam(value = "scenario", required = false) String scenario,
                                               @RequestParam(value = "question", required = false) String question,
                                               @RequestParam(value = "answer", required = false) String answer,
                                               @RequestParam(value = "source", required = false) String source,
                                               @RequestParam(value = "keyword", required = false) String keyword,
                                               @RequestParam(value = "pageSize", required = false) Integer pageSize,
                                               @RequestParam(value = "pageNum", required = false) Integer pageNum,
                                               @RequestParam(value = "search", required = false) String search,
                                               @RequestParam(value = "status", required = false) Integer status) {
        Result<PageBean<QuestionAuto>> result = new Result<>();
        try {
            PageBean<QuestionAuto> page = questionAutoService.findPage(scenario, search, answer, source, keyword, status,
                    pageSize, pageNum);
            result.setResult(Status.TRUE);
            result.setMessage("查询成功");
            result.setModel(page);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query is reported with the code 10001 rather than Status.FALSE, as in the
            // other question controllers.
            result.setResult(10001);
            result.setMessage("查询失败");
        }
        return result;
    }


    @RequestMapping("update")
    public Result update(@RequestParam("id") Long id,
                         @RequestParam("question") String question,
                         @RequestParam("answer") String answer) {
        // The result stays null until either the service returns one or the catch block builds a
        // failure.
        Result result = null;
        try {
            // The fourth argument of update is always null from this endpoint.
            result = questionAutoService.update(id, question, answer, null);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @RequestMapping("toquesiont")
    public Result sendToQuestionT(@RequestParam("id") Long id,
                                  @RequestParam("question") String question,
                                  @RequestParam("answer") String answer) {
        Result result = null;
        try {
            // The response comes wholly from the service's sendToQuestionT.
            result = questionAutoService.sendToQuestionT(id, question, answer);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @PutMapping("delete")
    public Result delete(@RequestParam("ids") List<Long> ids) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            // The ids are deleted one at a time in list order. An exception stops the loop, so
            // earlier ids stay deleted while the response reports failure.
            ids.stream().forEach(id -> questionAutoService.deleteById(id));
        } catch (Exception e) {
            e.printStackTrace();
            // A new Result is built so that the success message set above does not survive.
            result = new Result();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @GetMapping("export")
    public Result export(@RequestParam("ids") List ids) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            // The raw ids list goes to exportExcel unchanged. The preset success Result is then
            // replaced by whatever the service returns.
            result = questionAutoService.exportExcel(ids);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @GetMapping("exportAll")
    public Result export() {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            // Like export, but with no id filter; the service's Result replaces the preset
            // success.
            result = questionAutoService.exportAllExcel();
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }
}
