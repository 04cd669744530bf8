/*
 * Tests the question library, question categories, Excel import of questions, machine questions
 * and manual questions through their HTTP endpoints. The results are cross-checked with SQL
 * through the count helper. The helpers write import sheets into file.temp.addr and return bare
 * names, which the import endpoint then resolves. Exported sheets are read back from paths
 * relative to file.root.addr. Machine questions are inserted straight into question_auto with
 * scenario set to uniq, so the paging and status checks see only this test's rows.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.ibm.callcenter.util.ConfigUtil;
import com.jayway.jsonpath.DocumentContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * 问题库、机器问题与人工问题
 */
public class QuestionControllerTest extends SignedInTestBase {

    @Autowired
    private QuestionLoginController questionLoginController;

    /**
     * Wraps a single-integer query; used both for COUNT(*) and for reading one status value.
     */
    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /**
     * Inserts a row with status 0 and scenario uniq, then finds its id by question text, so each
     * text passed here must be unique.
     */
    private long autoQuestion(String question) {
        jdbc.update("INSERT INTO question_auto (scenario, question, answer, status) VALUES (?, ?, '机器答案', 0)", uniq, question);
        return jdbc.queryForObject("SELECT id FROM question_auto WHERE question = ?", Long.class, question);
    }

    /** 把若干行（问题、答案[、机器问题ID]）写成导入用的 Excel，返回其相对 file.temp.addr 的路径 */
    private String excel(String name, Object[]... rows) throws Exception {
        File file = new File(ConfigUtil.getStringValue("file.temp.addr") + name + uniq + ".xlsx");
        file.getParentFile().mkdirs();
        try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            book.createSheet().createRow(0).createCell(0).setCellValue("问题");
            for (int r = 0; r < rows.length; r++) {
                XSSFRow row = book.getSheetAt(0).createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    // Long values become numeric cells and anything else is cast to String, so
                    // only those two types may be passed.
                    if (rows[r][c] instanceof Long) {
                        row.createCell(c).setCellValue((Long) rows[r][c]);
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            book.write(out);
        }
        return file.getName();
    }

    @Test
    public void questionLibrary() throws Exception {
        String q = "年费多少" + uniq;
        long qid = id(call(post("/login/question/save").param("question", q).param("answer", "2000元")
                .param("qCategoryId", "3")), "$.model.qid");
        // Passing qid edits that question; it becomes q plus 呢 with answer 3000元.
        call(post("/login/question/save").param("qid", "" + qid).param("question", q + "呢").param("answer", "3000元")
                .param("qCategoryId", "3"));
        // The text q is free again after the edit, so saving it without a qid creates a second
        // question.
        long other = id(call(post("/login/question/save").param("question", q).param("answer", "x")), "$.model.qid");
        // Create with an existing question text returns that question's qid and only adds the
        // synonym, which leaves the standard sentence plus one synonym.
        assertEquals(other, id(call(post("/login/question/create").param("question", q).param("answer", "x")
                .param("synQuestion", q + "吗")), "$.model.qid"));
        assertEquals(2, count("SELECT COUNT(*) FROM synonym_sentence WHERE qid = ?", other));
        // Renaming onto a text another question already has is refused with 10002.
        assertEquals(10002, (int) call(post("/login/question/save").param("qid", "" + other).param("question", q + "呢")
                .param("answer", "y")).read("$.result"));
        DocumentContext page = call(get("/login/question/page").param("search", q + "呢").param("categoryId", "3"));
        assertEquals(1, (int) page.read("$.model.total"));
        assertEquals("3000元", page.read("$.model.list[0].answer"));

        long created = id(call(post("/login/question/create").param("question", "怎么办卡" + uniq).param("answer", "网点")
                .param("synQuestion", "如何办卡" + uniq, "办卡" + uniq)), "$.model.qid");
        // One standard sentence plus two synonyms; both synonyms point back to the type 1 row
        // through rel_sentence_id.
        assertEquals(3, count("SELECT COUNT(*) FROM synonym_sentence WHERE qid = ?", created));
        assertEquals(2, count("SELECT COUNT(*) FROM synonym_sentence WHERE rel_sentence_id = "
                + "(SELECT id FROM synonym_sentence WHERE qid = ? AND type = 1)", created));

        // Three different delete endpoints each remove one of the three questions, and the
        // synonyms of a deleted question go with it.
        call(get("/login/question/remove/" + other));
        call(put("/login/question/delete").param("ids", "" + created));
        call(post("/login/question/deletebyid").param("id", "" + qid));
        assertEquals(0, count("SELECT COUNT(*) FROM question WHERE qid IN (?, ?, ?)", qid, other, created));
        assertEquals(0, count("SELECT COUNT(*) FROM synonym_sentence WHERE qid = ?", created));
        assertEquals(1, (int) call(get("/login/question/learning")).read("$.result"));
        String url = (String) ReflectionTestUtils.getField(questionLoginController, "url");
        // Port 1 refuses connections, so learning reports 0; the finally block restores the real
        // URL on the shared controller bean.
        ReflectionTestUtils.setField(questionLoginController, "url", "http://127.0.0.1:1/tifidf");
        try {
            assertEquals(0, (int) call(get("/login/question/learning")).read("$.result"));
        } finally {
            ReflectionTestUtils.setField(questionLoginController, "url", url);
        }
    }

    @Test
    public void categoryListByParent() throws Exception {
        long root = id(call(post("/login/qcategory/add").param("name", "根" + uniq).param("parentId", "0")), "$.model.id");
        long child = id(call(post("/login/qcategory/add").param("name", "子" + uniq).param("parentId", "" + root)),
                "$.model.id");
        long grandchild = id(call(post("/login/qcategory/add").param("name", "孙" + uniq).param("parentId", "" + child)),
                "$.model.id");
        DocumentContext tree = call(get("/login/qcategory/list").param("parentId", "" + root));
        // Only the direct child is at the top of the list, and the grandchild is nested under it
        // in children.
        assertEquals(1, tree.read("$.model", List.class).size());
        assertEquals(child, id(tree, "$.model[0].id"));
        assertEquals(grandchild, id(tree, "$.model[0].children[0].id"));
    }

    @Test
    public void importQuestionsFromExcel() throws Exception {
        String bad = excel("bad", new Object[] {"坏问题" + uniq, "答案"}, new Object[] {"无答案" + uniq, ""},
                new Object[] {"坏问题" + uniq, "答案二"});
        assertEquals(10002, (int) call(post("/login/question/import").param("filePath", bad)).read("$.result"));
        // The newest batch row is taken as the one this import just wrote.
        long badBatch = jdbc.queryForObject("SELECT MAX(id) FROM batch", Long.class);
        assertEquals(1, count("SELECT COUNT(*) FROM batch_detail WHERE batch_id = ? AND des = '第3行没有答案'", badBatch));
        assertEquals(1, count("SELECT COUNT(*) FROM batch_detail WHERE batch_id = ? AND des LIKE '问题第2行与第4行重复%'",
                badBatch));
        assertEquals(0, count("SELECT COUNT(*) FROM question WHERE question = ?", "坏问题" + uniq));

        long auto = autoQuestion("机器" + uniq);
        // The third cell links the first row to the machine question, and the second row's answer
        // is a numeric cell.
        String good = excel("good", new Object[] {"导入一" + uniq, "答一", auto}, new Object[] {"年费" + uniq, 2000L},
                new Object[] {"导入二" + uniq, "答二"});
        call(post("/login/question/import").param("filePath", good));
        long batch = jdbc.queryForObject("SELECT MAX(id) FROM batch", Long.class);
        // Polls up to 50 times at 100 ms (about 5 s), because the batch may not have reached
        // status 1 when the request returns.
        for (int i = 0; i < 50 && count("SELECT status FROM batch WHERE id = ?", batch) != 1; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, count("SELECT status FROM batch WHERE id = ?", batch));
        assertEquals(3, count("SELECT COUNT(*) FROM question WHERE question IN (?, ?, ?)", "导入一" + uniq, "年费" + uniq,
                "导入二" + uniq));
        // The linked machine question is marked with status 2 once its row is imported.
        assertEquals(2, count("SELECT status FROM question_auto WHERE id = ?", auto));
    }

    @Test
    public void machineQuestions() throws Exception {
        long first = autoQuestion("机器一" + uniq);
        long second = autoQuestion("机器二" + uniq);
        DocumentContext page = call(get("/login/question/auto/page").param("scenario", uniq).param("status", "0")
                .param("pageNum", "1").param("pageSize", "10"));
        assertEquals(2, (int) page.read("$.model.total"));

        call(post("/login/question/auto/update").param("id", "" + first).param("question", "机器一改" + uniq)
                .param("answer", "新答案"));
        // Editing a machine question moves its status from 0 to 1.
        assertEquals(1, count("SELECT status FROM question_auto WHERE id = ?", first));
        // Turning a machine question into a library question returns the new question and sets the
        // source row's status to 2.
        assertEquals("机器二" + uniq, call(post("/login/question/auto/toquesiont").param("id", "" + second)
                .param("question", "机器二" + uniq).param("answer", "答")).read("$.model.question"));
        assertEquals(2, count("SELECT status FROM question_auto WHERE id = ?", second));
        // An id with no row gives result 0.
        assertEquals(0, (int) call(post("/login/question/auto/toquesiont").param("id", "-1").param("question", "x")
                .param("answer", "y")).read("$.result"));

        String all = call(get("/login/question/auto/exportAll")).read("$.model");
        assertTrue(cells(all).contains("机器一改" + uniq));
        List<String> chosen = cells(call(get("/login/question/auto/export").param("ids", "" + first)).read("$.model"));
        // Exporting one id yields six cells in row order, and the fourth is the edited question
        // text.
        assertEquals(6, chosen.size());
        assertEquals("机器一改" + uniq, chosen.get(3));

        call(put("/login/question/auto/delete").param("ids", first + "," + second));
        assertEquals(0, count("SELECT COUNT(*) FROM question_auto WHERE id IN (?, ?)", first, second));
    }

    /** 打开导出的 Excel（相对 file.root.addr 的路径），按行取出所有单元格的文本 */
    private List<String> cells(String path) throws Exception {
        // Cells are collected row by row; the row iterator skips cells that were never created, so
        // only defined cells are counted.
        List<String> cells = new ArrayList<>();
        try (Workbook book = WorkbookFactory.create(new File(ConfigUtil.getStringValue("file.root.addr") + path))) {
            for (Row row : book.getSheetAt(0)) {
                row.forEach(cell -> cells.add(cell.toString()));
            }
        }
        return cells;
    }

    @Test
    public void manualQuestions() throws Exception {
        long qid = id(call(post("/login/question/manual/save").param("question", "人工" + uniq).param("answer", "答")),
                "$.model.qid");
        call(post("/login/question/manual/save").param("qid", "" + qid).param("question", "人工改" + uniq).param("answer", "答二"));
        DocumentContext page = call(get("/login/question/manual/page").param("search", uniq)
                .param("pageNum", "1").param("pageSize", "10"));
        assertEquals("人工改" + uniq, page.read("$.model.list[0].question"));
        // The total stays 1 after the edit, so saving with a qid updates the row and does not add
        // one.
        assertEquals(1, (int) page.read("$.model.total"));
        call(get("/login/question/manual/remove/" + qid));
        assertEquals(0, (int) call(get("/login/question/manual/page").param("search", uniq)
                .param("pageNum", "1").param("pageSize", "10")).read("$.model.total"));
    }
}
