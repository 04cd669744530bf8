package com.ibm.callcenter.util.base;

import java.util.List;
import java.util.Map;

/**
 * 通用 DAO，语句写在各 DAO 的 mapper XML 中
 */
public interface BaseDao<T, ID> {

    int save(T entity);

    int updateById(T entity);

    int deleteById(ID id);

    T getById(ID id);

    List<T> findList(Map<String, Object> map);
}
