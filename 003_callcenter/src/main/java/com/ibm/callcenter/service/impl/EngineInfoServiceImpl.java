/*
 * Manages engine records through EngineInfoDao. save and update copy name, remark and type into a
 * new entity and return it in a Result marked Status.TRUE, and findPage returns a page of raw maps
 * from findListMap. No audit fields are set here. EngineNodeInfoServiceImpl calls save with a null
 * remark and type 1 whenever it creates a root node.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.EngineInfoDao;
import com.ibm.callcenter.model.EngineInfo;
import com.ibm.callcenter.service.EngineInfoService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("EngineInfoService")
public class EngineInfoServiceImpl extends BaseServiceImpl<EngineInfo, Integer> implements EngineInfoService {

	@Autowired
	private EngineInfoDao engineInfoDao;

	@Override
	protected BaseDao<EngineInfo, Integer> getBaseDao() {
		return engineInfoDao;
	}

	@Override
	public Result save(String name, String remark, Integer type) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");

		EngineInfo entity = new EngineInfo();
		entity.setName(name);
		entity.setRemark(remark);
		entity.setType(type);

		this.getBaseDao().save(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public Result update(Integer id, String name, String remark, Integer type) {
		Result result = new Result<>();
		result.setResult(Status.TRUE);
		result.setMessage("success");

		// The id selects the row to update; name, remark and type are copied exactly as given.
		EngineInfo entity = new EngineInfo();
		entity.setId(id);
		entity.setName(name);
		entity.setRemark(remark);
		entity.setType(type);

		this.getBaseDao().updateById(entity);
		result.setModel(entity);

		return result;
	}

	@Override
	public PageBean<Map> findPage(Integer type,String name,Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		// The type argument goes into the filter under the key status, and name goes in under
		// name.
		param.put("status",type);
		param.put("name",name);
		// PageHelper pages only the next query on this thread, here findListMap, whose rows are
		// kept as maps.
		PageHelper.startPage(pageNum, pageSize);
		List<Map> list = this.engineInfoDao.findListMap(param);

		PageBean<Map> page = new PageBean<>(list);

		return page;
	}

	public static void main(String[] args) {
		IntStream.range(0,4)
				.forEach(i-> System.out.println(i));

	}

}
