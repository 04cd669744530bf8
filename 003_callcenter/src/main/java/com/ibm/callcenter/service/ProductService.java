/*
 * Service built on BaseService for Product and Long, with records that have a parent ID. It lists
 * records by parent, saves, updates, deletes, reads details and imports a batch from a path. Every
 * call here declares Exception.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.Product;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

public interface ProductService extends BaseService<Product,Long> {
    List<Product> findList(Long parentId) throws Exception;

    Result save(Integer status, String name, Long parentId, Long createBy) throws Exception;

    Result update(Long id, Integer status, String name, Long parentId, Long updateBy) throws Exception;

    Result deleteProduct(Long id) throws Exception;

    Result getDetail(Long id) throws Exception;

    Result importBatch(String path) throws Exception;
}
