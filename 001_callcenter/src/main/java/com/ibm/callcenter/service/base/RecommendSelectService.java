package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.RecommendSelect;
import com.ibm.callcenter.util.base.BaseService;

/**
 * 推荐问题表
 *
 */
public interface RecommendSelectService extends BaseService<RecommendSelect, Long> {

}
