/*
 * Spring service for EngineNodeInfo records. Apart from exposing the autowired DAO through
 * getBaseDao, each lookup passes its id straight to EngineNodeInfoDao. getIdAndKey reshapes the
 * DAO's id and keyword rows into a map from id to keyword array.
 */
package com.ibm.callcenter.service.impl.base;

import com.ibm.callcenter.dao.base.EngineNodeInfoDao;
import com.ibm.callcenter.dto.IdAndKey;
import com.ibm.callcenter.model.EngineNodeInfo;
import com.ibm.callcenter.service.base.EngineNodeInfoService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class EngineNodeInfoServiceImpl extends BaseServiceImpl<EngineNodeInfo, Integer> implements EngineNodeInfoService
{
	@Autowired
	private EngineNodeInfoDao engineNodeInfoDao;

	@Override
	protected BaseDao<EngineNodeInfo, Integer> getBaseDao()
	{
		return engineNodeInfoDao;
	}

	@Override
	public List<EngineNodeInfo> getListByEngineId(Integer id) {
		return engineNodeInfoDao.getListByEngineId(id);
	}

	@Override
	public EngineNodeInfo getByEngineId(Integer id) {
		return engineNodeInfoDao.getByEngineId(id);
	}

	@Override
	public List<EngineNodeInfo> getNextById(Integer id) {
		return engineNodeInfoDao.getNextById(id);
	}

	@Override
	public Map<Integer, String[]> getIdAndKey() {
		Map<Integer,String[]> returnMap = new HashMap <> ();
		List<IdAndKey>  list = engineNodeInfoDao.getIdAndKey();
		for(IdAndKey o:list) {
			// Splits on an ASCII or a full-width comma, so "a,b，c" gives [a, b, c]. split drops
			// trailing empty strings, so "a,," gives [a]. A repeated id keeps the last row's
			// array, and a null keyword throws NullPointerException.
			returnMap.put(o.getId(), o.getKeyword().split(",|，"));
		}
		return returnMap;
	}
}
