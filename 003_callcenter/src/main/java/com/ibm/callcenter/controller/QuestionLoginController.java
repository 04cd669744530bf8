/*
 * Serves the question-library endpoints under /login/question: a paged search, save, create with
 * similar questions, remove, bulk import from a file path, single and batch delete, and a call to
 * an external NLP service. Each handler delegates to QuestionService. Success is Status.TRUE,
 * failure is the code 10001, and a null Question from save or create is reported with the code
 * 10002. The import handler takes the operator from the session attribute "admin", and the
 * learning endpoint posts to the address injected from the property nlp.api.tifidf.addr.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.service.QuestionService;
import com.ibm.callcenter.util.HttpClientUtil;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataAccessException;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login/question")
public class QuestionLoginController {

    @Autowired
    private QuestionService questionService;

    /**
     * The target address for callPython, filled from the configuration property named in the
     * annotation.
     */
    @Value("${nlp.api.tifidf.addr}")
    private String url;


    /**
     * 问题分页查询
     *
     * @return
     */
    @RequestMapping("/page")
    public Result<PageBean<Question>> page(@RequestParam(value = "question", required = false) String question,
                                           @RequestParam(value = "answer", required = false) String answer,
                                           @RequestParam(value = "keyword", required = false) String keyword,
                                           @RequestParam(value = "source", required = false) String source,
                                           @RequestParam(value = "search", required = false) String search,
                                           @RequestParam(value = "categoryId", required = false) Long categoryId,
                                           @RequestParam(value = "pageSize", required = false) Integer pageSize,
                                           @RequestParam(value = "pageNum", required = false) Integer pageNum) {
        Result<PageBean<Question>> result = new Result<>();
        // With no paging parameters the first 10 questions are returned. Note that pageSize is
        // passed before pageNum in the service call below.
        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;
        try {
            // The search text stands in for question only when question is absent. For example,
            // search=refund with no question filters on "refund", while giving both keeps question
            // and ignores search. The last two service arguments are always null from here.
            if (question == null && search != null) {
                question = search;
            }
            PageBean<Question> page = questionService.findPage(question, answer, keyword, source, categoryId, pageSize,
                    pageNum, null, null);
            result.setModel(page);
            result.setResult(Status.TRUE);
            result.setMessage("查询成功");
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(10001);
            result.setMessage("查询失败");
        }
        return result;
    }

    /**
     * 问题保存
     *
     * @param qid
     * @param question
     * @param answer
     * @param synQuestion
     * @param qCategoryId
     * @param filePath
     * @param startTime
     * @param endTime
     * @return
     */
    @RequestMapping("/save")
    public Result save(@RequestParam(value = "qid", required = false) Long qid,
                       @RequestParam(value = "question", required = false) String question,
                       @RequestParam(value = "answer", required = false) String answer,
                       @RequestParam(value = "synQuestion", required = false) List synQuestion,
                       @RequestParam(value = "qCategoryId", required = false) Integer qCategoryId,
                       @RequestParam(value = "filePath", required = false) String filePath,
                       @RequestParam(value = "startTime", required = false) String startTime,
                       @RequestParam(value = "endTime", required = false) String endTime) {
        Result result = new Result<>();
        try {
            Question ques = questionService.save(qid, question, answer, filePath, qCategoryId, startTime, endTime);
            // A null Question means the service rejected the text as already present, as the
            // message says. It gets the code 10002 and no model.
            if (ques == null) {
                result.setResult(10002);
                result.setMessage("问题已存在于库中，请重新输入");
                return result;
            }
            result.setModel(ques);
            result.setResult(Status.TRUE);
            result.setMessage("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(10001);
            result.setMessage("保存失败");
        }
        return result;
    }

    /**
     * 问题创建
     *
     * @param qid
     * @param question
     * @param answer
     * @param synQuestion        相似问题
     * @param qCategoryId
     * @param filePath
     * @param startTime
     * @param endTime
     * @return
     */
    @RequestMapping("/create")
    public Result create(@RequestParam(value = "qid", required = false) Long qid,
                         @RequestParam(value = "question", required = false) String question,
                         @RequestParam(value = "answer", required = false) String answer,
                         @RequestParam(value = "synQuestion", required = false) List synQuestion,
                         @RequestParam(value = "qCategoryId", required = false) Integer qCategoryId,
                         @RequestParam(value = "filePath", required = false) String filePath,
                         @RequestParam(value = "startTime", required = false) String startTime,
                         @RequestParam(value = "endTime", required = false) String endTime) {
        Result result = new Result<>();
        try {
            // Unlike save, this passes the similar-question list to saveQuestionAndSynQuestion
            // along with the question. The sixth argument is always null from here.
            Question ques = questionService.saveQuestionAndSynQuestion(question, answer, synQuestion, qCategoryId,
                    filePath, null, startTime, endTime);
            // A null Question is handled as in save: the code 10002 with the "already exists"
            // message.
            if (ques == null) {
                result.setResult(10002);
                result.setMessage("问题已存在于库中，请重新输入");
                return result;
            }
            result.setModel(ques);
            result.setResult(Status.TRUE);
            result.setMessage("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(10001);
            result.setMessage("保存失败");
        }
        return result;
    }
    
    
    /**
     * 删除问题
     *
     * @param qid
     * @return
     */
    @RequestMapping("/remove/{qid}")
    public Result remove(@PathVariable("qid") Long qid) {
        Result result = new Result<>();
        try {
            questionService.deleteById(qid);
            result.setResult(Status.TRUE);
            result.setMessage("操作成功");
        } catch (DataAccessException e) {
            e.printStackTrace();
            result.setResult(10001);
            result.setMessage("操作失败");
        }
        return result;
    }

    /**
     * 问题批量导入
     *
     * @param filePath
     * @return
     */
    @RequestMapping("import")
    public Result importBatch(@RequestParam(value = "filePath", required = false) String filePath,
                              HttpServletRequest request) {
        Result result = new Result<>();
        try {
            // The session's "admin" CustServiceRep is passed to the service along with the file
            // path. The service's Result replaces the local one, so its status and message are
            // returned as built.
            CustServiceRep admin = (CustServiceRep)SessionUtil.getSession("admin", request);
            result = questionService.importBatch(filePath, admin);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(10001);
            result.setMessage("导入失败");
        }
        return result;
    }

    /**
     * A GET on this endpoint sends an HTTP POST with no body parameters to the configured NLP
     * address. It uses HttpClientUtil.httpPost with a null second argument and true as the third.
     */
    @GetMapping("learning")
    public Result callPython() {

        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            // The response body of the NLP call is not inspected. No reply (null) or an exception
            // makes the result a failure.
            if (HttpClientUtil.httpPost(url, null, true) == null) {
                result.setResult(Status.FALSE);
                result.setMessage("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("删除失败");
        }
        return result;
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @PutMapping("delete")
    public Result delete(@RequestParam("ids") List ids) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            // The ids list is raw, so each element is turned into text and then parsed. For
            // example, the element "42" becomes 42L. A non-numeric element throws
            // NumberFormatException, which ends the loop with earlier ids already deleted and the
            // response reporting failure.
            ids.stream().forEach(id -> questionService.delete(Long.parseLong(String.valueOf(id))));
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    /**
     * 单个删除
     *
     * @param id
     * @return
     */
    @PostMapping("deletebyid")
    public Result delete(@RequestParam("id") Long id) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            questionService.delete(id);
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

}
