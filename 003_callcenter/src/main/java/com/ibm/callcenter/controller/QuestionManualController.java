/*
 * Serves the QuestionManual endpoints under /login/question/manual: a paged search, save, and
 * remove, each delegating to QuestionManualService. Success is Status.TRUE, failures use the code
 * 10001, and a null return from save is reported as a duplicate with the code 10002.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.QuestionManual;
import com.ibm.callcenter.service.QuestionManualService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login/question/manual")
public class QuestionManualController {

	@Autowired
	private QuestionManualService questionManualService;
	
	/**
	 * 问题分页查询
	 * @return
	 */
	@RequestMapping("/page")
	public Result<PageBean<QuestionManual>> page(@RequestParam(value="question", required=false) String question, 
									  @RequestParam(value="answer", required=false) String answer, 
									  @RequestParam(value="keyword", required=false) String keyword, 
									  @RequestParam(value="source", required=false) String source,
									  @RequestParam(value="search", required=false) String search,
									  @RequestParam(value="pageSize", required=false) Integer pageSize,
									  @RequestParam(value="pageNum", required=false) Integer pageNum) {
		Result<PageBean<QuestionManual>> result = new Result<>();
		try {
			// The search text fills in for question only when question is missing. If both are
			// given, question wins.
			if(question == null) {
				if(search != null) {
					question = search;
				}
			} 
			// pageSize and pageNum are not defaulted here, so nulls reach the service. The last
			// two arguments are always null from this endpoint.
			PageBean<QuestionManual> page = questionManualService.findPage(question, answer, keyword, source, pageSize, pageNum, null, null);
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
	 * @param qid
	 * @param question
	 * @param answer
	 * @param filePath
	 * @return
	 */
	@RequestMapping("/save")
	public Result save(@RequestParam(value="qid", required=false) Long qid,
					   @RequestParam(value="question", required=false) String question,
					   @RequestParam(value="answer", required=false) String answer,
					   @RequestParam(value="filePath", required=false) String filePath) {
		Result result = new Result<>();
		try {
			QuestionManual ques = questionManualService.save(qid, question, answer, filePath);
			// The service signals a repeated question by returning null, and that case returns
			// early with no model.
			if(ques == null) {
				result.setResult(10002);
				result.setMessage("问题重复");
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
	 * 删除
	 * @param qid
	 * @return
	 */
	@RequestMapping("/remove/{qid}")
	public Result remove(@PathVariable("qid") Long qid) {
		// Only DataAccessException is caught. Other runtime exceptions propagate out of the
		// handler instead of producing a failure Result.
		Result result = new Result<>();
		try {
			questionManualService.deleteById(qid);
			result.setResult(Status.TRUE);
			result.setMessage("操作成功");
		} catch (DataAccessException e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("操作失败");
		}
		return result;
	}
	
}
