/*
 * Manages customer service rep accounts: creating, editing and paging them, plus login, password
 * changes and online status. Creating or editing an account also rewrites its role link through
 * SysAdminRoleService.saveIds, inside the same class-level transaction. Passwords are only ever
 * stored or compared as MD5.crypt output. Save, resetPw, login and updatePwd all use that one
 * function, so changing it would stop stored passwords from matching. save and update clear passwd
 * on the entity they return; login returns the row as the DAO gave it.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.CustServiceRepDao;
import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.CustServiceRepService;
import com.ibm.callcenter.service.base.SysAdminRoleService;
import com.ibm.callcenter.util.MD5;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * Title: CustServiceRepService
 * </p>
 * <p>
 * Description: 客服坐席
 * </p>
 */
@Service("CustServiceRepService")
@Transactional
public class CustServiceRepServiceImpl extends BaseServiceImpl<CustServiceRep, Long> implements CustServiceRepService {
	@Autowired
	private CustServiceRepDao custServiceRepDao;
	
	@Autowired
	private SysAdminRoleService sysAdminRoleService;

	/**
	 * 新建未给密码及重置时的默认密码（配置 custservice.default.password）
	 */
	@Value("${custservice.default.password}")
	private String defaultPasswd;

	@Override
	protected BaseDao<CustServiceRep, Long> getBaseDao() {
		return this.custServiceRepDao;
	}
	
	@Override
	public PageBean<Map> findPage(String acctNo, String realName, String nickName, Integer status, Long departId,
			Integer isDefault, Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<>();
		param.put("acctNo", acctNo);
		param.put("realName", realName);
		param.put("nickName", nickName);
		param.put("departId", departId);
		param.put("isDefault", isDefault);
		param.put("status", status);
		// Paging applies to findListMap, which returns joined rows as maps instead of entities.
		PageHelper.startPage(pageNum, pageSize);
		List<Map> list = this.custServiceRepDao.findListMap(param);
		PageBean<Map> page = new PageBean<>(list);
		return page;
	}
	
	@Override
	public List<CustServiceRep> findList(String acctNo, String realName, String nickName, Integer status, Long departId, Integer isDefault) {
		Map<String, Object> param = new HashMap<>();
		param.put("acctNo", acctNo);
		param.put("realName", realName);
		param.put("nickName", nickName);
		param.put("departId", departId);
		param.put("isDefault", isDefault);
		param.put("status", status);
		// Same filters as findPage, but with no paging, and it returns entities.
		List<CustServiceRep> list = this.getBaseDao().findList(param);
		return list;
	}

	@Override
	public Result save(String acctNo, String passwd, String realName, String nickName,
			String phone, String email, Long roleId, Long departId, Long businessId, Integer isDefault, Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("添加成功");
		
		// Both a null and an empty password fall back to the configured default.
		if(passwd == null || passwd.isEmpty()) {
			passwd = defaultPasswd;
		}
		CustServiceRep entity = new CustServiceRep();
		
		entity.setAcctNo(acctNo);
		entity.setPasswd(MD5.crypt(passwd));
		entity.setRealName(realName);
		entity.setNickName(nickName);
		entity.setPhone(phone);
		entity.setEmail(email);
		entity.setRoleId(roleId);
		// New accounts start with status 0; a successful login sets it to 1.
		entity.setStatus(0);
		entity.setDepartId(departId);
		entity.setIsDefault(isDefault);
		entity.setBusinessId(businessId);
		Date currentTime = new Date();
		entity.setCreateTime(currentTime);
		entity.setUpdateTime(currentTime);
		entity.setCreateBy(operatorId);
		entity.setUpdateBy(operatorId);
		// save must run before saveIds, because the role link uses the id the entity carries after
		// saving.
		this.custServiceRepDao.save(entity);
		
		List<Long> roleIds = new ArrayList<>();
		roleIds.add(roleId);
		// Exactly one role is linked, the given roleId; a null roleId is still added to the list.
		sysAdminRoleService.saveIds(entity.getId(), roleIds);
		entity.setPasswd(null);
		result.setModel(entity);
		return result;
	}

