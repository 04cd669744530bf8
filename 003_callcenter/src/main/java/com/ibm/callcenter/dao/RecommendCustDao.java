package com.ibm.callcenter.dao;

/**
 * Empty interface with no methods and no BaseDao parent.
 */
public interface RecommendCustDao {
	
}
