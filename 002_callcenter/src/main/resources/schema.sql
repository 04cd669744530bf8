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


-- ==== sign-in, accounts, roles, menus, departments, reference data ====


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

-- 客服账号：业务审核人查询所需的最小版本（账号一节定义此表时以那一节为准）
CREATE TABLE IF NOT EXISTS cust_service_rep (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  acct_no VARCHAR(100),
  passwd VARCHAR(100),
  real_name VARCHAR(100),
  nick_name VARCHAR(100),
  phone VARCHAR(50),
  email VARCHAR(100),
  role_id BIGINT,
  depart_id BIGINT,
  business_id BIGINT,
  is_default INT,
  status INT,
  create_by BIGINT,
  create_time DATETIME,
  update_by BIGINT,
  update_time DATETIME
);


-- ==== question library, machine and manual questions ====

-- 问题库（source 为 BK 时来自百科；guide_flag 为引导流程节点ID）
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

-- 引导流程与其节点（流程引擎一节定义这两张表时以那一节为准）
CREATE TABLE IF NOT EXISTS engine_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200),
  remark VARCHAR(500),
  type INT
);

CREATE TABLE IF NOT EXISTS engine_node_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  engineid INT,
  prenodeid INT,
  nodename VARCHAR(200),
  nodetype INT,
  content TEXT,
  nexthint VARCHAR(500),
  keyword VARCHAR(500),
  isstart TINYINT(1),
  isend TINYINT(1)
);


-- ==== uploads, documents, full-text search, files ====


-- ==== chat records, judgements, customers, sensitive messages, work orders, switches ====

