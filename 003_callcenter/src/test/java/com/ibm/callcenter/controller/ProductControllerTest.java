/*
 * Tests product tree editing, import of the product tree from an xlsx sheet, and product
 * attributes. The tests go through the HTTP endpoints and then check rows in the product and dic
 * tables directly. Import sheets are written into the directory named by file.temp.addr, and only
 * the bare file name is posted. The endpoint therefore resolves names inside that directory and
 * rejects a path that climbs out of it. The word2vec and pairupdate URL fields on the controller
 * bean are swapped for one test and put back in a finally block.
 */
package com.ibm.callcenter.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.ibm.callcenter.util.ConfigUtil;
import com.jayway.jsonpath.DocumentContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * 产品树、产品导入与产品属性
 */
public class ProductControllerTest extends SignedInTestBase {

    /**
     * Injected so its URL fields can be read and overwritten by reflection.
     */
    @Autowired
    private ProductController productController;

    /**
     * IFNULL turns a missing parent into 0, so top-level rows compare equal to 0; filtering on
     * level as well checks the depth at which the import placed the name.
     */
    private long parentOf(String name, int level) {
        return jdbc.queryForObject("SELECT IFNULL(parent_id, 0) FROM product WHERE name = ? AND level = ?",
                Long.class, name, level);
    }

    private long idOf(String name) {
        return jdbc.queryForObject("SELECT id FROM product WHERE name = ?", Long.class, name);
    }

