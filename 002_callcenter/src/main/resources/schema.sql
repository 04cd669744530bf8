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

-- 问题库（NLP 问答的数据）
CREATE TABLE IF NOT EXISTS question (
  qid BIGINT AUTO_INCREMENT PRIMARY KEY,
  question VARCHAR(1000),
  answer TEXT
);


-- ==== sign-in, accounts, roles, menus, departments, reference data ====


-- ==== word libraries, products, question categories, business classes ====


-- ==== question library, machine and manual questions ====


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

-- 批量任务（type 0 文档解析，1 问题导入；status 0 执行中，1 完成）
CREATE TABLE IF NOT EXISTS batch (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  des VARCHAR(1000),
  progess VARCHAR(255),
  status INT,
  type INT,
  path VARCHAR(500),
  createtime DATETIME,
  createby BIGINT
);

-- 批量任务明细
CREATE TABLE IF NOT EXISTS batch_detail (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  batch_id BIGINT,
  name VARCHAR(255),
  file_name VARCHAR(255),
  path VARCHAR(500),
  des VARCHAR(1000),
  status INT,
  createtime DATETIME,
  createby BIGINT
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

