/*
 * Pages through CustomerManage records for one servicer under /login/customer/current, delegating
 * to CustomerManageService. find/page filters by an optional key and forwards the paging values
 * untouched. get/page requires every parameter and filters by a comma-separated list of numeric
 * types. Failures are printed and reported with the code 10001.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustomerManage;
import com.ibm.callcenter.service.CustomerManageService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 当前接待信息
 *
 */
@RestController
@EnableDiscoveryClient
@RequestMapping("/login/customer/current")
public class CustomerManageController {

	@Autowired
	private CustomerManageService customerManageService ;

	@RequestMapping("/find/page")
	public Result<PageBean<CustomerManage>> findPageJoinMessage(
			@RequestParam(value = "key",required = false) String key,
			@RequestParam(value = "servicerId",required = true) String servicerId,
			@RequestParam(value = "pageNum",required = false)Integer pageNum,
			@RequestParam(value = "pageSize",required = false)Integer pageSize
	){
		Result<PageBean<CustomerManage>> result = new Result<>();
		try {
			// pageNum and pageSize may be null here; any defaulting is left to the service.
			PageBean<CustomerManage> page = customerManageService.findPageJoinMessage(key, servicerId, pageNum, pageSize);
			result.setModel(page);
			result.setResult(Status.TRUE);
			result.setMessage("查询成功");
		}catch (Exception e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("查询失败");
		}
		return result;
	}

	@RequestMapping("/get/page")
	public Result<PageBean<CustomerManage>> getPageJoinMessage(
			@RequestParam("types") String types,
			@RequestParam("servicerId")String servicerId,
			@RequestParam("pageNum")Integer pageNum,
			@RequestParam("pageSize")Integer pageSize){
		Result<PageBean<CustomerManage>> result = new Result<>();
		try {
			List<Integer> typeList = new ArrayList<>();
			// types is split on commas and only entries that parse as integers are kept. For
			// example, "1,a,3" becomes [1, 3], and " 2" is dropped because of its leading space;
			// an empty types string yields an empty list, which is still passed to the service.
			List<String> typeValues = Arrays.asList(types.split(","));
			// 非数字的类型值直接忽略
			for (String item : typeValues){
				try {
					typeList.add(Integer.valueOf(item));
				}catch (Exception e){

				}
			}
			// servicerId comes first in this call, unlike find/page, where the key comes first.
			PageBean<CustomerManage> page = customerManageService.getPageJoinMessage(servicerId,typeList,pageNum,pageSize);
			result.setModel(page);
			result.setResult(Status.TRUE);
			result.setMessage("查询成功");
		}catch (Exception e) {
			e.printStackTrace();
			result.setResult(10001);
			result.setMessage("查询失败");
		}
		return result;
	}
}
