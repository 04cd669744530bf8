package com.ibm.callcenter.service;

import com.ibm.callcenter.util.Result;

/**
 * One call that takes a file path and a file history ID and returns a Result.
 */
public interface CastToDocxService {

    Result CastFileToDocx(String filePath, Long fileHistId);
}
