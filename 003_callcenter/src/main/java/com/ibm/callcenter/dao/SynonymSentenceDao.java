package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.SynonymSentence;
import com.ibm.callcenter.util.base.BaseDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access interface for SynonymSentence rows keyed by Long, adding a lookup by question id
 * passed in a parameter map.
 */
public interface SynonymSentenceDao extends BaseDao<SynonymSentence, Long> {

    List<SynonymSentence> findListByQuestionId(Map<String, Object> map);
}
