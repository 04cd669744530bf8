/*
 * Stand-in for the Solr server of 003's full-text search (solr.core.addr = http://localhost:8983/solr/callcenter).
 * The real Solr 5.5.5 can't run here: its cores need the Restlet library, which is not on Maven Central.
 * This program does the same work with the libraries Solr itself uses (Lucene 5.5.5, Tika 1.7, SolrJ's javabin
 * codec; classpath from stubs/solr/pom.xml), for the two requests 003 makes:
 *   POST /solr/<core>/update/extract  body = the file; literal.id, literal.* fields, uprefix, fmap.content
 *        -> text and metadata extracted by Tika, indexed (searchText = id + content), committed
 *   GET  /solr/<core>/select  q = *:* or field:words, fl, start, rows -> javabin response with numFound and documents
 * Run by services.sh:  java -cp <classpath> stubs/solr/SolrStandIn.java [port] [index folder]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.cjk.CJKAnalyzer;
import org.apache.lucene.analysis.util.CharArraySet;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.FSDirectory;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.util.JavaBinCodec;
import org.apache.solr.common.util.NamedList;
import org.apache.solr.common.util.SimpleOrderedMap;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.AutoDetectParser;
import org.apache.tika.parser.ParseContext;
import org.apache.tika.sax.BodyContentHandler;

public class SolrStandIn {

    private static final Analyzer ANALYZER = new CJKAnalyzer(CharArraySet.EMPTY_SET);
    private static IndexWriter writer;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8983;
        String dir = args.length > 1 ? args[1] : "/tmp/callcenter-solr-index";
        writer = new IndexWriter(FSDirectory.open(Paths.get(dir)), new IndexWriterConfig(ANALYZER));
        writer.commit();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/solr/", SolrStandIn::handle);
        server.start();
        System.out.println("Solr stand-in on http://localhost:" + port + "/solr/<core>, index " + dir);
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, List<String>> params = parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            }
            NamedList<Object> rsp = new NamedList<>();
            SimpleOrderedMap<Object> header = new SimpleOrderedMap<>();
            header.add("status", 0);
            // QTime is always 0 here, whereas Solr reports the query's elapsed milliseconds in it.
            header.add("QTime", 0);
            rsp.add("responseHeader", header);
            if (path.endsWith("/update/extract")) {
                extract(body, params);
            } else if (path.endsWith("/select")) {
                rsp.add("response", select(params));
            } else {
                send(ex, 404, "text/plain", ("unknown handler " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new JavaBinCodec().marshal(rsp, out);
            send(ex, 200, "application/octet-stream", out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 以 Tika 提取文件的正文与元数据，写入索引并提交 */
    private static synchronized void extract(byte[] file, Map<String, List<String>> params) throws Exception {
        String id = first(params, "literal.id");
        if (id == null) {
            throw new IllegalArgumentException("literal.id missing");
        }
        Metadata meta = new Metadata();
        BodyContentHandler text = new BodyContentHandler(-1);
        new AutoDetectParser().parse(new ByteArrayInputStream(file), text, meta, new ParseContext());
        String uprefix = first(params, "uprefix");
        String contentField = params.containsKey("fmap.content") ? first(params, "fmap.content") : "content";
        Document doc = new Document();
        doc.add(new StringField("id", id, Field.Store.YES));
        doc.add(new TextField("searchText", id, Field.Store.NO));
        doc.add(new TextField("searchText", text.toString(), Field.Store.NO));
        doc.add(new TextField(contentField, text.toString(), Field.Store.NO));
        for (Map.Entry<String, List<String>> p : params.entrySet()) {
            if (p.getKey().startsWith("literal.") && !"literal.id".equals(p.getKey())) {
                for (String v : p.getValue()) {
                    doc.add(new StoredField(p.getKey().substring("literal.".length()), v));
                }
            }
        }
        for (String name : meta.names()) {
            String field = (uprefix == null ? "" : uprefix) + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
            for (String v : meta.getValues(name)) {
                doc.add(new StoredField(field, v));
            }
        }
        writer.updateDocument(new Term("id", id), doc);
        // Each extract commits at once here. Solr commits only when the request asks for it
        // (commit=true or commitWithin) or when its autocommit settings fire.
        writer.commit();
    }

    private static SolrDocumentList select(Map<String, List<String>> params) throws Exception {
        // Only q, start, rows and fl are read. Other parameters such as sort, fq and df are
        // ignored, whereas Solr applies them. Hits always come in Lucene score order, and queries
        // always search searchText.
        String q = first(params, "q");
        int start = params.containsKey("start") ? Integer.parseInt(first(params, "start")) : 0;
        int rows = params.containsKey("rows") ? Integer.parseInt(first(params, "rows")) : 10;
        List<String> fl = new ArrayList<>();
        for (String f : params.getOrDefault("fl", new ArrayList<>())) {
            fl.addAll(Arrays.asList(f.split(",")));
        }
        Query query = (q == null || "*:*".equals(q.trim())) ? new MatchAllDocsQuery() : new QueryParser("searchText", ANALYZER).parse(q);
        SolrDocumentList list = new SolrDocumentList();
        list.setStart(start);
        try (DirectoryReader reader = DirectoryReader.open(writer.getDirectory())) {
            IndexSearcher searcher = new IndexSearcher(reader);
            TopDocs top = searcher.search(query, Math.max(1, start + rows));
            list.setNumFound(top.totalHits);
            ScoreDoc[] hits = top.scoreDocs;
            for (int i = start; i < hits.length && i < start + rows; i++) {
                SolrDocument sd = new SolrDocument();
                for (IndexableField f : searcher.doc(hits[i].doc).getFields()) {
                    // The pseudo-field score in fl is never returned here, unlike Solr, which adds
                    // each document's relevance score when fl asks for it.
                    if (fl.isEmpty() || fl.contains(f.name()) || fl.contains("*")) {
                        sd.addField(f.name(), f.stringValue());
                    }
                }
                list.add(sd);
            }
        }
        return list;
    }

    private static Map<String, List<String>> parse(String query) throws Exception {
        Map<String, List<String>> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private static String first(Map<String, List<String>> params, String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
