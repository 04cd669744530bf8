/*
 * Drives the file endpoints with real documents built in memory by PDFBox and Apache POI. It
 * checks both the database rows and the files under the configured storage roots. Tests cover
 * upload and conversion, attachments, chat images, the analysis queue, the two review paths with
 * search indexing and versions, a failed PDF copy, and download.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * 上传、文档转换、文档解析批量、审核与全文检索、下载
 */
public class DocumentControllersTest extends ApiTestBase {

    /**
     * The file storage root, configured as file.root.addr; stored url values are relative to it.
     */
    @Value("${file.root.addr}")
    private String root;

    /**
     * The file temp root, configured as file.temp.addr; course attachment urls resolve against it.
     */
    @Value("${file.temp.addr}")
    private String temp;

    @Test
    public void uploadedDocumentsAreRecordedAndTurnedIntoWord() throws Exception {
        MockHttpSession admin = signIn();
        // A LinkedHashMap keeps the upload order: text, PDF, docx, xlsx.
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("t" + uniq + ".txt", ("文本 " + uniq + "\nline two").getBytes(StandardCharsets.UTF_8));
        files.put("p" + uniq + ".pdf", pdf("kiwi " + uniq));
        files.put("d" + uniq + ".docx", docx("word " + uniq));
        files.put("x" + uniq + ".xlsx", xlsx("cell " + uniq));
        // For each upload the stored original must be non-empty, and its row must point to the
        // converted or copied file.
        for (String name : files.keySet()) {
            upload(name, files.get(name), admin).andExpect(jsonPath("$.result").value(1));
            Map<String, Object> row = jdbc.queryForMap("SELECT * FROM file_hist WHERE name = ?", name);
            assertTrue(Files.readAllBytes(new File(root + row.get("url")).toPath()).length > 0);
            // 文本与 PDF 转成 docx 放在 cast_url 目录下；docx、xlsx 原样复制到 cast_url
            File target = name.endsWith("x") ? new File(root + row.get("cast_url"))
                    : new File(root + row.get("cast_url"), (String) row.get("target_name"));
            assertEquals(target.getName(), row.get("target_name"));
            // Text and PDF were converted to Word, so the suffix must appear in the extracted
            // text. Office files are copied, so only the byte length is compared.
            if (name.endsWith(".pdf") || name.endsWith(".txt")) {
                try (XWPFWordExtractor text = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(target)))) {
                    assertTrue(text.getText().contains(uniq));
                }
            } else {
                assertTrue(target.length() == files.get(name).length);
            }
        }
        // An empty file is rejected and leaves no row. A .csv is rejected too.
        upload("e" + uniq + ".txt", new byte[0], admin).andExpect(jsonPath("$.result").value(0));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM file_hist WHERE name = ?", Integer.class, "e" + uniq + ".txt"));
        upload("c" + uniq + ".csv", "a,b".getBytes(StandardCharsets.UTF_8), admin).andExpect(jsonPath("$.result").value(0));
    }

    @Test
    public void attachmentsAreStoredWhereTheirUrlSays() throws Exception {
        byte[] bytes = ("attach " + uniq).getBytes(StandardCharsets.UTF_8);
        // The general attachment lands under the storage root at its url. The course attachment
        // lands under temp with a /files/upload/ url that keeps the .xlsx extension.
        String url = path(mvc.perform(fileUpload("/upload/attachUpload").file(new MockMultipartFile("file", "a.txt", null, bytes))), "$.model.url");
        assertEquals(new String(bytes), new String(Files.readAllBytes(new File(root + url).toPath())));
        url = path(mvc.perform(fileUpload("/upload/course/attach").file(new MockMultipartFile("attachment", "q.xlsx", null, bytes))), "$.model.url");
        assertTrue(url.startsWith("/files/upload/") && url.endsWith(".xlsx"));
        assertEquals(new String(bytes), new String(Files.readAllBytes(new File(temp + url).toPath())));
    }

    @Test
    public void chatImageStaysInItsFolder() throws Exception {
        // The chat image is stored under /chatimg with the given name. A name with ../ is
        // rejected, and no file appears one level up.
        mvc.perform(fileUpload("/chatimg/upload").file(new MockMultipartFile("file", "x.png", null, new byte[] {1, 2}))
                .param("fileName", "c" + uniq + ".png")).andExpect(jsonPath("$.model.url").value("/chatimg/c" + uniq + ".png"));
        assertTrue(new File(root + "/chatimg/c" + uniq + ".png").isFile());
        mvc.perform(fileUpload("/chatimg/upload").file(new MockMultipartFile("file", "x.png", null, new byte[] {1, 2}))
                .param("fileName", "../c" + uniq + ".png")).andExpect(jsonPath("$.result").value(0));
        assertFalse(new File(root + "/c" + uniq + ".png").exists());
    }

    @Test
    public void uploadedDocumentsArePagedQueuedForAnalysisAndDeleted() throws Exception {
        MockHttpSession admin = signIn();
        String name = "h" + uniq + ".txt";
        upload(name, "analyse me".getBytes(StandardCharsets.UTF_8), admin);
        long id = jdbc.queryForObject("SELECT id FROM file_hist WHERE name = ?", Long.class, name);
        mvc.perform(get("/login/filehist/findpage").param("search", "h" + uniq)).andExpect(jsonPath("$.model.total").value(1))
                .andExpect(jsonPath("$.model.list[0].castUrl").value("/cast/docx"));
        // Queuing the file for analysis returns a batch id. The batch lists the file name, and the
        // file then shows status 3.
        long batch = num(mvc.perform(get("/login/filehist/call/python").param("ids", String.valueOf(id)).session(admin))
                .andExpect(jsonPath("$.result").value(1)), "$.model");
        assertEquals(name, jdbc.queryForObject("SELECT name FROM batch_detail WHERE batch_id = ?", String.class, batch));
        mvc.perform(get("/login/filehist/findpage").param("status", "3").param("search", "h" + uniq)).andExpect(jsonPath("$.model.total").value(1));
        // Deleting by name and id removes the file_hist row.
        mvc.perform(post("/login/filehist/delete").param("name", name).param("id", String.valueOf(id)));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM file_hist WHERE id = ?", Integer.class, id));
    }

    @Test
    public void approvalConvertsIndexesVersionsAndSearchFindsIt() throws Exception {
        MockHttpSession admin = signIn();
        String doc = "g" + uniq + ".docx";
        String pdf = "m" + uniq + ".pdf";
        // After the big review the request leaves the pending list and appears as finished with
        // version 2.00. Search then finds the docx by its text, linked to a PDF copy under
        // /solr/pdf.
        long a = applyFor(doc, docx("zebra" + uniq), admin);
        mvc.perform(get("/login/applyrecord/findpagebyapply").param("pageNum", "1").param("pageSize", "100").session(admin))
                .andExpect(jsonPath("$.model.list[?(@.id == " + a + ")]").exists());
        review("reviewbig", a, admin);
        mvc.perform(get("/login/applyrecord/findpagebyreview").param("pageNum", "1").param("pageSize", "100").session(admin))
                .andExpect(jsonPath("$.model.list[?(@.id == " + a + ")]").doesNotExist());
        mvc.perform(get("/login/applyrecord/findfinishpage").param("pageNum", "1").param("pageSize", "100").session(admin))
                .andExpect(jsonPath("$.model.list[?(@.id == " + a + ")].version").value("2.00"));
        mvc.perform(get("/solr/findpage").param("search", "zebra" + uniq)).andExpect(jsonPath("$.model.total").value(1))
                .andExpect(jsonPath("$.model.list[0].id").value(doc)).andExpect(jsonPath("$.model.list[0].file_url").value("/solr/pdf/g" + uniq + ".pdf"));
        assertTrue(new File(root + "/solr/pdf/g" + uniq + ".pdf").isFile());

        // PDF：两个小版本，新版本替换旧 PDF，旧版本过期
        long v1 = applyFor(pdf, pdf("lynx" + uniq), admin);
        // Two small reviews of the same PDF give versions 1.1 and 1.2. The first request's status
        // becomes 3, and the file list points to v2.
        review("reviewlittle", v1, admin);
        long v2 = applyFor(pdf, pdf("ibex" + uniq), admin);
        review("reviewlittle", v2, admin);
        assertEquals(3, (int) jdbc.queryForObject("SELECT status FROM apply_record WHERE id = ?", Integer.class, v1));
        mvc.perform(get("/login/applyrecord/findpageversion").param("fileName", pdf).param("pageNum", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.model.total").value(2)).andExpect(jsonPath("$.model.list[0].version").value("1.2"))
                .andExpect(jsonPath("$.model.list[1].version").value("1.1"));
        mvc.perform(get("/login/applyrecord/findpagebyfile").param("pageNum", "1").param("pageSize", "100"))
                .andExpect(jsonPath("$.model.list[?(@.file_name == '" + pdf + "')].id").value((int) v2));
        mvc.perform(get("/solr/findpage").param("search", "ibex" + uniq)).andExpect(jsonPath("$.model.list[0].file_url").value("/solr/pdf/m" + uniq + ".pdf"));
        // The older version's text is no longer found, which shows the new PDF replaced it in the
        // index.
        mvc.perform(get("/solr/findpage").param("search", "lynx" + uniq)).andExpect(jsonPath("$.model.total").value(0));
    }

    @Test
    public void approvalFailsWhenItsPdfCannotBeCopied() throws Exception {
        MockHttpSession admin = signIn();
        String pdf = "n" + uniq + ".pdf";
        long id = applyFor(pdf, pdf("yak" + uniq), admin);
        // A directory with a child at the PDF's target path stops the copy. The review must then
        // fail, keep status 0 and index nothing.
        File blocked = new File(root + "/solr/pdf/" + pdf + "/x");
        blocked.mkdirs();
        mvc.perform(post("/login/applyrecord/reviewlittle").param("id", String.valueOf(id)).param("comment", "同意").param("status", "2")
                .session(admin)).andExpect(jsonPath("$.result").value(0));
        assertEquals(0, (int) jdbc.queryForObject("SELECT status FROM apply_record WHERE id = ?", Integer.class, id));
        mvc.perform(get("/solr/findpage").param("search", "yak" + uniq)).andExpect(jsonPath("$.model.total").value(0));
        // Cleanup deletes the child first, since File.delete removes only empty directories.
        blocked.delete();
        blocked.getParentFile().delete();
    }

    @Test
    public void solrUploadNeedsANameAndHistoryIsTheOperators() throws Exception {
        // An empty fileName is refused.
        mvc.perform(fileUpload("/solr/upload/file").file(new MockMultipartFile("file", "s.txt", null, new byte[] {1})).param("fileName", ""))
                .andExpect(jsonPath("$.result").value(0));
        // A solr_hist row created by user 1 should show up in the history page for the signed-in
        // admin.
        jdbc.update("INSERT INTO solr_hist (name, status, create_by, create_time) VALUES (?, 0, 1, NOW())", "s" + uniq);
        mvc.perform(get("/login/solrhist/findpage").param("pageNum", "1").param("pageSize", "100").session(signIn()))
                .andExpect(jsonPath("$.model.list[?(@.name == 's" + uniq + "')]").exists());
    }

    @Test
    public void storedFileIsDownloadedAsAttachment() throws Exception {
        String name = "w" + uniq + ".txt";
        upload(name, ("download " + uniq).getBytes(StandardCharsets.UTF_8), signIn());
        long id = jdbc.queryForObject("SELECT id FROM file_hist WHERE name = ?", Long.class, name);
        // The stored bytes are served with an RFC 5987 filename* header. An id far past this one
        // gives 404.
        mvc.perform(post("/fastDFS/download/" + id)).andExpect(content().string("download " + uniq))
                .andExpect(header().string("Content-Disposition", "attachment; filename*=UTF-8''" + name));
        mvc.perform(post("/fastDFS/download/" + (id + 1000000))).andExpect(status().isNotFound());
    }

    /**
     * Uploads one file with the given name as fileName, using the caller's admin session.
     */
    private ResultActions upload(String name, byte[] bytes, MockHttpSession admin) throws Exception {
        return mvc.perform(fileUpload("/upload/file/single").file(new MockMultipartFile("file", name, null, bytes))
                .param("fileName", name).session(admin));
    }

    /** 经 /solr/upload/file 上传后提交审核申请，返回申请 id */
    private long applyFor(String name, byte[] bytes, MockHttpSession admin) throws Exception {
        String url = path(mvc.perform(fileUpload("/solr/upload/file").file(new MockMultipartFile("file", name, null, bytes))
                .param("fileName", name)), "$.model.url");
        mvc.perform(post("/login/applyrecord/apply").param("fileName", name).param("url", url).param("comment", "请审核")
                .param("reviewId", "1").param("businessId", "1").session(admin)).andExpect(jsonPath("$.result").value(1));
        return jdbc.queryForObject("SELECT MAX(id) FROM apply_record WHERE file_name = ?", Long.class, name);
    }

    /**
     * how picks reviewbig or reviewlittle. Status 2 with an approving comment must give result 1.
     */
    private void review(String how, long id, MockHttpSession admin) throws Exception {
        mvc.perform(post("/login/applyrecord/" + how).param("id", String.valueOf(id)).param("comment", "同意").param("status", "2")
                .session(admin)).andExpect(jsonPath("$.result").value(1));
    }

    /**
     * Reads a string value such as a url from the JSON reply.
     */
    private static String path(ResultActions actions, String path) throws Exception {
        return com.jayway.jsonpath.JsonPath.read(actions.andReturn().getResponse().getContentAsString(), path);
    }

    /**
     * Makes a one-page PDF showing the text in Helvetica 12 near the top left, so text extraction
     * and search can find it.
     */
    private static byte[] pdf(String text) throws Exception {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream s = new PDPageContentStream(doc, page)) {
                s.beginText();
                s.setFont(PDType1Font.HELVETICA, 12);
                s.newLineAtOffset(50, 700);
                s.showText(text);
                s.endText();
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /**
     * Makes a docx with one paragraph holding the text.
     */
    private static byte[] docx(String text) throws Exception {
        try (XWPFDocument doc = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doc.createParagraph().createRun().setText(text);
            doc.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Makes an xlsx whose first sheet has the text in cell A1.
     */
    private static byte[] xlsx(String text) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            book.createSheet().createRow(0).createCell(0).setCellValue(text);
            book.write(out);
            return out.toByteArray();
        }
    }
}
