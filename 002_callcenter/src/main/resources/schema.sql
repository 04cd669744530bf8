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


-- ==== question library, machine and manual questions ====


-- ==== uploads, documents, full-text search, files ====


-- ==== chat records, judgements, customers, sensitive messages, work orders, switches ====

