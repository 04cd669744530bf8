/*
 * Handles admin accounts and login for both admins and customer service representatives. Passwords
 * are stored as MD5.crypt of the plain text. save, register and updateById hash the password
 * before writing and clear it on the entity they return. The two login methods fetch the account
 * together with its stored hash and compare it with the hash of the given password; on a match
 * they clear the password and put the account into the session under the key admin. Lookups by
 * login name start from a failure Result and switch to success only when a row is found. findPage
 * lists admins by status with PageHelper paging.
 */
package com.ibm.callcenter.service.impl.base;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.CustServiceRepDao;
import com.ibm.callcenter.dao.base.SysAdminDao;
import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.SysAdmin;
import com.ibm.callcenter.service.base.SysAdminService;
import com.ibm.callcenter.util.MD5;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysAdminService")
@Transactional
public class SysAdminServiceImpl extends BaseServiceImpl<SysAdmin, Long> implements SysAdminService {

	@Autowired
	private SysAdminDao sysAdminDao;
	@Autowired
	private CustServiceRepDao custServiceRepDao;

	private Logger logger = LoggerFactory.getLogger(SysAdminServiceImpl.class);

	@Override
	protected BaseDao<SysAdmin, Long> getBaseDao() {
		return sysAdminDao;
	}

	@Override
	public PageBean<SysAdmin> findPage(Integer status, Integer pageNum, Integer pageSize) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("status", status);
		// startPage has to stay directly before findList, because PageHelper pages only the next
		// query run on the thread.
		PageHelper.startPage(pageNum, pageSize);
		List<SysAdmin> list = this.getBaseDao().findList(param);
		PageBean<SysAdmin> page = new PageBean<>(list);
		return page;
	}

	@Override
	public Result save(String loginName, String loginPasswd, String realName, String telephone) {
		Result result = new Result();
		result.setMessage("添加成功");
		result.setResult(Status.TRUE);
		SysAdmin entity = new SysAdmin();
		entity.setLoginName(loginName);
		entity.setLoginPasswd(MD5.crypt(loginPasswd));
		entity.setRealName(realName);
		entity.setTelephone(telephone);
		// Admins created here start with status 0, while register uses Status.INVALID.
		entity.setStatus(0);
		Date date = new Date();
		entity.setCreateTime(date);
		entity.setUpdateTime(date);

		sysAdminDao.save(entity);
		// The hash is cleared only after save has written it, so the stored row keeps it and the
		// returned entity does not.
		entity.setLoginPasswd(null);
		result.setModel(entity);
		return result;
	}
	@Override
	public Result login(String name, String password, HttpServletRequest request) {
		// When the account is missing, the lookup Result is returned as is, with FALSE and its
		// not-found message.
		Result res = getUserByLoginName(name);
		if (res.getResult() == Status.TRUE.intValue()) {
			SysAdmin admin = (SysAdmin) res.getModel();
			// Matching compares hashes: MD5.crypt of the given password must equal the stored
			// value exactly.
			if (!admin.getLoginPasswd().equals(MD5.crypt(password))) {
				res.setResult(Status.FALSE);
				res.setMessage("账号或者密码错误");
				return res;
			}

			admin.setLoginPasswd(null);
			SessionUtil.setSession("admin", admin, request);
			res.setModel(admin);
		}

		return res;
	}

	@Override
	public Result loginCustServiceReq(String name, String password, HttpServletRequest request) {
		// Representatives are looked up by account number and checked against getPasswd rather
		// than getLoginPasswd.
		Result res = getCustServiceReqLoginName(name);
		if (res.getResult() == Status.TRUE.intValue()) {
			CustServiceRep admin = (CustServiceRep) res.getModel();
			if (!admin.getPasswd().equals(MD5.crypt(password))) {
				res.setResult(Status.FALSE);
				res.setMessage("账号或者密码错误");
				// On a wrong password the model is cleared, so the failed Result carries no
				// account.
				res.setModel(null);
				return res;
			}

			admin.setPasswd(null);
			// Both login methods store under the same key, so code that reads admin from the
			// session may get either a SysAdmin or a CustServiceRep.
			SessionUtil.setSession("admin", admin, request);
			res.setModel(admin);
		}

		return res;
	}
	@Override
	public Result register(String name, String password, HttpServletRequest request) {
		Result res = new Result();
		res.setResult(Status.TRUE);
		res.setMessage("注册成功");

		SysAdmin u = new SysAdmin();
		u.setLoginName(name);
		u.setLoginPasswd(MD5.crypt(password));

		Date d = new Date();
		u.setCreateTime(d);
		u.setUpdateTime(d);
		// Self-registered accounts get Status.INVALID rather than the 0 that save uses.
		u.setStatus(Status.INVALID);

		sysAdminDao.save(u);
		logger.info("register user=" + u);
		u.setLoginPasswd(null);
		res.setModel(u);
		return res;
	}

	@Override
	public Result getUserByLoginName(String LoginName) {
		Result res = new Result();
		res.setResult(Status.FALSE);
		res.setMessage("账号不存在");

		Map<String, Object> map = new HashMap<>();
		// The map key is LoginName with a capital L, so the mapper query has to use that exact
		// key. findListPwd returns rows that include the password, which login needs for its
		// comparison; when several rows match, only the first is used.
		map.put("LoginName", LoginName);
		List<SysAdmin> userList = sysAdminDao.findListPwd(map);
		if (userList.size() > 0) {
			res.setModel(userList.get(0));
			res.setResult(Status.TRUE);
			res.setMessage("查询成功");
		}

		return res;
	}

	@Override
	public Result getCustServiceReqLoginName(String LoginName) {
		Result res = new Result();
		res.setResult(Status.FALSE);
		res.setMessage("账号不存在");

		Map<String, Object> map = new HashMap<>();
		// Representatives are matched on the acctNo key, so the login name is compared with the
		// account number.
		map.put("acctNo", LoginName);
		List<CustServiceRep> userList = custServiceRepDao.findListPwd(map);
		if (userList.size() > 0) {
			res.setModel(userList.get(0));
			res.setResult(Status.TRUE);
			res.setMessage("查询成功");
		}

		return res;
	}

	@Override
	public Result updateById(Long id, String loginName, String pwd, String realName, String telephone, Integer status) {
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("维护成功");

		SysAdmin entity = new SysAdmin();
		entity.setId(id);
		entity.setLoginName(loginName);
		entity.setLoginPasswd(MD5.crypt(pwd));
		entity.setRealName(realName);
		entity.setTelephone(telephone);
		entity.setStatus(status);

		sysAdminDao.updateById(entity);
		entity.setLoginPasswd(null);
		result.setModel(entity);
		return result;
	}
}
