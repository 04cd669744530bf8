package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.Product;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for Product rows keyed by Long, adding lookups by name and by parent id
 * and a general parameter query, each taking a parameter map.
 */
public interface ProductDao extends BaseDao<Product, Long> {
    List<Product> findByName(Map<String, Object> map);

    List<Product> findByParentId(Map<String, Object> map);

    List<Product> findListByParam(Map<String, Object> map);
}
