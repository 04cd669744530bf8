package com.ibm.callcenter.service;

import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

/**
 * Service built on BaseService for EngineInfo with Integer rather than Long. It adds save, update
 * and a paged query.
 */
public interface EngineInfoService extends BaseService<EngineInfo, Integer> {

	Result save(String code, String nameCn, Integer status);

	Result update(Integer id, String code, String nameCn, Integer status);

	/**
	 * Returns a raw PageBean. Here rows comes before page.
	 */
	PageBean findPage(Integer status, String nameCn, Integer rows, Integer page);

}