    /** 写一个只有一页的 xlsx 到导入目录；null 行、null 格不建 */
    private File sheetFile(String name, String[][] rows) throws Exception {
        // The uniq suffix keeps these names apart from other runs, so the name-based lookups below
        // find only this test's rows.
        File file = new File(ConfigUtil.getStringValue("file.temp.addr") + name + uniq + ".xlsx");
        file.getParentFile().mkdirs();
        try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = book.createSheet();
            for (int r = 0; r < rows.length; r++) {
                // A null entry leaves the sheet row undefined, which produces a truly empty row
                // and not one with blank cells.
                XSSFRow row = rows[r] == null ? null : sheet.createRow(r);
                for (int c = 0; row != null && c < rows[r].length; c++) {
                    if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            book.write(out);
        }
        return file;
    }

    @Test
    public void productTree() throws Exception {
        String top = "信用卡" + uniq;
        // parentId 0 with level 0 creates a top-level product.
        long topId = id(call(post("/login/product/add").param("level", "0").param("name", top).param("parentId", "0")),
                "$.model.id");
        long child = id(call(post("/login/product/add").param("level", "1").param("name", "白金卡" + uniq)
                .param("parentId", "" + topId)), "$.model.id");
        // Adding an existing name is refused with result 2 even at another level and parent, and
        // dic still holds the word only once.
        assertEquals(2, (int) call(post("/login/product/add").param("level", "1").param("name", top)
                .param("parentId", "0")).read("$.result"));
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM dic WHERE word = ?", Integer.class, top));
        assertEquals(child, id(call(get("/login/product/findList").param("parentId", "" + topId)), "$.model[0].id"));

        call(put("/login/product/update/" + child).param("level", "1").param("name", "金卡" + uniq).param("parentId", "" + topId));
        assertEquals("金卡" + uniq, call(get("/login/product/getDetail/" + child)).read("$.model.name"));
        // Changing only the level is accepted (result 1), and the detail then reports level 2.
        assertEquals(1, (int) call(put("/login/product/update/" + child).param("level", "2").param("name", "金卡" + uniq)
                .param("parentId", "" + topId)).read("$.result"));
        assertEquals(2, (int) call(get("/login/product/getDetail/" + child)).read("$.model.level"));
        // The parent still has a child, so the delete is refused with result 2 and this message.
        DocumentContext refused = call(delete("/login/product/delete/" + topId));
        assertEquals("该产品下有子产品不允许删除", refused.read("$.message"));
        assertEquals(2, (int) refused.read("$.result"));
        call(delete("/login/product/delete/" + child));
        assertEquals(null, call(get("/login/product/getDetail/" + child)).read("$.model"));
        call(delete("/login/product/delete/" + topId));
        assertEquals(null, call(get("/login/product/getDetail/" + topId)).read("$.model"));

        assertEquals(1, (int) call(post("/login/product/word2vec")).read("$.result"));
        assertEquals(1, (int) call(get("/login/product/pairupdate")).read("$.result"));
        Object word2vecUrl = ReflectionTestUtils.getField(productController, "word2vecUrl");
        Object pairupdateUrl = ReflectionTestUtils.getField(productController, "pairupdateUrl");
        // Port 1 on localhost takes no connections, so both calls fail and report 0.
        ReflectionTestUtils.setField(productController, "word2vecUrl", "http://localhost:1/word2vec");
        ReflectionTestUtils.setField(productController, "pairupdateUrl", "http://localhost:1/pairupdate");
        // The controller is a Spring bean, so without this restore the broken URLs would stay in
        // place for later tests in the same context.
        try {
            assertEquals(0, (int) call(post("/login/product/word2vec")).read("$.result"));
            assertEquals(0, (int) call(get("/login/product/pairupdate")).read("$.result"));
        } finally {
            ReflectionTestUtils.setField(productController, "word2vecUrl", word2vecUrl);
            ReflectionTestUtils.setField(productController, "pairupdateUrl", pairupdateUrl);
        }
    }

    @Test
    public void importProductTreeFromExcel() throws Exception {
        // Columns are levels 0 to 2 plus the sellable item, and a backslash skips a level. For
        // example, in the row for 普通 the level 2 cell is a backslash, so 普卡套餐 is put at level 2
        // under 普通. In the row for 存款 both levels are skipped, so 存款套餐 is put at level 1 under 存款.
        String[][] rows = {{"一级", "二级", "三级", "可售"},
                {"卡" + uniq, "白金" + uniq, "年费" + uniq, "年费套餐" + uniq},
                {"卡" + uniq, "普通" + uniq, "\\", "普卡套餐" + uniq},
                {"存款" + uniq, "\\", "\\", "存款套餐" + uniq}};
        File file = sheetFile("products", rows);
        assertEquals(1, (int) call(post("/login/product/import").param("filePath", file.getName())).read("$.result"));

        // 卡 appears on two rows but is created once, as a top-level product.
        assertEquals(0, parentOf("卡" + uniq, 0));
        assertEquals(idOf("卡" + uniq), parentOf("白金" + uniq, 1));
        assertEquals(idOf("白金" + uniq), parentOf("年费" + uniq, 2));
        assertEquals(idOf("年费" + uniq), parentOf("年费套餐" + uniq, 3));
        assertEquals(idOf("普通" + uniq), parentOf("普卡套餐" + uniq, 2));
        assertEquals(idOf("存款" + uniq), parentOf("存款套餐" + uniq, 1));
        // A path that leaves the import directory is rejected with 10001.
        assertEquals(10001, (int) call(post("/login/product/import").param("filePath", "../" + file.getName()))
                .read("$.result"));
    }

    /** 表头缺格、首行只有一级、空行、行中缺格、父格为空或为 \ 的行都不打断导入 */
    @Test
    public void importSheetWithGaps() throws Exception {
        // Covers a missing header cell, a row with only the top level (甲), an undefined row, a
        // null cell treated like a backslash (丙), an empty top cell (丁) and a backslash before a
        // filled cell (戊).
        String[][] rows = {{"一级", null, "三级", "可售"},
                {"甲" + uniq},
                {"乙" + uniq, "乙一" + uniq, "\\", "乙套餐" + uniq},
                null,
                {"丙" + uniq, "丙一" + uniq, null, "丙套餐" + uniq},
                {"", "\\", "\\", "丁套餐" + uniq},
                {"戊" + uniq, "\\", "戊二" + uniq, "戊套餐" + uniq}};
        File file = sheetFile("gaps", rows);
        assertEquals(1, (int) call(post("/login/product/import").param("filePath", file.getName())).read("$.result"));

        assertEquals(0, parentOf("甲" + uniq, 0));
        assertEquals(idOf("乙" + uniq), parentOf("乙一" + uniq, 1));
        assertEquals(idOf("乙一" + uniq), parentOf("乙套餐" + uniq, 2));
        assertEquals(idOf("丙一" + uniq), parentOf("丙套餐" + uniq, 2));
        // 戊套餐 goes to level 1 under 戊 although 戊二 fills the level 2 cell, so cells after the first
        // backslash do not extend the chain.
        assertEquals(idOf("戊" + uniq), parentOf("戊套餐" + uniq, 1));

        // The sheet has only one column, so the last cell is also the top level, and 己 still
        // becomes a top-level product.
        File topOnly = sheetFile("top", new String[][] {{"一级"}, {"己" + uniq}});
        assertEquals(1, (int) call(post("/login/product/import").param("filePath", topOnly.getName())).read("$.result"));
        assertEquals(0, parentOf("己" + uniq, 0));
    }

    @Test
    public void productAttributes() throws Exception {
        String name = "额度" + uniq;
        DocumentContext added = call(post("/login/productAttribute/add").param("name", name).param("productId", "5"));
        long id = id(added, "$.model.id");
        // A second attribute with the same name under the same product is refused with result 2.
        assertEquals(2, (int) call(post("/login/productAttribute/add").param("name", name).param("productId", "5"))
                .read("$.result"));
        DocumentContext page = call(get("/login/productAttribute/findPage").param("search", uniq)
                .param("productId", "5").param("pageNum", "1").param("pageSize", "5"));
        assertEquals(id, id(page, "$.model.list[0].id"));

        call(put("/login/productAttribute/update/" + id).param("name", name + "改").param("productId", "5"));
        assertEquals(name + "改", call(get("/login/productAttribute/getDetail/" + id)).read("$.model.name"));
        // The renamed attribute's name is stored in dic once.
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM dic WHERE word = ?", Integer.class, name + "改"));
        call(delete("/login/productAttribute/delete/" + id));
        assertEquals(null, call(get("/login/productAttribute/getDetail/" + id)).read("$.model"));
    }
}
