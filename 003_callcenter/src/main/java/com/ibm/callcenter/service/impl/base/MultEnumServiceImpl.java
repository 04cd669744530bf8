/*
 * Serves lookups, inserts, updates and deletes of MultLvlSysEnum entries through MultEnumDao. The
 * three finders copy their string arguments into a parameter map, run a mapper query and put the
 * answer into a Result whose success status is set before the query runs. A DAO exception
 * propagates out, since each method declares throws Exception. add and update copy every argument
 * into a new entity and stamp the create or update time; delete removes a row by id. The class is
 * @Transactional, so each call through the Spring proxy runs in its own transaction.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.MultEnumDao;
import com.ibm.callcenter.model.MultLvlSysEnum;
import com.ibm.callcenter.service.base.MultEnumService;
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

@Service("multService")
@Transactional
public class MultEnumServiceImpl extends BaseServiceImpl<MultLvlSysEnum, Long> implements MultEnumService {

	@Autowired
	private MultEnumDao multEnumDao;

	@Override
	protected BaseDao<MultLvlSysEnum, Long> getBaseDao() {
		return multEnumDao;
	}

	/**
	 * Filters by module, code type and level. These arrive as strings even though the entity holds
	 * moduleId and codeType as Long, so any conversion happens in the mapper.
	 */
	@Override
	public Result findMultList(String moduleId, String codeType, String level) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("moduleId", moduleId);
		paramMap.put("codeType", codeType);
		paramMap.put("level", level);
		List<MultLvlSysEnum> resultList = null;

		resultList = multEnumDao.findList(paramMap);
		result.setModel(resultList);
		return result;
	}

	/**
	 * Uses the same findList query as findMultList, but puts pCodeValue in the map instead of
	 * level. The mapper query therefore has to handle both key sets, and the key that is not put
	 * is absent from the map rather than null.
	 */
	@Override
	public Result findSubMultList(String moduleId, String codeType, String pCodeValue) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("moduleId", moduleId);
		paramMap.put("codeType", codeType);
		paramMap.put("pCodeValue", pCodeValue);
		List<MultLvlSysEnum> resultList = null;

		resultList = multEnumDao.findList(paramMap);
		result.setModel(resultList);
		return result;
	}

	@Override
	public Result findMultEnumByCode(String moduleId, String codeType, String codeValue) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("moduleId", moduleId);
		paramMap.put("codeType", codeType);
		paramMap.put("codeValue", codeValue);
		MultLvlSysEnum multEnum = null;

		// Looks up a single entry by its code value within the given module and code type.
		multEnum = multEnumDao.selectMultEnumByCode(paramMap);
		result.setModel(multEnum);
		return result;
	}

	/**
	 * The caller supplies the id, and the saved entity is not put into the Result, so callers get
	 * only the status and message.
	 */
	@Override
	public Result addMultEnum(Long id, Long moduleId, String moduleTitle, Long codeType, String codeTypeName,
			Integer layerLevel, Long codeValue, String codeMeaning, Long pCodeValue, String remark)throws Exception{
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("新增成功");
		MultLvlSysEnum multEnum = new MultLvlSysEnum();

		multEnum.setId(id);
		multEnum.setModuleId(moduleId);
		multEnum.setModuleTitle(moduleTitle);
		multEnum.setCodeType(codeType);
		multEnum.setCodeTypeName(codeTypeName);
		multEnum.setLayerLevel(layerLevel);
		multEnum.setCodeValue(codeValue);
		multEnum.setCodeMeaning(codeMeaning);
		multEnum.setpCodeValue(pCodeValue);
		multEnum.setRemark(remark);
		multEnum.setCreateTime(new Date());
		
		multEnumDao.save(multEnum);
		return result;
	}

	@Override
	public Result updateMultEnum(Long id, Long moduleId, String moduleTitle, Long codeType, String codeTypeName,
			Integer layerLevel, Long codeValue, String codeMeaning, Long pCodeValue, String remark)throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");
		MultLvlSysEnum multEnum = new MultLvlSysEnum();

		multEnum.setId(id);
		multEnum.setModuleId(moduleId);
		multEnum.setModuleTitle(moduleTitle);
		multEnum.setCodeType(codeType);
		multEnum.setCodeTypeName(codeTypeName);
		multEnum.setLayerLevel(layerLevel);
		multEnum.setCodeValue(codeValue);
		multEnum.setCodeMeaning(codeMeaning);
		multEnum.setpCodeValue(pCodeValue);
		multEnum.setRemark(remark);
		// Only the update time is stamped; createTime stays null on the entity handed to
		// updateById.
		multEnum.setUpdateTime(new Date());
		
		multEnumDao.updateById(multEnum);
		return result;
	}

	@Override
	public Result deleteMultEnum(Long id) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("删除成功");
		// This is a hard delete by id, and the Result reports success whether or not a row
		// matched, unless the DAO throws.
		multEnumDao.deleteById(id);
		return result;
	}
	
	

}
