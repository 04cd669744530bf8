/*
 * Exposes a tree of engine nodes under login/enginenode. The endpoints read the root, a subtree or
 * one node's detail, create start, middle and end nodes, and update or delete nodes. Each endpoint
 * presets a success Result and replaces it with the Result from the service; if the service
 * throws, the preset object is kept, marked FALSE and given the message error. A node update may
 * also rewrite a question through QuestionService and rebuild its synonym sentences through
 * SynonymSentenceService. The qid sent with that request ties the question to its synonym rows.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.model.SynonymSentence;
import com.ibm.callcenter.service.EngineNodeInfoService;
import com.ibm.callcenter.service.QuestionService;
import com.ibm.callcenter.service.SynonymSentenceService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("login/enginenode")
public class EngineNodeInfoController {

    /**
     * Handles node storage; the question and synonym services below are used only by updateNode.
     */
    @Autowired
    private EngineNodeInfoService engineNodeInfoService;
    @Autowired
    private QuestionService questionService;
    @Autowired
    private SynonymSentenceService synonymSentenceService;

    @RequestMapping("root")
    public Result getRoot(@RequestParam("id") Integer id){
        // On success the service's Result replaces this one. The local object is returned only
        // when the call throws, and then the catch sets it to FALSE.
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            result = engineNodeInfoService.getRoot(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @RequestMapping("nodes")
    public Result getNodes(@RequestParam("id") Integer id){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            result = engineNodeInfoService.getTreeById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @RequestMapping("node/detail")
    public Result getNodeDetail(@RequestParam("id") Integer id){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            result = engineNodeInfoService.nodeDetail(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    /**
     * synQuesiton is a raw List bound from repeated or comma-separated request values and passed
     * on unchanged. nodeName, type, question and questionCategory are required, while answer,
     * content and nextHint are not.
     */
    @PostMapping("node/start")
    public Result createStartNode(
            @RequestParam("nodeName") String nodeName,
            @RequestParam("type") Integer type,
            @RequestParam("question") String question,
            @RequestParam("synQuesiton") List synQuesiton,
            @RequestParam(value = "answer", required = false) String answer,
            @RequestParam(value = "content", required = false) String content,
            @RequestParam(value = "nextHint", required = false) String nextHint,
            @RequestParam("questionCategory") Integer questionCategory
    ){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            result = engineNodeInfoService.createStartNode(nodeName, type, question, synQuesiton, answer, content, nextHint, questionCategory);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    /**
     * Unlike node/end, nodeName is optional here, while content and nextHint are required.
     */
    @PostMapping("node")
    public Result createNode(
            @RequestParam(value = "nodeName", required = false) String nodeName,
            @RequestParam("type") Integer type,
            @RequestParam("content") String content,
            @RequestParam("nextHint") String nextHint,
            @RequestParam("parentId") Integer parentId){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        // A missing or empty node name falls back to the content text.
        if (StringUtils.isEmpty(nodeName)) nodeName = content;
        try {
            result = engineNodeInfoService.createNode(nodeName, type, content, nextHint, parentId);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    /**
     * All five parameters are required, so no fallback for the name is applied.
     */
    @PostMapping("node/end")
    public Result createEndNode(
            @RequestParam("nodeName") String nodeName,
            @RequestParam("type") Integer type,
            @RequestParam("content") String content,
            @RequestParam("nextHint") String nextHint,
            @RequestParam("parentId") Integer parentId){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            result = engineNodeInfoService.createEndNode(nodeName, type, content, nextHint, parentId);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @PostMapping("node/update")
    public Result updateNode(
            @RequestParam("id") Integer id,
            @RequestParam(value = "nodeName", required = false) String nodeName,
            @RequestParam(value = "type", required = false) Integer type,
            @RequestParam(value = "qid", required = false) Long qid,
            @RequestParam(value = "question", required = false) String question,
            @RequestParam(value = "relId", required = false) Long relId,
            @RequestParam(value = "synQuesiton", required = false) List synQuesiton,
            @RequestParam(value = "answer", required = false) String answer,
            @RequestParam(value = "content", required = false) String content,
            @RequestParam(value = "nextHint", required = false) String nextHint,
            @RequestParam(value = "questionCategory", required = false) Integer questionCategory
    ){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        // content is optional here, so when both nodeName and content are missing the name stays
        // null.
        if (StringUtils.isEmpty(nodeName)) nodeName = content;

        try {
            // The node fields are written first, and their Result is what the method returns. The
            // question and synonym steps below affect it only by throwing, in which case the catch
            // marks that same Result FALSE.
            result = engineNodeInfoService.update(id, null, null, content, null, null, nodeName, nextHint, type);
            // Without qid only the node is updated, and question, answer, relId, synQuesiton and
            // questionCategory are ignored.
            if (qid != null) {
                // A new Question carries only the qid and the three sent fields; any of these that
                // were not sent are null.
                Question entity = new Question();
                entity.setQid(qid);
                entity.setQuestion(question);
                entity.setAnswer(answer);
                entity.setqCategoryId(questionCategory);
                questionService.updateById(entity);
                // Rows linked to relId are listed before relId itself is deleted, and then each of
                // them is deleted. This way the whole old synonym group is replaced rather than
                // merged. Without relId no old row is listed.
                List<SynonymSentence> list = relId == null ? new ArrayList<>() : synonymSentenceService.findList(0, null, relId);
                synonymSentenceService.deleteById(relId);
                list.stream().forEach(v -> synonymSentenceService.deleteById(v.getId()));
                // The new head sentence is saved with the question text and no parent. Its id,
                // read from the returned model, becomes the parent of each synonym saved next.
                Result res = synonymSentenceService.save(1, question, null, entity.getQid().intValue(), 1, null);
                SynonymSentence head = (SynonymSentence)res.getModel();
                // Without synQuesiton the group keeps only the head sentence. Each value is stored
                // through toString, under the same qid.
                if (synQuesiton != null) synQuesiton.stream().forEach(v -> synonymSentenceService.save(0, v.toString(), head.getId(), entity.getQid().intValue(), 1, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

    @PostMapping("node/delete")
    public Result deleteNode(@RequestParam("id") Integer id){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        try {
            result = engineNodeInfoService.deleteNode(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("error");
        }
        return result;
    }

}
