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


-- ==== chat records, judgements, customers, sensitive messages, work orders, switches ====

