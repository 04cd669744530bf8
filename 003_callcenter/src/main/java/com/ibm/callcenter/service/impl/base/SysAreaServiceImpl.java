/*
 * Serves area records by packing caller filters into a parameter map for the area DAO and wrapping
 * the outcome in a Result or PageBean. The paged lookup calls PageHelper.startPage right before
 * its DAO query, so that query is the one PageHelper pages. add and updateById build a fresh
 * entity from the arguments and report success with it as the model. The class-level
 * @Transactional makes each public call run inside a Spring transaction.
 */
package com.ibm.callcenter.service.impl.base;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.base.SysAreaDao;
import com.ibm.callcenter.model.SysArea;
import com.ibm.callcenter.service.base.SysAreaService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysAreService")
@Transactional
public class SysAreaServiceImpl extends BaseServiceImpl<SysArea, Long> implements SysAreaService{
	@Autowired
	private SysAreaDao sysAreaDao;
	
	@Override
	protected BaseDao<SysArea, Long> getBaseDao() {
		return sysAreaDao;
	}

	/**
	 * PageHelper pages only the next query run on the same thread after startPage, so no other DAO
	 * call may sit between startPage and findList, or that call would be paged instead.
	 */
	@Override
	public PageBean<SysArea> findPage(String title, Long areaId, Integer level, Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("areaId", areaId);
		param.put("title", title);
		param.put("level", level);
		PageHelper.startPage(pageNum, pageSize);
		List<SysArea> list = sysAreaDao.findList(param);
		PageBean<SysArea> page1 = new PageBean<SysArea>(list);
		
		return page1; 

	}

	@Override
	public Result add(Long areaId, String title, String code, Long pid, Integer level, Long countryCode,
			Long belongTo) {
		Result result = new Result();
		result.setMessage("添加成功!");
		result.setResult(Status.TRUE);
		SysArea entity = new SysArea();
		entity.setAreaId(areaId);
		entity.setTitle(title);
		entity.setCode(code);
		entity.setPid(pid);
		entity.setLevel(level);
		entity.setCountryCode(countryCode);
		entity.setBelongTo(belongTo);
		sysAreaDao.save(entity);
		result.setModel(entity);
		
		return result;
	}

	/**
	 * Every argument, null ones included, is copied onto a new entity keyed by id; how nulls are
	 * written is up to the DAO's updateById. The result is set to success whatever the update did.
	 */
	@Override
	public Result updateById(Long id, Long areaId, String title, String code, Long pid, Integer level, Long countryCode,
			Long belongTo) {
		SysArea entity = new SysArea();
		entity.setId(id);
		entity.setAreaId(areaId);
		entity.setTitle(title);
		entity.setCode(code);
		entity.setPid(pid);
		entity.setLevel(level);
		entity.setCountryCode(countryCode);
		entity.setBelongTo(belongTo);
		sysAreaDao.updateById(entity);
		Result result = new Result();
		result.setMessage("维护成功!");
		result.setResult(Status.TRUE);
		result.setModel(entity);
		
		return result;
	}

	@Override
	public Result delete(Long id) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功");
		this.sysAreaDao.deleteById(id);
		
		return result;
	}

	@Override
	public List<SysArea> getIdsByPid(Long pid) {
		
		return this.sysAreaDao.getIdsByPid(pid);
	}

	/**
	 * Unlike findPage, this lookup is not paged and filters only on pid, level and countryCode;
	 * the success status and message are set before the query runs.
	 */
	@Override
	public Result findList(Long pid, Integer level, Long countryCode) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		Map<String, Object> param=new HashMap<String, Object>();
		param.put("pid", pid);
		param.put("level", level);
		param.put("countryCode", countryCode);
		List<SysArea> resultList=null;
		resultList= sysAreaDao.findList(param);
		result.setModel(resultList);
		return result;
	}

	/**
	 * Returns null when areaId is null or nothing matches; when several rows share the areaId, the
	 * first in DAO order is returned.
	 */
	@Override
	public SysArea getSysAreabyAreaId(Long areaId) throws Exception {
		SysArea sysArea=null;
		if(areaId!=null) {
			Map<String, Object> param=new HashMap<String, Object>();
			param.put("areaId", areaId);
			List<SysArea> list=sysAreaDao.findList(param);
			if(list!=null&&list.size()>0) {
				sysArea=list.get(0);
			}
		}
		return sysArea;
	}
	
	

}
