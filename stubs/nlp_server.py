#!/usr/bin/env python3
"""Stand-in for the NLP server, an outside service that can't be had here.

It answers the addresses that 001 (nlp.url) and 003 (nlp.api.*.addr) call, computing each reply
from the request and the callcenter database (env NLP_DB, default callcenter). Usage:
    NLP_DB=callcenter /usr/bin/python3 stubs/nlp_server.py [port]      (default port 8090)
"""
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

import pymysql


def query(sql, args=()):
    conn = pymysql.connect(host="localhost", user="callcenter", password="callcenter",
                           database=os.environ.get("NLP_DB", "callcenter"), charset="utf8mb4")
    try:
        with conn.cursor() as cur:
            cur.execute(sql, args)
            return cur.fetchall()
    finally:
        conn.close()


# value of each parameter label, found in the question
LABEL_PATTERNS = {
    "bank_card": r"\d{12,19}",
    "id_card": r"\d{17}[\dXx]|\d{15}",
}


def label_values(question, labels):
    found = {}
    for label in labels:
        pattern = LABEL_PATTERNS.get(label)
        if pattern:
            values = re.findall(pattern, question) or re.findall(r"[\dXx]+", question)
        else:
            value = re.sub(r"^.*?(密码|是|为)[:：]?", "", question).strip()
            values = [value] if value else []
        found[label] = values
    return found


def dialogue(req):
    """001's dialogue turn: a business intent (type 1) or an answer from the question library."""
    question = req.get("question") or ""
    labels = req.get("pair") or []
    nodes = [(node_id, name, key) for node_id, name, keyword in
             query("SELECT id, nodename, keyword FROM engine_node_info WHERE keyword <> ''")
             for key in re.split("[,，]", keyword) if key and key in question]
    if not nodes:
        # a flow made in 003's editor: its start node is the guide_flag of a library question,
        # asked as that question or one of its synonyms
        nodes = [(node_id, name, None) for node_id, name, sentence in
                 query("SELECT n.id, n.nodename, q.question FROM question q JOIN engine_node_info n ON n.id = q.guide_flag "
                       "UNION SELECT n.id, n.nodename, s.sentence FROM question q JOIN engine_node_info n "
                       "ON n.id = q.guide_flag JOIN synonym_sentence s ON s.qid = q.qid")
                 if sentence and sentence in question]
    if not nodes and labels and req.get("UEId", -1) != -1:
        # the flow is waiting for parameters of its current node
        nodes = [(req["UEId"], name, None) for (name,) in
                 query("SELECT nodename FROM engine_node_info WHERE id = %s", (req["UEId"],))]
    data = {"pair": labels, "flag": req.get("flag", 0), "emotion": None}
    if nodes:
        ids = []
        for node_id, name, _ in nodes:
            if [str(node_id), name] not in ids:
                ids.append([str(node_id), name])
        data.update(type=1, businessKeys=[key for _, _, key in nodes if key],
                    type1={"id": ids, "label": label_values(question, labels)})
    else:
        chars = set(question)
        # most shared characters first, then fewest characters the question lacks
        scored = sorted(((len(chars & set(q)), len(set(q) - chars), q, a) for q, a in
                         query("SELECT question, answer FROM question WHERE answer IS NOT NULL")),
                        key=lambda row: (-row[0], row[1]))
        matches = [(q, a) for shared, _, q, a in scored if shared > 0][:4]
        rec = matches[1:]
        data.update(type=2, businessKeys=[], type2={
            "question": [q for q, _ in matches[:1]], "answerList": [a for _, a in matches[:1]],
            "answerURL": [], "recQuesList": [q for q, _ in rec], "recAnsList": [a for _, a in rec],
            "recAnsURL": [[] for _ in rec]})
    return {"msgCode": 1, "message": "success", "dataNLP": data}


def word2vec(req):
    """003's word2vec retraining: acknowledged, with the size of the dictionary it would train on."""
    (count,), = query("SELECT COUNT(*) FROM dic")
    return {"msgCode": 1, "message": "success", "words": count}


def pairupdate(req):
    """003's product/attribute pair update: acknowledged, with the pairs it would load."""
    (count,), = query("SELECT COUNT(*) FROM product p JOIN product_attribute a ON a.product_id = p.id")
    return {"msgCode": 1, "message": "success", "pairs": count}


def split_question(req):
    """003's question analysis: words by longest match against table dic, and product/attribute pairs."""
    question = req.get("question") or ""
    words = {w for (w,) in query("SELECT word FROM dic WHERE word <> ''")}
    longest = max((len(w) for w in words), default=1)
    fenci, i = [], 0
    while i < len(question):
        for size in range(min(longest, len(question) - i), 0, -1):
            if size == 1 or question[i:i + size] in words:
                if not question[i:i + size].isspace():
                    fenci.append(question[i:i + size])
                i += size
                break
    pair = []
    for product_id, name in query("SELECT id, name FROM product WHERE name <> '' ORDER BY id"):
        if name in question:
            attrs = [a for (a,) in query("SELECT name FROM product_attribute WHERE product_id = %s ORDER BY id",
                                         (product_id,)) if a and a in question]
            pair.append([name] + attrs)
    return {"fenci": " ".join(fenci), "pair": pair}


def tifidf(req):
    """003's question-library retraining: acknowledged when the batch it names exists (or none is named)."""
    batch_id = req.get("batch_id")
    if batch_id is not None and not query("SELECT id FROM batch WHERE id = %s", (batch_id,)):
        return {"msgCode": 0, "message": "no batch %s" % batch_id}
    return {"msgCode": 1, "message": "success"}


def document_batch(req):
    """003's document analysis (nlp.api.file.addr): a batch of uploaded documents is taken in when it exists
    and has details; the analysis itself is a model job that can't run here, so it is only acknowledged."""
    rows = query("SELECT COUNT(d.id) FROM batch b LEFT JOIN batch_detail d ON d.batch_id = b.id "
                 "WHERE b.id = %s GROUP BY b.id", (req.get("batch_id"),))
    if not rows or not rows[0][0]:
        return {"msgCode": 0, "message": "no such batch or no documents in it"}
    return {"msgCode": 1, "message": "success: %d documents queued" % rows[0][0]}


ROUTES = {
    "/nlp": dialogue,
    "/word2vec": word2vec,
    "/pairupdate": pairupdate,
    "/question": split_question,
    "/tifidf": tifidf,
    "/document/analyze": document_batch,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        handler = ROUTES.get(self.path.split("?")[0])
        if handler is None:
            self.send_error(404)
            return
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            reply = handler(json.loads(body or b"{}"))
        except ValueError as e:
            reply = {"msgCode": 0, "message": "bad request: %s" % e}
        data = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8090), Handler).serve_forever()
