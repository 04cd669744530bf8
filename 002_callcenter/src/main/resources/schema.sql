-- 数据库表结构：每张表 CREATE TABLE IF NOT EXISTS，001 与 003 每次启动时执行

-- 礼貌用语（type 1 问候语，2 结束语）
CREATE TABLE IF NOT EXISTS polite_word (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type INT,
  sentence VARCHAR(500),
  remark VARCHAR(500),
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- ==== flow engine (001) ====
-- 流程引擎（type 1 允许直接跳入）
CREATE TABLE IF NOT EXISTS engine_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200),
  remark VARCHAR(500),
  type INT
);

-- 引擎节点（nodetype 2 选择，3 参数；prenodeid 0 为根节点；keyword 逗号分隔）
CREATE TABLE IF NOT EXISTS engine_node_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  engineid INT,
  prenodeid INT,
  nodename VARCHAR(200),
  nodetype INT,
  content VARCHAR(1000),
  nexthint VARCHAR(1000),
  keyword VARCHAR(500),
  isstart TINYINT(1) NOT NULL DEFAULT 0,
  isend TINYINT(1) NOT NULL DEFAULT 0
);

-- 业务服务的参数
CREATE TABLE IF NOT EXISTS param_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  serviceid INT,
  nodeid INT,
  paramname VARCHAR(100),
  paramlabel VARCHAR(100),
  paramchdesc VARCHAR(500),
  paramdatatype VARCHAR(50),
  paramlength INT,
  paramdefault VARCHAR(200),
  paramisnull TINYINT(1) NOT NULL DEFAULT 0,
  issubmit TINYINT(1) NOT NULL DEFAULT 0,
  ismakesure TINYINT(1) NOT NULL DEFAULT 0
);

-- 业务服务（提交地址与请求方式）
CREATE TABLE IF NOT EXISTS service_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  url VARCHAR(500),
  sendapproach VARCHAR(10)
);

-- 选择节点的选项
CREATE TABLE IF NOT EXISTS select_list (
  id INT AUTO_INCREMENT PRIMARY KEY,
  nodeid INT,
  selectcontent VARCHAR(500)
);

-- 用户选择的推荐问题
CREATE TABLE IF NOT EXISTS recommend_select (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  customer_id VARCHAR(100),
  original_question VARCHAR(1000),
  recommend_question VARCHAR(1000),
  create_time DATETIME
);


-- ==== sign-in, accounts, roles, menus, departments, reference data ====

-- 客服坐席（控制台与坐席登录账号）
CREATE TABLE IF NOT EXISTS cust_service_rep (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  acct_no VARCHAR(64),
  passwd VARCHAR(64),
  real_name VARCHAR(64),
  nick_name VARCHAR(64),
  phone VARCHAR(32),
  email VARCHAR(128),
  role_id BIGINT,
  depart_id BIGINT,
  business_id BIGINT,
  is_default INT,
  status INT,
  create_time DATETIME,
  update_time DATETIME,
  create_by BIGINT,
  update_by BIGINT
);

-- 首个登录账号：admin / 888888（README）
INSERT IGNORE INTO cust_service_rep (id, acct_no, passwd, real_name, nick_name, is_default, status, create_time, update_time)
VALUES (1, 'admin', MD5('888888'), '管理员', '管理员', 0, 1, NOW(), NOW());

-- 系统管理员
CREATE TABLE IF NOT EXISTS sys_admin (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  login_name VARCHAR(64),
  login_passwd VARCHAR(64),
  real_name VARCHAR(64),
  telephone VARCHAR(32),
  status INT,
  create_time DATETIME,
  update_time DATETIME
);

-- 角色
CREATE TABLE IF NOT EXISTS sys_role (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64),
  des VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME
);

-- 用户（客服）与角色
CREATE TABLE IF NOT EXISTS sys_admin_role (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  role_id BIGINT
);

-- 菜单（parent_id 0 为一级菜单）
CREATE TABLE IF NOT EXISTS sys_menu (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  parent_id BIGINT,
  name VARCHAR(64),
  url VARCHAR(255),
  sort INT,
  type INT,
  status INT
);

-- 角色与菜单
CREATE TABLE IF NOT EXISTS sys_role_menu (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  role_id BIGINT,
  menu_id BIGINT,
  create_time DATETIME
);

-- 部门
CREATE TABLE IF NOT EXISTS department (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  depart_name VARCHAR(128),
  depart_des VARCHAR(255),
  parent_id BIGINT,
  layer INT,
  linkman_id BIGINT,
  remark VARCHAR(255),
  status INT,
  create_time DATETIME,
  update_time DATETIME,
  create_by BIGINT,
  update_by BIGINT
);

-- 区域
CREATE TABLE IF NOT EXISTS sys_area (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  area_id BIGINT,
  title VARCHAR(128),
  code VARCHAR(64),
  pid BIGINT,
  level INT,
  country_code BIGINT,
  belong_to BIGINT
);