	@Override
	public Result update(Long id, String acctNo, String realName, String nickName,
			String phone, String email, Long roleId, Long departId, Long businessId, Integer isDefault, Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("修改成功");
		
		// No password or status is set here; resetPw, updatePwd and updateStatus are the methods
		// in this class that set them.
		CustServiceRep entity = new CustServiceRep();
		
		entity.setId(id);
		entity.setAcctNo(acctNo);
		entity.setRealName(realName);
		entity.setNickName(nickName);
		entity.setPhone(phone);
		entity.setEmail(email);
		entity.setRoleId(roleId);
		entity.setDepartId(departId);
		entity.setIsDefault(isDefault);
		entity.setBusinessId(businessId);
		Date currentTime = new Date();
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);
		this.custServiceRepDao.updateById(entity);
		entity.setPasswd(null);
		result.setModel(entity);
		List<Long> roleIds = new ArrayList<>();
		roleIds.add(roleId);
		// Role links are rewritten after the row update, using the id passed in.
		sysAdminRoleService.saveIds(entity.getId(), roleIds);
		
		return result;
	}

	@Override
	public Result resetPw(Long id, String acctNo, Long operatorId) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("重置密码成功");
		// A reset always sets the configured default, whatever the current password is.
		String passwd = defaultPasswd;
		
		CustServiceRep entity = new CustServiceRep();
		
		entity.setId(id);
		entity.setAcctNo(acctNo);
		entity.setPasswd(MD5.crypt(passwd));
		Date currentTime = new Date();
		entity.setUpdateTime(currentTime);
		entity.setUpdateBy(operatorId);
		this.custServiceRepDao.updateById(entity);
		
		return result;
	}

	@Override
	public Result<CustServiceRep> login(String acctNo, String passwd) {
		// 默认失败，账户和密码不匹配
		
		Result<CustServiceRep> res = new Result<CustServiceRep>();
		res.setResult(Status.FALSE);
		res.setMessage("账号不存在");

		Map<String, Object> param = new HashMap<>();
		param.put("acctNo", acctNo);
		// The hash of the given password is part of the query, so a row comes back only when the
		// account number and the hash both match.
		String cryptPw = MD5.crypt(passwd);
		param.put("passwd", cryptPw);

		List<CustServiceRep> csrList = this.custServiceRepDao.findList(param);
		if (csrList.size() > 0) {
			//登录成功，将状态设为1，直接更新，不在乎结果
			this.updateStatus(null, acctNo, 1);
			// If several rows match, the first one is used.
			CustServiceRep csr = csrList.get(0);
			
			res.setModel(csr);
			res.setResult(Status.TRUE);
			res.setMessage("查询成功");
			
		}
		return res;
	}
	
	@Override
	public Result updateStatus(Long id, String acctNo, Integer status) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("更新状态成功");
		Map<String, Object> param = new HashMap<>();
		param.put("id", id);
		param.put("acctNo", acctNo);
		param.put("status", status);
		this.custServiceRepDao.updateStatus(param);
		return result;
	}

	@Override
	public Result updatePwd(Long id, String acctNo, String oldPwd, String pwd) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("修改密码成功");
		Map<String, Object> param = new HashMap<>();
		param.put("id", id);
		param.put("acctNo", acctNo);
		// The old password is checked by adding its hash to the lookup; no row back means a wrong
		// old password, or an id and acctNo that match no account.
		String cryptPw = MD5.crypt(oldPwd);
		param.put("passwd", cryptPw);

		List<CustServiceRep> csrList = this.custServiceRepDao.findList(param);
		CustServiceRep csr = null;
		if (csrList.size() > 0) {
			csr = csrList.get(0);
			
			// The whole loaded row is written back, with only the password changed.
			csr.setPasswd(MD5.crypt(pwd));
			this.custServiceRepDao.updateById(csr);
			
		} else {
			result.setResult(Status.FALSE);
			result.setMessage("原密码错误");
		}
		return result;
	}
	
	@Override
	public Result detail(Long id) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("查询成功");
		Map<String, Object> param = new HashMap<>();
		param.put("id", id);
		// The model is whatever map the DAO returns, so an unknown id still reports success.
		Map<String, Object> res = this.custServiceRepDao.detail(param);
		result.setModel(res);
		return result;
	}

		
	}
