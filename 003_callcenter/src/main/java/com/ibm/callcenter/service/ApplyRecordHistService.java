/*
 * Service built on BaseService for ApplyRecordHist and Long. It adds a save that takes no
 * arguments and returns a Result.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.ApplyRecordHist;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

public interface ApplyRecordHistService extends BaseService<ApplyRecordHist,Long> {

   Result save();
}
