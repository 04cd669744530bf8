/*
 * Generic CRUD contract for entity T keyed by ID; findAll takes no filter, while findList takes a
 * map of named parameters.
 */
package com.ibm.callcenter.util.base;

import java.util.List;
import java.util.Map;

/**
 * 通用 Service
 */
public interface BaseService<T, ID> {

    int save(T entity);

    int updateById(T entity);

    int deleteById(ID id);

    T getById(ID id);

    List<T> findAll();

    List<T> findList(Map<String, Object> map);
}
