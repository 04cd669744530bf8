/*
 * Manages synonym sentences under /login/synsentence, wrapping SynonymSentenceService calls in
 * Result objects with a status flag, message and optional model. Entries form groups: the save
 * handler loads a question through QuestionService, stores its text as a type 1 head with no
 * related id, and stores each submitted sentence as a type 0 entry whose relSentenceId points at a
 * head. Write handlers need a CustServiceRep in the session under "admin", whose id is passed as
 * the operator. Read handlers preset success and switch to failure on an exception or, for a
 * single lookup, on a missing record; paged queries default to page 1 with 10 rows.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.model.SynonymSentence;
import com.ibm.callcenter.service.QuestionService;
import com.ibm.callcenter.service.SynonymSentenceService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
@RequestMapping("/login/synsentence")
public class SynonymSentenceController {
    @Autowired
    private SynonymSentenceService synonymSentenceService;

    @Autowired
    private QuestionService questionService;

    @GetMapping("/{id}")
    public Result getById(@PathVariable Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // Rejects a null id before the service is asked for it, returning a failure without a
        // model.
        if (id == null) {
            result.setMessage("同义词ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }

        SynonymSentence synonymSentence = null;
        try {
            synonymSentence = synonymSentenceService.getById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }

        // A missing record keeps a null model but flips the flag to failure, separating not-found
        // from a successful lookup.
        if (synonymSentence == null) {
            result.setMessage("该同义词信息不存在");
            result.setResult(Status.FALSE);
        }
        result.setModel(synonymSentence);
        return result;
    }

    @GetMapping("/findpage")
    public Result findPage(@RequestParam(value = "type", required = false) Integer type,
                           @RequestParam(value = "sentence", required = false) String sentence,
                           @RequestParam(value = "relSentenceId", required = false) Long relSentenceId,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // Missing paging values become page 1 and size 10; e.g. only pageNum=3 asks for rows 21 to
        // 30 if the service pages by offset.
        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;
        PageBean<SynonymSentence> page = null;
        try {
            page = synonymSentenceService.findPage(type, sentence, relSentenceId, pageNum, pageSize);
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
                           @RequestParam(value = "sentence", required = false) String sentence,
                           @RequestParam(value = "relSentenceId", required = false) Long relSentenceId) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        List<SynonymSentence> list = null;
        try {
            // No paging is applied; all three filters are optional and reach the service as null
            // when absent.
            list = synonymSentenceService.findList(type, sentence, relSentenceId);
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
    public Result add(@Valid SynonymSentence synonymSentence,
                      HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        Long operatorId = admin.getId();
        try {
            // Forwards the form's type, sentence, relSentenceId, qid and flag with the session
            // operator; the bound id is not passed, and the service's Result replaces the empty
            // one on success.
            result = synonymSentenceService.save(synonymSentence.getType(), synonymSentence.getSentence(),
                    synonymSentence.getRelSentenceId(), synonymSentence.getQid(),
                    synonymSentence.getFlag(), operatorId);
        } catch (Exception e) {
            // When save throws, the original empty Result remains, so only the failure flag and
            // message are set.
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("新增失败!");
        }
        return result;
    }

    @PostMapping("/save")
    public Result save(@RequestParam("qid") Long qid,
                       @RequestParam("sentence") List sentence,
                       HttpServletRequest request) {
        // Every value sent under "sentence" becomes one list element; the list has no declared
        // element type, so each element is stored through toString.
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        Long operatorId = admin.getId();
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("qid", qid);
            // Looks up entries already stored for this qid through the map-based findList
            // overload; when any exist, the first one returned becomes the link target below.
            List<SynonymSentence> existing = synonymSentenceService.findList(map);


            // The question must exist, since its text and qid seed the head entry when no entries
            // are stored yet.
            Question question = questionService.getById(qid);

            // Without an entry for this question yet, the question text itself is stored first
            // and the given sentences are linked to it; otherwise they link to the existing entry.
            if (existing.size() == 0) {
                // The head is saved with type 1, no related id and flag 1, and the model of the
                // returned Result must be the saved SynonymSentence, because its id links the
                // children.
                Result res = synonymSentenceService.save(1, question.getQuestion(), null,
                        question.getQid().intValue(), 1, operatorId);

                SynonymSentence entity = (SynonymSentence)res.getModel();
                // Each sentence is saved with type 0 and flag 1; e.g. qid 7 with sentences [a, b]
                // and nothing stored yields one head plus two children pointing at it, and a
                // second call adds more children under existing.get(0).
                sentence.stream().forEach(v -> {
                    // The Result of each child save is discarded, so only an exception stops the
                    // loop and turns the response into a failure.
                    synonymSentenceService.save(0, v.toString(), entity.getId(), qid.intValue(),
                            1, operatorId);
                });
            } else {
                sentence.stream().forEach(v -> {
                    synonymSentenceService.save(0, v.toString(), existing.get(0).getId(), qid.intValue(),
                            1, operatorId);
                });
            }

            // Success is reported only after every sentence has been saved without an exception.
            result.setResult(Status.TRUE);
            result.setMessage("success");
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("新增失败!");
        }
        return result;
    }

    @PutMapping("/update/{id}")
    public Result update(@PathVariable("id") Long id,
                         @Valid SynonymSentence synonymSentence,
                         HttpServletRequest request) {
        Result result = new Result();
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);
        Long operatorId = admin.getId();
        try {
            // The record id is read from the bound form's id field, not from the {id} path
            // variable, so the form must carry the id to update.
            result = synonymSentenceService.update(synonymSentence.getId(), synonymSentence.getType(),
                    synonymSentence.getSentence(), synonymSentence.getRelSentenceId(),
                    synonymSentence.getQid(), synonymSentence.getFlag(), operatorId);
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
        // Success is preset, and only an exception from deleteById changes it to failure.
        result.setResult(Status.TRUE);
        result.setMessage("删除成功！");
        try {
            synonymSentenceService.deleteById(id);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("删除失败");
            result.setResult(Status.FALSE);
            return result;
        }
    }

    /**
     * Overloads findPage to page through the entries of one question via getSynByQuestionId, using
     * the same defaults of page 1 and 10 rows; qid is optional and reaches the service as null
     * when absent.
     */
    @GetMapping("/findpagebyqid")
    public Result findPage(@RequestParam(value = "qid", required = false) Integer qid,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;
        PageBean<SynonymSentence> page = null;
        try {
            page = synonymSentenceService.getSynByQuestionId(qid, pageNum, pageSize);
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
