/*
 * Collects the string constants used as session keys and session values, split into three nested
 * holder classes that have no behavior.
 */
package com.ibm.callcenter.dto;

/**
 * session常量类
 *
 */
public class SessionKey {

  /**
   * Names of session entries; each constant is a distinct string, so no two keys share an entry.
   */
  public static class Key {
      public static final String NODE_ID = "nodeId";
      public static final String PARAM_ALL = "param_all";
      public static final String PARAM_CURRENT = "param_current";
      public static final String SELECT_LIST = "select_list";//可选择项列表
      public static final String SELECT_NAME_LIST = "select_name_list";//可选择项列表名
      public static final String SERVICE_INFO = "service_info";//业务名
      public static final String CURRENT_STATUS = "current_status";//当前状态
      public static final String HTTP_PARAM = "http_param";//当前的 http 请求参数
      public static final String MAKE_SURE = "make_sure";// 是否需要二次确认
      public static final String ERROR_TIMES = "error_times";// 错误次数
      public static final String REC_QUESTION_LIST= "recQuestion_list";//推荐问题列表
      public static final String REC_ANSWER_LIST= "recAnswer_list";//推荐问题答案列表
      public static final String REC_ANSWER_URLS= "recAnswer_urls";//推荐问题答案 url列表
      public static final String PARAM_ALREADY = "param_already";//已经填过的参数
      public static final String FINAL_VALID_QUESTION = "final_valid_question";//上一次提交的参数
  }

  /**
   * State names; StatusValue.MAKE_SURE is the same string as Key.MAKE_SURE, so string comparison
   * alone cannot tell which class a value came from.
   */
  public static class StatusValue{
      public static final String NODE_SELECT = "node_select";//根据nodeAndKey进行选择
      public static final String SELECT = "select";//根据节点类型进行选择
      public static final String RESULT_SELECT = "result_select";// 结果判断节点后的选择
      public static final String MAKE_SURE = "make_sure";// 二次确认状态
  }

  /**
   * Two marker strings for the confirmation step, distinct from each other and from every
   * StatusValue.
   */
  public static class MakeSureValue{
      public static final String ALREADY = "already";// 已经是在二次确认阶段
      public static final String NONE = "none";// 已经输入了所有的参数
  }

}
