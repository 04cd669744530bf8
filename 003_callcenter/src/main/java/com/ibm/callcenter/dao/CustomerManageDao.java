package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.CustomerManage;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.dao.DataAccessException;

/**
 * MyBatis mapper for CustomerManage rows keyed by Long. It adds lookup, update, delete and
 * save-or-update by the String customerId, plus two queries that join customers with chat messages
 * for a given servicer id. Each added method declares Spring's unchecked DataAccessException, so
 * callers are not forced to catch it.
 */
public interface CustomerManageDao extends BaseDao<CustomerManage, Long> {
	/**
	 * 查询客户信息
	 */
	CustomerManage getByCustomerId(@Param("customerId") String customerId) throws DataAccessException;

	/**
	 * 根据chatId、服务人员id查询用户信息与会话聊天记录
	 * @param chatId
	 * @param servicerId
	 */
	 List<CustomerManage> findListJoinMessage(@Param("key") String chatId,
                                              @Param("servicerId") String servicerId
    ) throws DataAccessException;

	List<CustomerManage> getListJoinMessage(@Param("servicerId")String servicerId,
													@Param("type")List<Integer> type,
													@Param("isInChat")Integer isInChat
	) throws DataAccessException;
	/**
	 * 删除客户信息信息
	 *
	 * @param customerId
	 */
	void deleteByCustomerId(final String customerId) throws DataAccessException;

	/**
	 * 修改客户信息
	 *
	 * @param customerManage
	 */
	int updateByCustomerId(CustomerManage customerManage) throws DataAccessException;

    int saveOrUpdate(CustomerManage customerManage) throws DataAccessException;
}
