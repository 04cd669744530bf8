/*
 * Stores and queries file records. findPage pages by title through PageHelper, list passes twelve
 * filters including sort and order to the DAO, and getSysFile narrows list down to one record.
 * saveSysFile2DB inserts or updates depending on whether getById finds the id, and
 * updateDownloadNum adds one to the stored viewNum.
 */
package com.ibm.callcenter.service.impl.base;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.base.SysFileDao;
import com.ibm.callcenter.model.SysFile;
import com.ibm.callcenter.service.base.SysFileService;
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

@Service("SysFileService")
@Transactional
public class SysFileServiceImpl extends BaseServiceImpl<SysFile, Long> implements SysFileService {
	@Autowired
	private SysFileDao sysFileDao;

	@Override
	protected BaseDao<SysFile, Long> getBaseDao() {
		return sysFileDao;
	}

	@Override
	public PageBean<SysFile> findPage(String title, Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("title", title);
		PageHelper.startPage(pageNum, pageSize);
		List<SysFile> list = this.getBaseDao().findList(param);
		PageBean<SysFile> page = new PageBean<SysFile>(list);
		return page;
	}

	@Override
	public List<SysFile> list(String title, Long resId, Long resType, Long opeType, String descript, Long userId,
			Long userType, String ext, Long type, Integer status, String sort, String order) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("title", title);
		param.put("resId", resId);
		param.put("resType", resType);
		param.put("opeType", opeType);
		param.put("descript", descript);
		param.put("userId", userId);
		param.put("userType", userType);
		param.put("ext", ext);
		param.put("type", type);
		param.put("status", status);
		param.put("sort", sort);
		param.put("order", order);
		return this.getBaseDao().findList(param);
	}

	@Override
	public SysFile getSysFile(Long resId, Long resType, Long opeType, Long type, Integer status) {
		SysFile sysFile = null;
		// Asks for rows sorted by the ope_type column ascending and keeps the first, so with
		// matches of opeType 3 and 1 the opeType 1 row is returned when the query applies sort and
		// order; null when nothing matches.
		List<SysFile> list = this.list(null, resId, resType, opeType, null, null, null, null, type, status, "ope_type",
				"asc");
		if (list.size() > 0) {
			sysFile = list.get(0);
		}
		return sysFile;
	}

	@Override
	public Result saveSysFile2DB(Long id, String title, String sourceUrl, String maxLogoUrl, String middleLogoUrl,
			String minLogoUrl, Long resId, Long resType, Long opeType, String descript, Long userId, Long userType,
			Integer width, Integer height, String ext, Long type, Integer status) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");
		SysFile entity = new SysFile();
		entity.setId(id);
		entity.setTitle(title);
		entity.setSourceUrl(sourceUrl);
		entity.setMaxLogoUrl(maxLogoUrl);
		entity.setMiddleLogoUrl(middleLogoUrl);
		entity.setMinLogoUrl(minLogoUrl);
		entity.setResId(resId);
		entity.setResType(resType);
		entity.setOpeType(opeType);
		entity.setDescript(descript);
		entity.setUserId(userId);
		entity.setUserType(userType);
		entity.setWidth(width);
		entity.setHeight(height);
		entity.setExt(ext);
		entity.setType(type);
		entity.setStatus(status);
		entity.setUpdateTime(new Date());
		// Acts as an upsert: an existing id is updated with every field, otherwise createTime is
		// added and the entity inserted. updateTime is set in both branches, so an insert gets
		// equal-moment create and update stamps from two separate Date calls.
		SysFile old = this.getById(id);
		if (old != null) {
			this.sysFileDao.updateById(entity);
		} else {
			entity.setCreateTime(new Date());
			this.sysFileDao.save(entity);
		}
		result.setModel(entity);
		return result;
	}

	@Override
	public Result updateDownloadNum(Long id) {
		Result res = new Result();
		res.setResult(Status.TRUE);
		// A null id and an unknown id each return Status.FALSE with a message, and nothing is
		// written.
		if (id == null) {
			res.setResult(Status.FALSE);
			res.setMessage("文件ID为空");
			return res;
		}
		SysFile old = this.getById(id);
		if (old == null) {
			res.setResult(Status.FALSE);
			res.setMessage("DB文件记录不存在");
			return res;

		}
		Integer cnt = old.getViewNum();
		// A missing count is treated as 0, so the first call stores 1; a stored viewNum of 7
		// becomes 8.
		cnt = (cnt == null ? 0 : cnt.intValue());
		// Only id and viewNum are set on a fresh entity passed to the inherited updateById; what
		// happens to the other columns depends on how that method treats null fields.
		SysFile newFile = new SysFile();
		newFile.setId(id);
		newFile.setViewNum(cnt.intValue() + 1);
		this.updateById(newFile);
		return res;
	}

}
