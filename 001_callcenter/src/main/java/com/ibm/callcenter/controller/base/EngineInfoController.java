/*
 * Exposes engine records over HTTP as JSON and hands each request straight to the injected
 * EngineInfoService with no processing of its own.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.service.base.EngineInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/engineinfo")
public class EngineInfoController {

	@Autowired
	private EngineInfoService engineInfoService;
	
	/**
	 * The produces setting fixes the response content type to JSON and only matches requests that
	 * accept it; the list is serialized exactly as findAll returns it.
	 */
	@RequestMapping(value = "/getall", produces = MediaType.APPLICATION_JSON_VALUE)
	public List<EngineInfo> getAll(){
		return engineInfoService.findAll();
	}
}
