#!/usr/bin/env bash
# Installs (when missing) and starts what the programs and their tests need on this machine:
# MariaDB with the callcenter database and user, Redis, LibreOffice, and the NLP and Solr stand-ins. Safe to run again.
set -e
need=""
command -v mariadbd >/dev/null 2>&1 || [ -x /usr/sbin/mariadbd ] || need="$need mariadb-server"
command -v redis-server >/dev/null 2>&1 || need="$need redis-server"
/usr/bin/python3 -c "import pymysql" 2>/dev/null || need="$need python3-pymysql"
if [ -n "$need" ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need >/dev/null
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
  (/usr/sbin/mariadbd --user=mysql >/tmp/mariadb.log 2>&1 &)
  for i in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS callcenter DEFAULT CHARACTER SET utf8mb4;
  CREATE USER IF NOT EXISTS 'callcenter'@'localhost' IDENTIFIED BY 'callcenter';
  CREATE USER IF NOT EXISTS 'callcenter'@'127.0.0.1' IDENTIFIED BY 'callcenter';
  GRANT ALL ON callcenter.* TO 'callcenter'@'localhost';
  GRANT ALL ON callcenter.* TO 'callcenter'@'127.0.0.1';"

if ! redis-cli ping >/dev/null 2>&1; then
  redis-server --daemonize yes --port 6379 --bind 127.0.0.1 --dir /tmp >/dev/null
  for i in $(seq 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
fi
# the NLP stand-in (stubs/nlp_server.py) on port 8090
if ! (exec 3<>/dev/tcp/127.0.0.1/8090) 2>/dev/null; then
  (cd "$(dirname "$0")" && nohup /usr/bin/python3 stubs/nlp_server.py 8090 >/tmp/nlp_server.log 2>&1 &)
  for i in $(seq 20); do (exec 3<>/dev/tcp/127.0.0.1/8090) 2>/dev/null && break; sleep 0.5; done
fi

# ---- uploads, documents, full-text search ----
# LibreOffice headless converts Word and Excel files to PDF (003's Word2Pdf, Excel2Pdf)
if ! command -v soffice >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends libreoffice-writer-nogui libreoffice-calc-nogui >/dev/null
fi
# the Solr stand-in (stubs/solr/SolrStandIn.java, classpath from stubs/solr/pom.xml) on port 8983; index under /tmp
if ! (exec 3<>/dev/tcp/127.0.0.1/8983) 2>/dev/null; then
  solr_dir="$(cd "$(dirname "$0")" && pwd)/stubs/solr"
  mvn -B -q -f "$solr_dir/pom.xml" dependency:build-classpath -Dmdep.outputFile=/tmp/callcenter-solr.classpath >/dev/null
  (nohup java -cp "$(cat /tmp/callcenter-solr.classpath)" "$solr_dir/SolrStandIn.java" 8983 /tmp/callcenter-solr-index >/tmp/solr.log 2>&1 &)
  for i in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/8983) 2>/dev/null && break; sleep 1; done
fi
echo "services: MariaDB, Redis, LibreOffice, the NLP and Solr stand-ins up"
