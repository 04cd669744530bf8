/*
 * Manages product attributes under /login/productAttribute: paged search within one product, add,
 * update, detail lookup and delete, each through ProductAttributeService. Only findPage builds its
 * own success Result. The other handlers return the Result the service produces and fall back to a
 * locally built failure Result when the service throws. Add and update take the operator id from
 * the session attribute "admin" and pass it along with the attribute's name and product id.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.ProductAttribute;
import com.ibm.callcenter.service.ProductAttributeService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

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
@RequestMapping("/login/productAttribute")
public class ProductAttributeController {

	@Autowired
	private ProductAttributeService productAttributeService;

	@GetMapping("/findPage")
	public Result findPage(@RequestParam(value = "search", required = false) String search,
						   @RequestParam("productId") Long productId,
						   @RequestParam("pageNum") Integer pageNum,
						   @RequestParam("pageSize") Integer pageSize) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		// A null page number or size falls back to 1 and 10, so with both null the call is
		// findPage(search, productId, 1, 10); productId has no default and is passed as given.
		pageNum = (pageNum == null) ? 1 : pageNum;
		pageSize = (pageSize == null) ? 10 : pageSize;
		PageBean<ProductAttribute> page = null;
		try {
			page = productAttributeService.findPage(search, productId, pageNum, pageSize);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败");
			return result;
		}
		result.setModel(page);
		return result;
	}

	@PostMapping("/add")
	public Result add(@Valid ProductAttribute productAttribute, HttpServletRequest request) {
		Result result = new Result();
		CustServiceRep sysAdmin = (CustServiceRep) SessionUtil.getSession("admin", request);
		Long operatorId = sysAdmin.getId();
		try {
			// Only name and productId from the bound attribute reach the service, together with
			// the operator id; other fields of the bound object are not used here.
			result = productAttributeService.save(productAttribute.getName(), productAttribute.getProductId(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("新增失败");
			return result;
		}
		return result;
	}

	@PutMapping("/update/{id}")
	public Result update(@PathVariable("id") Long id, @Valid ProductAttribute productAttribute, HttpServletRequest request) {
		Result result = new Result();
		CustServiceRep sysAdmin = (CustServiceRep) SessionUtil.getSession("admin", request);
		Long operatorId = sysAdmin.getId();
		try {
			// Takes the same fields as add, plus the path id that selects the record to change.
			result = productAttributeService.update(id, productAttribute.getName(), productAttribute.getProductId(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("更新失败");
			return result;
		}
		return result;
	}

	@GetMapping("/getDetail/{id}")
	public Result getDetail(@PathVariable("id") Long id) {
		Result result = new Result();
		try {
			// The detail and its status come wholly from the service; this handler supplies a
			// failure Result only when the call throws.
			result = productAttributeService.getDetail(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败");
			return result;
		}
		return result;
	}

	@DeleteMapping("/delete/{id}")
	public Result delete(@PathVariable("id") Long id) {
		Result result = new Result();
		try {
			// The deletion outcome is whatever Result deleteProductAttribute returns; nothing is
			// preset here.
			result = productAttributeService.deleteProductAttribute(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("删除失败");
		}
		return result;
	}

}