-- 数据字典（模块、类型、代码值唯一）
CREATE TABLE IF NOT EXISTS sys_enum (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  module_id BIGINT,
  module_title VARCHAR(128),
  code_type BIGINT,
  code_type_title VARCHAR(128),
  layer_level INT,
  code_value BIGINT,
  code_meaning VARCHAR(255),
  remark VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME
);

-- 多级数据字典（p_code_value 为上级代码值）
CREATE TABLE IF NOT EXISTS mult_lvl_sys_enum (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  module_id BIGINT,
  module_title VARCHAR(128),
  code_type BIGINT,
  code_type_name VARCHAR(128),
  layer_level INT,
  code_value BIGINT,
  code_meaning VARCHAR(255),
  p_code_value BIGINT,
  remark VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME
);


-- ==== word libraries, products, question categories, business classes ====

-- 敏感词（status 1 启用）
CREATE TABLE IF NOT EXISTS sensitive_word (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type INT,
  word VARCHAR(200),
  status INT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 多维度词语（情绪词）
CREATE TABLE IF NOT EXISTS emotional_words (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type INT,
  word VARCHAR(200),
  status INT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 关键字类型
CREATE TABLE IF NOT EXISTS keyword_type (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type INT,
  keyword VARCHAR(200),
  type_name VARCHAR(200),
  long_flag INT,
  created_by BIGINT,
  created_time DATETIME,
  updated_by BIGINT,
  update_time DATETIME
);

-- 同义词（rel_word_id 指向主词）
CREATE TABLE IF NOT EXISTS synonym_word (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type INT,
  word VARCHAR(200),
  rel_word_id BIGINT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 同义句（type 1 主问题句，0 同义句）
CREATE TABLE IF NOT EXISTS synonym_sentence (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  type INT,
  sentence VARCHAR(1000),
  rel_sentence_id BIGINT,
  qid INT,
  flag INT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 分词词库
CREATE TABLE IF NOT EXISTS dic (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  word VARCHAR(200),
  word_freq INT,
  word_class VARCHAR(50),
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 产品（树形，level 0 为最上层）
CREATE TABLE IF NOT EXISTS product (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  level INT,
  name VARCHAR(200),
  parent_id BIGINT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 产品属性
CREATE TABLE IF NOT EXISTS product_attribute (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200),
  product_id BIGINT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 问题分类
CREATE TABLE IF NOT EXISTS question_category (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200),
  parent_id BIGINT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 业务类别
CREATE TABLE IF NOT EXISTS business_class (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200),
  approver_id BIGINT,
  up_limited INT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 业务与问题分类的关联
CREATE TABLE IF NOT EXISTS business_prod (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  business_id BIGINT,
  q_category_id BIGINT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);


-- ==== question library, machine and manual questions ====

-- 问题库（NLP 问答的数据；source 为 BK 时来自百科；guide_flag 为引导流程节点ID）
CREATE TABLE IF NOT EXISTS question (
  qid BIGINT AUTO_INCREMENT PRIMARY KEY,
  question VARCHAR(1000),
  answer TEXT,
  q_category_id INT,
  file_path VARCHAR(500),
  guide_flag BIGINT,
  keyword_item VARCHAR(1000),
  so_pair VARCHAR(1000),
  source VARCHAR(20),
  create_time DATETIME,
  update_time DATETIME
);

-- 机器问题（status 1 已修改，2 已转入问题库）
CREATE TABLE IF NOT EXISTS question_auto (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  scenario VARCHAR(200),
  question VARCHAR(1000),
  answer TEXT,
  file_path VARCHAR(500),
  source VARCHAR(20),
  keyword VARCHAR(200),
  status INT
);

-- 人工问题
CREATE TABLE IF NOT EXISTS question_manual (
  qid BIGINT AUTO_INCREMENT PRIMARY KEY,
  question VARCHAR(1000),
  answer TEXT,
  file_path VARCHAR(500),
  keyword VARCHAR(200),
  source VARCHAR(20)
);

-- 批量任务（type 1 问题批量导入，0 文档解析；status 0 进行中，1 完成）
CREATE TABLE IF NOT EXISTS batch (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200),
  des VARCHAR(1000),
  progess VARCHAR(50),
  status INT,
  type INT,
  path VARCHAR(500),
  createtime DATETIME,
  createby BIGINT
);

-- 批量任务详情
CREATE TABLE IF NOT EXISTS batch_detail (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  batch_id BIGINT,
  name VARCHAR(200),
  file_name VARCHAR(500),
  path VARCHAR(500),
  des VARCHAR(1000),
  status INT,
  createtime DATETIME,
  createby BIGINT
);


-- ==== uploads, documents, full-text search, files ====

-- 上传文档记录（status 3 已进入解析队列）
CREATE TABLE IF NOT EXISTS file_hist (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  target_name VARCHAR(255),
  url VARCHAR(500),
  type VARCHAR(32),
  cast_url VARCHAR(500),
  status INT,
  create_by BIGINT,
  create_time DATETIME
);

-- 文档审核申请（status 0 待审核，1 驳回，2 审核通过，3 过期版本）
CREATE TABLE IF NOT EXISTS apply_record (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  apply_uid BIGINT,
  review_uid BIGINT,
  business_id BIGINT,
  file_name VARCHAR(255),
  uncast_file_url VARCHAR(500),
  apply_comment VARCHAR(1000),
  review_comment VARCHAR(1000),
  status INT,
  version VARCHAR(32),
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);

-- 文档审核申请的历史（type 0 申请，1 审核）
CREATE TABLE IF NOT EXISTS apply_record_hist (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  apply_record_id BIGINT,
  apply_uid BIGINT,
  review_uid BIGINT,
  business_id BIGINT,
  file_name VARCHAR(255),
  uncast_file_url VARCHAR(500),
  apply_comment VARCHAR(1000),
  review_comment VARCHAR(1000),
  status INT,
  version VARCHAR(32),
  type INT,
  create_by BIGINT,
  create_time DATETIME
);

-- 全文检索上传记录
CREATE TABLE IF NOT EXISTS solr_hist (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  uncast_file_url VARCHAR(500),
  file_url VARCHAR(500),
  status INT,
  create_by BIGINT,
  create_time DATETIME
);

-- 系统文件
CREATE TABLE IF NOT EXISTS sys_file (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(255),
  source_url VARCHAR(500),
  max_logo_url VARCHAR(500),
  middle_logo_url VARCHAR(500),
  min_logo_url VARCHAR(500),
  res_id BIGINT,
  res_type BIGINT,
  ope_type BIGINT,
  descript VARCHAR(1000),
  user_id BIGINT,
  user_type BIGINT,
  width INT,
  height INT,
  ext VARCHAR(32),
  type BIGINT,
  status INT,
  view_num INT,
  create_time DATETIME,
  update_time DATETIME
);


-- ==== chat records, judgements, customers, sensitive messages, work orders, switches ====

-- 聊天记录（由聊天端写入；type 1 客户提问，2 回答；customer_name 为客户标识）
CREATE TABLE IF NOT EXISTS chat_message (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  customer_name VARCHAR(64),
  type INT,
  content VARCHAR(2000),
  status INT,
  judge_type TINYINT,
  createtime DATETIME,
  KEY idx_chat_message_customer (customer_name, createtime)
);

-- 客户评价
CREATE TABLE IF NOT EXISTS customer_judge (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  customer_key VARCHAR(64),
  servicer_key VARCHAR(64),
  judge_type INT,
  judge_status INT,
  content VARCHAR(1000),
  create_time DATETIME
);

-- 坐席当前接待的客户（由聊天端写入；status 1 排队、2 接待中、3 已结束；customer_id 即聊天记录的 customer_name）
CREATE TABLE IF NOT EXISTS customer_manage (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  customer_id VARCHAR(64),
  customer_name VARCHAR(64),
  servicer_id VARCHAR(64),
  status INT,
  is_in_chat INT,
  create_time DATETIME,
  update_time DATETIME
);

-- 坐席会话中的敏感消息（由聊天端写入）
CREATE TABLE IF NOT EXISTS servicer_sensitive_msg (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  servicer_id VARCHAR(64),
  customer_id VARCHAR(64),
  type INT,
  content VARCHAR(2000),
  create_time DATETIME
);

-- 工单（status 0 为已删除）
CREATE TABLE IF NOT EXISTS work_order (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(255),
  content VARCHAR(2000),
  attach_url VARCHAR(500),
  priority INT,
  depart_id BIGINT,
  acceptor BIGINT,
  wo_class BIGINT,
  user_name VARCHAR(64),
  user_phone VARCHAR(32),
  user_wechat VARCHAR(64),
  user_email VARCHAR(128),
  source_channel INT,
  status INT,
  create_time DATETIME,
  update_time DATETIME,
  create_by BIGINT,
  update_by BIGINT
);

-- 工单处理记录（handle_type 1 新增、2 维护、3 删除、4 指派）
CREATE TABLE IF NOT EXISTS work_order_hist (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  work_id BIGINT,
  create_by BIGINT,
  to_user_id BIGINT,
  create_time DATETIME,
  content VARCHAR(2000),
  handle_type INT,
  handle_des VARCHAR(500)
);

-- 开关（由聊天端按 key_name 读取；/login/onoff/save 按 key_name 新建或修改）
CREATE TABLE IF NOT EXISTS on_off (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  key_name VARCHAR(64) UNIQUE,
  on_off TINYINT(1),
  default_message VARCHAR(500),
  web_message VARCHAR(500),
  wechat_message VARCHAR(500),
  app_message VARCHAR(500),
  phone_message VARCHAR(500),
  `time` INT
);

