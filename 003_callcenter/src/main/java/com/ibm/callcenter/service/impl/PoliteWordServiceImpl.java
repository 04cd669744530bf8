/*
 * Polite-phrase records filtered by type and sentence text. findPage and findList put the two
 * filters into a map for the DAO's findList, and findPage pages the query through PageHelper. save
 * and update copy the arguments onto a new PoliteWord, stamp the audit fields and write it through
 * the DAO. They return a Result marked Status.TRUE with the entity as its model.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.PoliteWordDao;
import com.ibm.callcenter.model.PoliteWord;
import com.ibm.callcenter.service.PoliteWordService;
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
 * 礼貌用语 Service实现类
 */
@Service("PoliteWordService")
@Transactional
public class PoliteWordServiceImpl extends BaseServiceImpl<PoliteWord, Long> implements PoliteWordService {
    /**
     * Exposed through getBaseDao, so the inherited base operations and findList here share this
     * DAO.
     */
    @Autowired
    private PoliteWordDao politeWordDao;

    @Override
    protected BaseDao<PoliteWord, Long> getBaseDao() {
        return this.politeWordDao;
    }

    @Override
    public PageBean<PoliteWord> findPage(Integer type, String sentence, Integer pageNum, Integer pageSize) {
        // Both keys are always present; a null argument is passed as a null value rather than
        // being left out.
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("sentence", sentence);
        // 分页
        PageHelper.startPage(pageNum, pageSize);
        // startPage pages only the next query on this thread, so nothing may run between it and
        // this findList.
        List<PoliteWord> list = this.getBaseDao().findList(param);
        PageBean<PoliteWord> page = new PageBean<PoliteWord>(list);
        return page;
    }

    /**
     * Same filters as findPage without paging; returns all matching rows.
     */
    @Override
    public List<PoliteWord> findList(Integer type, String sentence){
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("sentence", sentence);

        List<PoliteWord> list = this.getBaseDao().findList(param);

        return list;
    }

    /**
     * Create and update timestamps come from one Date, and operatorId fills both audit ids.
     */
    @Override
    public Result save(Integer type, String sentence, String remark, Long operatorId){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("添加成功");
        PoliteWord entity = new PoliteWord();
        entity.setType(type);
        entity.setSentence(sentence);
        entity.setRemark(remark);
        Date currentTime = new Date();
        entity.setCreateTime(currentTime);
        entity.setUpdateTime(currentTime);
        entity.setCreateBy(operatorId);
        entity.setUpdateBy(operatorId);
        politeWordDao.save(entity);

        result.setModel(entity);
        return result;
    }

    /**
     * Only update time and update-by are stamped; the create fields stay unset on this entity. The
     * success Result is built before updateById runs.
     */
    @Override
    public Result update(Long id, Integer type, String sentence, String remark, Long operatorId){
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("修改成功");
        PoliteWord entity = new PoliteWord();
        entity.setId(id);
        entity.setType(type);
        entity.setSentence(sentence);
        entity.setRemark(remark);
        Date currentTime = new Date();
        entity.setUpdateTime(currentTime);
        entity.setUpdateBy(operatorId);
        politeWordDao.updateById( entity);

        result.setModel(entity);
        return result;
    }
}
