/*
 * Service built on BaseService for ProductAttribute and Long, with each record tied to a product
 * ID. It offers a paged query by name and product, save, update, a detail lookup and a delete by
 * ID.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.ProductAttribute;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

public interface ProductAttributeService extends BaseService<ProductAttribute,Long> {
    PageBean<ProductAttribute> findPage(String name, Long prodId, Integer pageNum, Integer pageSize);

    Result save(String name, Long prodId, Long userId);

    Result update(Long id, String name, Long prodId, Long userId);

    Result getDetail(Long id);

    Result deleteProductAttribute(Long id);
}
