/*
 * Manages products, each with a level, a name and a parent id, under /login/product. It lists
 * products by parent id, and adds, reads, updates, deletes and batch-imports them through
 * ProductService. Two further endpoints trigger external NLP services by posting to addresses
 * taken from configuration and treat a null response as failure. Add and update pass the operator
 * id read from the session attribute "admin". Service exceptions are printed and converted into a
 * failure Result.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.Product;
import com.ibm.callcenter.service.ProductService;
import com.ibm.callcenter.util.HttpClientUtil;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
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
@RequestMapping("/login/product")
public class ProductController {

	@Autowired
	private ProductService productService;

	/**
	 * Filled from the property nlp.api.word2vec.addr and used only by word2vec().
	 */
	@Value("${nlp.api.word2vec.addr}")
	private String word2vecUrl;

	/**
	 * Filled from nlp.api.pairupdate.addr and used only by pairupdate().
	 */
	@Value("${nlp.api.pairupdate.addr}")
	private String pairupdateUrl;

	@GetMapping("/findList")
	public Result findList(@RequestParam("parentId") Long parentId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		List<Product> list = null;
		try {
			// Queries by the given parentId; the service's list becomes the model exactly as
			// returned.
			list = productService.findList(parentId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败");
			return result;
		}
		result.setModel(list);
		return result;
	}

	@PostMapping("/add")
	public Result add(@Valid Product product, HttpServletRequest request) {
		Result result = new Result();
		    CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
		    Long operatorId = admin.getId();
		try {
			// Level, name and parent id from the bound product go to the service with the operator
			// id, and the service's Result is returned unchanged.
			result = productService.save(product.getLevel(), product.getName(), product.getParentId(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("新增失败");
			return result;
		}
		return result;
	}

	@GetMapping("/getDetail/{id}")
	public Result getDetail(@PathVariable("id") Long id) {
		Result result = new Result();
		try {
			result = productService.getDetail(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("查询失败!");
			return result;
		}
		return result;
	}

	@PutMapping("/update/{id}")
	public Result update(@PathVariable("id") Long id, @Valid Product product, HttpServletRequest request) {
		Result result = new Result();
		CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin",request);
		Long operatorId = admin.getId();
		try {
			// The path id picks the record, and the service receives the same fields as add.
			result = productService.update(id, product.getLevel(), product.getName(), product.getParentId(), operatorId);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("更新失败");
			return result;
		}
		return result;
	}

	@DeleteMapping("/delete/{id}")
	public Result delete(@PathVariable("id") Long id,HttpServletRequest request) {
		Result result = new Result();
		// These preset values are replaced by the Result deleteProduct returns, or by failure
		// values when it throws.
		result.setResult(Status.TRUE);
		result.setMessage("删除成功");
		try {

			result = productService.deleteProduct(id);
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("删除失败");
		}
		return result;
	}

	@PostMapping("word2vec")
	public Result word2vec() {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		try {
			// Posts with no body to the configured address; a null return from httpPost counts as
			// failure, and a thrown exception is also reported as failure.
			if (HttpClientUtil.httpPost(word2vecUrl, null, true) == null) {
				result.setResult(Status.FALSE);
				result.setMessage("失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("删除失败");
		}
		return result;
	}

	@GetMapping("pairupdate")
	public Result pairupdate() {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		try {
			// Follows the same pattern as word2vec against the pair-update address: a null
			// response or an exception gives FALSE.
			if (HttpClientUtil.httpPost(pairupdateUrl, null, true) == null) {
				result.setResult(Status.FALSE);
				result.setMessage("失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(Status.FALSE);
			result.setMessage("删除失败");
		}
		return result;
	}

	@PostMapping("/import")
	public Result importBatch(@RequestParam(value = "filePath", required = false) String filePath){
		Result result = new Result();
		try{
			// filePath is optional and forwarded as given, possibly null; on success the service's
			// Result is returned.
			result = productService.importBatch(filePath);
		}catch (Exception e){
			e.printStackTrace();
            // On failure this handler sets a numeric code directly rather than a Status constant.
            result.setResult(10001);
            result.setMessage("导入失败");
		}
		return result;
	}

}
