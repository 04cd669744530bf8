/*
 * Looks up and maintains customer records keyed by a string customerId, passing each call on to
 * CustomerManageDao. The join-message queries come in a list form and a paged form that run the
 * same DAO query. The paged forms call PageHelper.startPage just before that query so only it is
 * paged. Save and update calls return the DAO's int result unchanged.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.CustomerManageDao;
import com.ibm.callcenter.model.CustomerManage;
import com.ibm.callcenter.service.CustomerManageService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
*
* <p>Title: CustomerManageServiceImpl </p>
* <p>Description: 用户管理实现类 </p>
*/
@Service
public class CustomerManageServiceImpl extends BaseServiceImpl<CustomerManage, Long> implements CustomerManageService {
	@Autowired
	private CustomerManageDao customerManageDao;

	@Override
	protected BaseDao<CustomerManage, Long> getBaseDao() {
		return this.customerManageDao;
	}

	@Override
	public CustomerManage getByCustomerId(String customerId) {
		return this.customerManageDao.getByCustomerId(customerId);
	}

	@Override
	public List<CustomerManage> findListJoinMessage(String key, String servicerId) {
		return customerManageDao.findListJoinMessage(key, servicerId);
	}

	@Override
	public PageBean<CustomerManage> findPageJoinMessage(String key, String servicerId, Integer pageNum,
			Integer pageSize) {
		PageHelper.startPage(pageNum, pageSize);
		List<CustomerManage> list = this.customerManageDao.findListJoinMessage(key, servicerId);
		PageBean<CustomerManage> page = new PageBean<>(list);
		return page;
	}

	/**
	 * type must not be null, since contains is called on it; e.g. type [2, 5] passes 1 as the
	 * third argument, while [3] or an empty list passes null.
	 */
	@Override
	public List<CustomerManage> getListJoinMessage(String servicerId, List<Integer> type) {
		// type 含 1 或 2 时第三个参数传 1，否则传 null
		if (type.contains(1) || type.contains(2))
			return customerManageDao.getListJoinMessage(servicerId, type, 1);
		else
			return customerManageDao.getListJoinMessage(servicerId, type, null);

	}

	@Override
	public PageBean<CustomerManage> getPageJoinMessage(String servicerId, List<Integer> type, Integer pageNum,
			Integer pageSize) {
		// startPage comes before the branch, but only one query runs after it, so the page still
		// applies to that query.
		PageHelper.startPage(pageNum, pageSize);
		List<CustomerManage> list = null;
		if (type.contains(1) || type.contains(2))
			list = this.customerManageDao.getListJoinMessage(servicerId, type, 1);
		else
			list = this.customerManageDao.getListJoinMessage(servicerId, type, null);

		PageBean<CustomerManage> page = new PageBean<>(list);
		return page;
	}

	@Override
	public void deleteByCustomerId(String customerId) {
		customerManageDao.deleteByCustomerId(customerId);
	}

	@Override
	public int updateByCustomerId(CustomerManage customerManage) {
		return customerManageDao.updateByCustomerId(customerManage);
	}

	@Override
	public int saveOrUpdate(CustomerManage customerManage) {
		return customerManageDao.saveOrUpdate(customerManage);
	}
}
