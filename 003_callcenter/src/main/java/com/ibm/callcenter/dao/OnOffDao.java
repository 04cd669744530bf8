package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.OnOff;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for OnOff rows keyed by Long, adding a read and an update addressed by a
 * String key.
 */
public interface OnOffDao extends BaseDao<OnOff, Long> {

     OnOff getByKey(String key);

     void updateByKey(OnOff onOff);
}
