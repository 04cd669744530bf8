package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SelectList;
import com.ibm.callcenter.util.base.BaseService;

/**
 * selectList表
 *
 */
public interface SelectListService extends BaseService<SelectList, Integer>{

}
