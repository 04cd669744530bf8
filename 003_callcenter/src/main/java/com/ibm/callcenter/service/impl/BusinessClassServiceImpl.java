/*
 * Maintains business classes, each with a name, an approver id and an upper limit. save and update
 * first query records by name through isNotExist. If the name belongs to another record, they
 * return a FALSE Result with a message. Otherwise they write the entity and return it as the
 * model. findPage and list both read through findListMap, paged and unpaged, and wrap the rows in
 * a TRUE Result.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.BusinessClassDao;
import com.ibm.callcenter.model.BusinessClass;
import com.ibm.callcenter.service.BusinessClassService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("BusinessClassService")
public class BusinessClassServiceImpl extends BaseServiceImpl<BusinessClass,Long> implements BusinessClassService{
    @Autowired
    private BusinessClassDao businessClassDao;
    @Override
    protected BaseDao<BusinessClass, Long> getBaseDao() {
        return businessClassDao;
    }

    @Override
    public Result<PageBean> findPage(String name, Integer pageSize, Integer pageNum) {
        Result result=new Result();
        Map<String,Object> param=new HashMap<String,Object>();
        param.put("name",name);
        PageHelper.startPage(pageNum,pageSize);
        List<Map> resultList=businessClassDao.findListMap(param);
        PageBean<Map> page1=new PageBean<>(resultList);
        result.setResult(Status.TRUE);
        result.setMessage("success");
        result.setModel(page1);
        return result;
    }

    @Override
    public Result save(String name, Long approverId, Integer upLimited, Long adminId) {
        Result result=new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        if (isNotExist(name)) {
            Date date=new Date();
            BusinessClass entity =new BusinessClass();
            entity.setName(name);
            entity.setApproverId(approverId);
            entity.setUpLimited(upLimited);
            entity.setCreateBy(adminId);
            entity.setUpdateBy(adminId);
            entity.setCreateTime(date);
            entity.setUpdateTime(date);
            getBaseDao().save(entity);
            result.setModel(entity);
        }else {
            result.setResult(Status.FALSE);
            result.setMessage("该项目名称已存在!");
        }

        return result;
    }

    @Override
    public Result update(Long id, String name, Long approverId, Integer upLimited, Long adminId) {
        Result result=new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");

        if (isNotExist(id,name)) {
            Date date=new Date();
            BusinessClass entity =new BusinessClass();
            entity.setId(id);
            entity.setName(name);
            entity.setApproverId(approverId);
            entity.setUpLimited(upLimited);
            entity.setUpdateBy(adminId);
            entity.setUpdateTime(date);
            getBaseDao().updateById(entity);
            result.setModel(entity);
        }else {
            result.setResult(Status.FALSE);
            result.setMessage("该项目名称已存在!");
            
        }

        return result;
    }

    @Override
    public Result list() {
        Result result=new Result();
        Map<String,Object> param=new HashMap<>();
        List<Map> resultList=businessClassDao.findListMap(param);
        result.setResult(Status.TRUE);
        result.setMessage("success");
        result.setModel(resultList);
        return result;
    }

    /**
     * True only when the name query returns no rows at all. A null name is still put in the map.
     */
    private boolean isNotExist(String name){
        Map<String,Object> param=new HashMap<>();
        param.put("name",name);
        List list=getBaseDao().findList(param);
        if(list.size()==0){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Lets a record keep its own name. If id 5 is named A, updating id 5 with name A passes, while
     * updating id 7 with name A fails. Only the first returned match is compared.
     */
    private boolean isNotExist(Long id,String name){
        Map<String,Object> param=new HashMap<>();

        param.put("name",name);
        List list=getBaseDao().findList(param);
        if(list.size()==0){
            return true;
        }else {
            BusinessClass entity=(BusinessClass)list.get(0);
            if (Objects.equals(entity.getId(), id)) {
                return true;
            }
        }

        return false;
    }
}
