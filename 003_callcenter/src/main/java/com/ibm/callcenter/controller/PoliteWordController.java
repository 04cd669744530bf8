/*
 * Exposes lookup by id, paged and unpaged search by type and sentence, add, update and delete for
 * polite-word records under /login/politeword, all delegated to PoliteWordService. The read and
 * delete handlers preset a success message and Status.TRUE and overwrite them on failure. Add and
 * update return the Result the service builds, passing type, sentence, remark and the session
 * operator's id. Exceptions are printed and mapped to a failure Result instead of propagating.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.PoliteWord;
import com.ibm.callcenter.service.PoliteWordService;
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
@RequestMapping("/login/politeword")
public class PoliteWordController {

    /**
     * Injected service that every handler calls; the controller keeps no state between requests.
     */
    @Autowired
    private PoliteWordService politeWordService;

    @GetMapping(value = "/{id}")
    public Result getById(@PathVariable Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // Returns before touching the service, so getById never sees a null id.
        if (id == null) {
            result.setMessage("同义词ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }

        PoliteWord politeWord = null;
        try {
        	politeWord = politeWordService.getById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }
        // A record that is not found is reported as FALSE with a null model attached.
        if (politeWord == null) {
            result.setMessage("该同义词信息不存在");
            result.setResult(Status.FALSE);
        }
        result.setModel(politeWord);

        return result;
    }

	@GetMapping(value = "/findpage")
	public Result findPage(@RequestParam(value = "type", required = false) Integer type,
						   @RequestParam(value = "sentence", required = false) String sentence,
						   @RequestParam(value = "pageSize", required = false) Integer pageSize,
						   @RequestParam(value = "pageNum", required = false) Integer pageNum) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// Missing paging values default to page 1 of size 10; for example, a request with only
		// sentence given calls findPage(null, sentence, 1, 10).
		pageNum = (pageNum == null) ? 1 : pageNum;
		pageSize = (pageSize == null) ? 10 : pageSize;
		PageBean<PoliteWord> page = null;
		try {
			page = politeWordService.findPage(type, sentence, pageNum, pageSize);
		} catch (Exception e) {
			e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
			return result;
		}
		result.setModel(page);
		return result;
	}

	@GetMapping(value = "/list")
	public Result findList(@RequestParam(value = "type", required = false) Integer type,
						   @RequestParam(value = "sentence", required = false) String sentence) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);
		List<PoliteWord> list = null;
		try {
			// The unpaged variant of the same two filters, each forwarded as received, possibly
			// null.
			list = politeWordService.findList(type, sentence);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
            result.setMessage("查询失败！");
			return result;
		}
		result.setModel(list);
		return result;
	}

	@PostMapping(value = "/add")
	public Result add(@Valid PoliteWord politeWord, HttpServletRequest request) {
		Result result = new Result();
		// The logged-in user stored under "admin" is cast to CustServiceRep, and its id is
		// recorded as the operator of the new record.
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
		try {
			// The service builds the returned Result; if save throws, the assignment is skipped
			// and the catch flags the fresh empty Result instead.
			result = politeWordService.save(politeWord.getType(),
											 politeWord.getSentence(),
					                         politeWord.getRemark(),
					                         operatorId);
		} catch (Exception e) {
			e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("新增失败!");
		}
		return result;
	}

	@PutMapping(value = "/update/{id}")
	public Result update(@PathVariable("id") Long id, @Valid PoliteWord politeWord, HttpServletRequest request) {
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
		Long operatorId = admin.getId();
		try {
			// The path id picks the record to change, while type, sentence and remark come from
			// the bound form.
			result = politeWordService.update(id, politeWord.getType(),
											   politeWord.getSentence(),
					                           politeWord.getRemark(),
					                           operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("修改失败！");
			result.setResult(Status.FALSE);

		}
		return result;
	}

	@DeleteMapping(value = "/delete/{id}")
	public Result delete(@PathVariable(value = "id", required = true) Long id) {
		Result result = new Result();
		// Only an exception from deleteById turns this preset success into failure.
		result.setResult(Status.TRUE);
		result.setMessage("删除成功！");
		try {
			politeWordService.deleteById(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}

}
