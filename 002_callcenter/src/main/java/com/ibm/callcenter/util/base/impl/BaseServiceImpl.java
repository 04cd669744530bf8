/*
 * Abstract base that implements BaseService by forwarding each call to a BaseDao. On first use the
 * DAO is looked up in the Spring context by the generic arguments of the subclass, then cached. A
 * subclass therefore only declares T and ID, or overrides getBaseDao to supply its own.
 */
package com.ibm.callcenter.util.base.impl;

import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.BaseService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.ResolvableType;

/**
 * 通用 Service 实现，各方法委托给 getBaseDao()
 */
public abstract class BaseServiceImpl<T, ID> implements BaseService<T, ID> {

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Stays null until the first getBaseDao call fills it.
     */
    private BaseDao<T, ID> baseDao;

    /**
     * 子类返回本实体的 DAO；未覆盖时按 &lt;T,ID&gt; 在容器中查找
     */
    @SuppressWarnings("unchecked")
    protected BaseDao<T, ID> getBaseDao() {
        if (baseDao == null) {
            // Resolves T and ID as bound by the concrete subclass, so a subclass of
            // BaseServiceImpl<ApplyRecord, Long> yields ApplyRecord and Long.
            ResolvableType self = ResolvableType.forClass(getClass()).as(BaseServiceImpl.class);
            ResolvableType daoType = ResolvableType.forClassWithGenerics(BaseDao.class,
                    self.getGeneric(0).resolve(), self.getGeneric(1).resolve());
            String[] names = applicationContext.getBeanNamesForType(daoType);
            // Defaults to the first matching bean; with no match, names is empty and this index
            // throws ArrayIndexOutOfBoundsException.
            String name = names[0];
            // When several beans match, the one named after the entity plus "Dao", ignoring case,
            // wins, such as "applyRecordDao" for ApplyRecord.
            String preferred = self.getGeneric(0).resolve().getSimpleName() + "Dao";
            for (String candidate : names) {
                if (candidate.equalsIgnoreCase(preferred)) {
                    name = candidate;
                }
            }
            baseDao = (BaseDao<T, ID>) applicationContext.getBean(name);
        }
        return baseDao;
    }

    @Override
    public int save(T entity) {
        return getBaseDao().save(entity);
    }

    @Override
    public int updateById(T entity) {
        return getBaseDao().updateById(entity);
    }

    @Override
    public int deleteById(ID id) {
        return getBaseDao().deleteById(id);
    }

    @Override
    public T getById(ID id) {
        return getBaseDao().getById(id);
    }

    @Override
    public List<T> findAll() {
        // An empty parameter map passes no filters to findList.
        return getBaseDao().findList(new HashMap<String, Object>());
    }

    @Override
    public List<T> findList(Map<String, Object> map) {
        return getBaseDao().findList(map);
    }
}
