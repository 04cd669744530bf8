package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.ProductAttribute;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for ProductAttribute rows keyed by Long, adding a lookup by name and
 * product id passed in a parameter map.
 */
public interface ProductAttributeDao extends BaseDao<ProductAttribute, Long> {

    List<ProductAttribute> findByNameAndProductId(Map<String, Object> map);
}
