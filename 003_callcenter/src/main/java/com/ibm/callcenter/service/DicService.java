/*
 * Service built on BaseService for Dic and Long. It offers paged and plain queries by type code
 * and name, save and update with name, type and type code, and a lookup by a parameter map.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.Dic;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;
import java.util.Map;

public interface DicService extends BaseService<Dic,Long> {

    PageBean<Dic> findPage(String typeCode, String name, Integer pageNum, Integer pageSize);

    List<Dic> findList(String typeCode, String name);

    Result save(String name, Integer type, String typeCode, Long createBy);

    Result update(Long id, String name, Integer type, String typeCode, Long updateBy);

    List<Dic> findByWord(Map<String,Object> map);
}
