/*
 * Serves keyword-type records under /login/kwtype: lookup by id, paged and unpaged filtered
 * search, add, update and delete, each delegated to KeywordTypeService. The read and delete
 * handlers preset a success message and Status.TRUE and overwrite them on failure, while add and
 * update return the Result that the service builds. Add and update first read the logged-in
 * operator from the session attribute "admin" and pass its id along. Each service exception is
 * printed and turned into a failure Result instead of propagating.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.KeywordType;
import com.ibm.callcenter.service.KeywordTypeService;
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
@RequestMapping("/login/kwtype")
public class KeywordTypeController {

    /**
     * Injected by Spring; every handler goes through this service, and the controller keeps no
     * state of its own between requests.
     */
    @Autowired
    private KeywordTypeService keywordTypeService;

    @GetMapping(value = "/{id}")
    public Result getById(@PathVariable Long id) {
        Result result = new Result();
        result.setMessage("查询成功");
        result.setResult(Status.TRUE);

        // This guard returns before any service call, so getById never receives a null id.
        if (id == null) {
            result.setMessage("多维度词语ID不能为空");
            result.setResult(Status.FALSE);
            return result;
        }

        KeywordType keywordType = null;
        try {
            keywordType = keywordTypeService.getById(id);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage("查询失败");
            result.setResult(Status.FALSE);
            return result;
        }
        // A missing record still falls through to setModel, so the caller gets FALSE with the
        // not-found message and a null model rather than an early return.
        if (keywordType == null) {
            result.setMessage("该多维度词语信息不存在");
            result.setResult(Status.FALSE);
        }
        result.setModel(keywordType);

        return result;
    }

	@GetMapping(value = "/findpage")
	public Result findPage(@RequestParam(value = "type", required = false) Integer type,
						   @RequestParam(value = "keyword", required = false) String keyword,
						   @RequestParam(value = "typeName", required = false) String typeName,
						   @RequestParam(value = "longFlag", required = false) Integer longFlag,
						   @RequestParam(value = "pageSize", required = false) Integer pageSize,
						   @RequestParam(value = "pageNum", required = false) Integer pageNum) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		// Absent paging values default to page 1 of size 10; for example, a request with only
		// keyword set calls findPage(null, keyword, null, null, 1, 10).
		pageNum = (pageNum == null) ? 1 : pageNum;
		pageSize = (pageSize == null) ? 10 : pageSize;
		PageBean<KeywordType> page = null;
		try {
			page = keywordTypeService.findPage(type, keyword, typeName, longFlag, pageNum, pageSize);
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
						   @RequestParam(value = "keyword", required = false) String keyword,
						   @RequestParam(value = "typeName", required = false) String typeName,
						   @RequestParam(value = "longFlag", required = false) Integer longFlag) {
		Result result = new Result();
		result.setMessage("查询成功");
		result.setResult(Status.TRUE);

		List<KeywordType> list = null;
		try {
			// Uses the same four filters as findPage but without paging; each is forwarded as
			// received, possibly null.
			list = keywordTypeService.findList(type, keyword, typeName, longFlag);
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
	public Result add(@Valid KeywordType keywordType,HttpServletRequest request) {
		Result result = new Result();
		// The session object is cast to CustServiceRep, and its id becomes the operator id handed
		// to the service.
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
        Long operatorId = admin.getId();
		try {
			// On success the service's Result replaces the local one wholesale; if save throws,
			// the assignment never happens, so the catch marks the fresh empty Result as failed.
			result = keywordTypeService.save(keywordType.getType(),
											 keywordType.getKeyword(),
					                         keywordType.getTypeName(),
					                         keywordType.getLongFlag(),
					                         operatorId);
		} catch (Exception e) {
			e.printStackTrace();
            result.setResult(Status.FALSE);
            result.setMessage("新增失败!");
		}
		return result;
	}

	@PutMapping(value = "/update/{id}")
	public Result update(@PathVariable("id") Long id, @Valid KeywordType keywordType, HttpServletRequest request) {
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
		Long operatorId = admin.getId();
		try {
			// The path id selects the record, the bound form supplies the new field values and the
			// session supplies the operator.
			result = keywordTypeService.update(id, keywordType.getType(),
											   keywordType.getKeyword(),
					                           keywordType.getTypeName(),
					                           keywordType.getLongFlag(),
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
		// Success is preset and only an exception from deleteById flips it, so any call that
		// returns normally is reported as deleted.
		result.setResult(Status.TRUE);
		result.setMessage("删除成功！");
		try {
			keywordTypeService.deleteById(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setMessage("删除失败");
			result.setResult(Status.FALSE);
		}
		return result;
	}

}
