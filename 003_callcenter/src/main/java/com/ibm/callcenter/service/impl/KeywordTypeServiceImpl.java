/*
 * Service layer for keyword-type records. Reads turn the filter arguments into a parameter map for
 * the DAO's findList, with paging through PageHelper in findPage. Writes copy the arguments onto a
 * new KeywordType, stamp the audit fields and write it through the DAO. Each public method runs in
 * the class-level Spring transaction. Both write methods mark their Result as Status.TRUE before
 * the DAO call, so a DAO failure reaches the caller as an exception rather than as a false Result.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.KeywordTypeDao;
import com.ibm.callcenter.model.KeywordType;
import com.ibm.callcenter.service.KeywordTypeService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 关键字类型 Service实现类
 */
@Service("KeywordTypeService")
@Transactional
public class KeywordTypeServiceImpl extends BaseServiceImpl<KeywordType, Long> implements KeywordTypeService {
    /**
     * Returned by getBaseDao, so the inherited BaseServiceImpl operations and the lookups here all
     * use this one DAO.
     */
    @Autowired
    private KeywordTypeDao keywordTypeDao;

    @Override
	protected BaseDao<KeywordType, Long> getBaseDao() {
		return this.keywordTypeDao;
	}
    
	@Override
	public PageBean<KeywordType> findPage(Integer type, String keyword, String typeName, Integer longFlag, Integer pageNum, Integer pageSize) {
		// All four keys are always put, even when an argument is null, so the query always
		// receives the same key set, with null marking an unused filter.
		Map<String, Object> param = new HashMap<>();
		param.put("type", type);
		param.put("keyword", keyword);
		param.put("typeName", typeName);
		param.put("longFlag", longFlag);
		// 分页
		PageHelper.startPage(pageNum, pageSize);
		// PageHelper.startPage applies to the next query run on this thread, so it must stay
		// directly before findList; any query placed between them would be paged instead.
		List<KeywordType> list = this.getBaseDao().findList(param);
		PageBean<KeywordType> page = new PageBean<KeywordType>(list);
		return page;
	}



    /**
     * Same filter map as findPage but with no startPage call, so every matching row is returned.
     */
    @Override
    public List<KeywordType> findList(Integer type, String keyword, String typeName, Integer longFlag) {

        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("typeName", typeName);
        param.put("longFlag", longFlag);

        List<KeywordType> list = this.getBaseDao().findList(param);

        return list;
    }

    /**
     * One Date is used for both timestamps and operatorId for both audit ids, so a new row starts
     * with created time equal to update time.
     */
    @Override
    public Result save(Integer type, String keyword, String typeName, Integer longFlag, Long operatorId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("添加成功");
        KeywordType entity = new KeywordType();
        entity.setType(type);
        entity.setTypeName(typeName);
        entity.setKeyword(keyword);
        entity.setLongFlag(longFlag);
        Date currentTime = new Date();
        entity.setCreatedTime(currentTime);
        entity.setUpdateTime(currentTime);
        entity.setCreatedBy(operatorId);
        entity.setUpdatedBy(operatorId);
        keywordTypeDao.save(entity);

        result.setModel(entity);
        return result;
    }

    /**
     * The entity carries only the id, the four fields and the update audit values; created-by and
     * created-time are left unset here.
     */
    @Override
    public Result update(Long id, Integer type, String keyword, String typeName, Integer longFlag, Long operatorId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("修改成功");
        KeywordType entity = new KeywordType();
        entity.setId(id);
        entity.setType(type);
        entity.setTypeName(typeName);
        entity.setKeyword(keyword);
        entity.setLongFlag(longFlag);
        Date currentTime = new Date();
        entity.setUpdateTime(currentTime);
        entity.setUpdatedBy(operatorId);
        keywordTypeDao.updateById(entity);

        result.setModel(entity);
        return result;
    }
}
