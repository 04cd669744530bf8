/*
 * Manages data-dictionary entries identified by module, code type and code value. Both findList
 * overloads copy the same eight filters into a map; the paged one calls PageHelper.startPage first
 * and wraps the rows in a PageBean inside a Result. addSysEnum and updateSysEnum consult the
 * three-argument getSysEnum to refuse a code value already present, answering with result code
 * 30000, and updateSysEnum answers 30200 when the id is unknown.
 */
package com.ibm.callcenter.service.impl.base;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.base.SysEnumDao;
import com.ibm.callcenter.model.SysEnum;
import com.ibm.callcenter.service.base.SysEnumService;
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

@SuppressWarnings("all")
@Service("sysEnumService")
@Transactional
public class SysEnumServiceImpl extends BaseServiceImpl<SysEnum, Long> implements SysEnumService {
	@Autowired
	private SysEnumDao sysEnumDao;

	@Override
	protected BaseDao<SysEnum, Long> getBaseDao() {
		return sysEnumDao;
	}
	/**
	 * 分页查询数据字典表
	 */
	@Override
	public Result findList(Long moduleId, String moduleTitle, Long codeType, String codeTypeTitle, Integer layerLevel,
			Long codeValue, String codeMeaning, String remark, Integer pageNum, Integer pageSize) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("moduleId", moduleId);
		paramsMap.put("moduleTitle", moduleTitle);
		paramsMap.put("codeType", codeType);
		paramsMap.put("codeTypeTitle", codeTypeTitle);
		paramsMap.put("layerLevel", layerLevel);
		paramsMap.put("codeValue", codeValue);
		paramsMap.put("codeMeaning", codeMeaning);
		paramsMap.put("remark", remark);
		// startPage applies only to the next query on this thread, so findList must follow it
		// directly for paging to take effect.
		PageHelper.startPage(pageNum, pageSize);
		List<SysEnum> resultList = this.getBaseDao().findList(paramsMap);
		PageBean<SysEnum> page = new PageBean<SysEnum>(resultList);
		result.setModel(page);
		return result;
	}
	/**
	 * 根据条件查询出数据字典表的list
	 */
	@Override
	public List<SysEnum> findList(Long moduleId, String moduleTitle, Long codeType, String codeTypeTitle,
			Integer layerLevel, Long codeValue, String codeMeaning, String remark) throws Exception {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("moduleId", moduleId);
		paramsMap.put("moduleTitle", moduleTitle);
		paramsMap.put("codeType", codeType);
		paramsMap.put("codeTypeTitle", codeTypeTitle);
		paramsMap.put("layerLevel", layerLevel);
		paramsMap.put("codeValue", codeValue);
		paramsMap.put("codeMeaning", codeMeaning);
		paramsMap.put("remark", remark);
		return this.getBaseDao().findList(paramsMap);
	}
	/**
	 * 添加定数据字典表
	 */
	@Override
	public Result addSysEnum(Long moduleId, String moduleTitle, Long codeType, String codeTypeTitle, Integer layerLevel,
			Long codeValue, String codeMeaning, String remark) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");
		SysEnum entity = new SysEnum();
		entity.setModuleId(moduleId);
		entity.setModuleTitle(moduleTitle);
		entity.setCodeType(codeType);
		entity.setCodeTypeTitle(codeTypeTitle);
		entity.setLayerLevel(layerLevel);
		entity.setCodeValue(codeValue);
		entity.setCodeMeaning(codeMeaning);
		entity.setRemark(remark);
		entity.setCreateTime(new Date());
		entity.setUpdateTime(new Date());
		// The entity is put into the result before the duplicate check, so a 30000 answer still
		// carries the unsaved entry. Example: adding module 1, type 2, value 5 when that triple
		// already exists returns 30000 and stores nothing.
		result.setModel(entity);
		SysEnum se = this.getSysEnum(moduleId, codeType, codeValue);
		if (se != null) {
			result.setResult(30000);
			result.setMessage("代码值已存在");
			return result;
		}
		this.sysEnumDao.save(entity);
		return result;
	}
	/**
	 * 更新定数据字典表
	 */
	@Override
	public Result updateSysEnum(Long id, Long moduleId, String moduleTitle, Long codeType, String codeTypeTitle,
			Integer layerLevel, Long codeValue, String codeMeaning, String remark) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("更新成功");
		// The stored row is loaded first because its codeValue, moduleId and codeType decide below
		// whether a duplicate lookup is needed.
		SysEnum se = this.getById(id);
		if(se==null) {
			result.setResult(30200);
			result.setMessage("模块不存在");
			return result;
		}
		// The duplicate lookup runs when the code value changes, or a given moduleId or codeType does.
		if(!se.getCodeValue().equals(codeValue) || (moduleId != null && !moduleId.equals(se.getModuleId()))
				|| (codeType != null && !codeType.equals(se.getCodeType()))) {
			SysEnum sysEnum = this.getSysEnum(moduleId, codeType, codeValue);
			if (sysEnum != null) {
				result.setResult(30000);
				result.setMessage("代码值已存在");
				return result;
			}
		}
		// Only updateTime is set on this new entity; createTime stays unset, leaving the stored
		// creation time to the DAO's update.
		SysEnum entity = new SysEnum();
		entity.setId(id);
		entity.setModuleId(moduleId);
		entity.setModuleTitle(moduleTitle);
		entity.setCodeType(codeType);
		entity.setCodeTypeTitle(codeTypeTitle);
		entity.setLayerLevel(layerLevel);
		entity.setCodeValue(codeValue);
		entity.setCodeMeaning(codeMeaning);
		entity.setRemark(remark);
		entity.setUpdateTime(new Date());
		this.sysEnumDao.updateById(entity);
		// The model is reloaded with getById so the caller gets the row as stored after the
		// update, not the partial entity sent to the DAO.
		result.setModel(this.getById(id));
		return result;
	}
	/**
	 * 获取某个数据字典的某个编码值
	 */
	@Override
	public SysEnum getSysEnum(Long codeType, Long codeValue) throws Exception {
		// This overload ignores the module, so a match from any module counts; the first row in
		// DAO order is returned, or null when none match.
		List<SysEnum> list = this.findList(null, null, codeType, null, null, codeValue, null, null);
		SysEnum sysEnum = null;
		if (list.size() > 0) {
			sysEnum = list.get(0);
		}
		return sysEnum;
	}
	/**
	 * 根据模块ID,类型,值获取某个编码值
	 */
	@Override
	public SysEnum getSysEnum(Long moduleId, Long codeType, Long codeValue) throws Exception {
		List<SysEnum> list = this.findList(moduleId, null, codeType, null, null, codeValue, null, null);
		SysEnum sysEnum = null;
		if (list.size() > 0) {
			sysEnum = list.get(0);
		}
		return sysEnum;
	}
}
