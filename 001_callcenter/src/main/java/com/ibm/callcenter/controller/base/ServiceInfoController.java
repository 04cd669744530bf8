/*
 * Read-only endpoints that return one service record by id or all of them, each delegating to
 * ServiceInfoService.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.ServiceInfo;
import com.ibm.callcenter.service.base.ServiceInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/serviceinfo")
public class ServiceInfoController {

	@Autowired
	private ServiceInfoService serviceInfoService;
	
	@RequestMapping("/getone/{id}")
	public ServiceInfo getById(@PathVariable int id) {
		// The id binds as an int; what comes back for an unknown id depends on the service.
		return serviceInfoService.getById(id);
	}
	
	@RequestMapping("/getall")
	public List<ServiceInfo> getAll(){
		return serviceInfoService.findAll();
	}
}
