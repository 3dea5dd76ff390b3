/*
 * Exercises the engine's file and text helpers on files under a helpers folder that setUp deletes
 * and recreates for each test. The tests cover FileOps.main on a fixed data file, line sorting
 * with and without case, token search with a line limit, in-place replace, repeated characters,
 * hex, cutting HTML at a marker and renaming full-width file names.
 */
package allelor.engine;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import allelor.application.Gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** FileOps' command line and the file and text helpers. */
public class TextHelpersTest {
    File work;
    FileOps ops = new FileOps();
    TextUtil util = new TextUtil();

    @Before
    public void setUp() throws Exception {
        work = new File("helpers").getAbsoluteFile();
        // Clearing the folder first stops files from an earlier run from changing the results.
        ops.deleteDirectory(work.getPath());
        work.mkdirs();
    }

    @Test
    public void mainConvertsFullWidthAndSortsLines() throws Exception {
        // main is expected to rewrite this fixed absolute path. The lines hold full-width letters
        // and digits.
        File data = new File("c:\\数据\\1.txt");
        Files.write(data.toPath(), "ｂｅｔａ\nＣＡＴ９\nａｌｐｈａ１２\n".getBytes("UTF-8"));
        try {
            FileOps.main(new String[0]);
            // Full-width text becomes ASCII and the lines are sorted case-sensitively, so "CAT9"
            // sorts before "alpha12".
            assertEquals("CAT9\nalpha12\nbeta\n", Gui.read(data).replace("\r\n", "\n"));
        } finally {
            data.delete();
        }
    }

    @Test
    public void readLinesSortsWithOrWithoutCaseAndARefusedWriteKeepsTheFile() throws Exception {
        File f = Gui.write(work, "l.txt", "b\nC\na\n");
        ArrayList lines = new ArrayList();
        // Passing true gives code-point order [C, a, b], and false ignores case, giving [a, b, C].
        FileLines.readLines(f, lines, true);
        assertEquals("[C, a, b]", lines.toString());
        lines.clear();
        FileLines.readLines(f.getPath(), lines, false);
        assertEquals("[a, b, C]", lines.toString());
        // Writing an empty list returns false and leaves the file unchanged.
        assertFalse(FileLines.writeLines(new ArrayList(), f));
        assertEquals("b\nC\na\n", Gui.read(f));
    }

    @Test
    public void sortWithAnUnknownCharsetKeepsTheTexts() {
        ArrayList list = new ArrayList();
        list.add("pear");
        list.add("Apple");
        list.add("fig");
        // With an unknown charset all three strings are kept, in the order Apple, fig, pear.
        StringSorter.sortListWithEncoding(list, 0, "no-such-charset");
        assertEquals("[Apple, fig, pear]", list.toString());
    }

    @Test
    public void containsTokensAllAnyCaseAndThreshold() throws Exception {
        String f = Gui.write(work, "c.txt", "Line one Cargo\nline two ship\nthird\n").getPath();
        // As exercised here, the first flag ignores case and the last flag requires every token.
        // Case-sensitively, "cargo" misses "Cargo".
        assertTrue(util.containsTokens(true, f, "cargo|ship", "|", -1, true));
        assertFalse(util.containsTokens(false, f, "cargo|ship", "|", -1, true));
        assertTrue(util.containsTokens(true, f, "none|ship", "|", -1, false));
        assertFalse(util.containsTokens(true, f, "none|ship", "|", -1, true));
        // "ship" is on the second line. A limit of 2 misses it and a limit of 3 finds it, while -1
        // searches the whole file.
        assertFalse(util.containsTokens(true, f, "ship", "|", 2, true));
        assertTrue(util.containsTokens(true, f, "ship", "|", 3, true));
    }

    @Test
    public void replaceInFileResumesAfterTheInsertedText() throws Exception {
        // Replacing "ab" in "abb" gives "bab". Scanning resumes after the inserted "ba", so the
        // new "ab" is left alone, and a CRLF line end is added.
        File f = Gui.write(work, "r.txt", "abb");
        assertTrue(util.replaceInFile(false, f.getPath(), "ab", "ba"));
        assertEquals("bab\r\n", Gui.read(f));
        // The true flag ignores case, so "A" matches the "a" in "bab".
        assertTrue(util.replaceInFile(true, f.getPath(), "A", "xyz"));
        assertEquals("bxyzb\r\n", Gui.read(f));
        assertFalse(util.replaceInFile(false, f.getPath(), "q", "r"));
    }

    @Test
    public void repeatedCharsAndHex() {
        // Returns the characters that occur again, or an empty string when none do.
        assertEquals("a", TextUtils.findRepeatedChars("abca"));
        assertEquals("", TextUtils.findRepeatedChars("abc"));
        // ASCII gives two hex digits per character, v as 76 and m as 6D. fromHex drops the odd
        // trailing digit.
        assertEquals("766D", TextUtils.toHex("vm"));
        assertEquals("vm", TextUtils.fromHex("766D7"));
        assertEquals("数据", TextUtils.fromHex(TextUtils.toHex("数据")));
    }

    @Test
    public void stripHtmlHeadersCutsAtTheMarker() throws Exception {
        // a.htm is cut at its marker line and closed with body and html tags. b.txt has no marker,
        // the c.htm page with a Base href is deleted, the .doc file is not touched and the empty
        // file stays empty.
        File cut = Gui.write(work, "s/a.htm", "<html><body>\ntext\n <p><font size=2>该文由 x\nmore\n");
        File kept = Gui.write(work, "s/sub/b.txt", "plain\n");
        File saved = Gui.write(work, "s/c.htm", "<html><head> <Base href=\"x\">\n");
        File other = Gui.write(work, "s/d.doc", " <p><font size=2>该文由\n");
        File empty = Gui.write(work, "s/e.txt", "");
        assertEquals("ok", ops.stripHtmlHeaders(new File(work, "s").getPath()));
        assertEquals("<html><body>\ntext\n</body></html>", Gui.read(cut).replace("\r\n", "\n"));
        assertEquals("plain\n", Gui.read(kept));
        assertFalse(saved.exists());
        assertTrue(other.exists());
        assertEquals("", Gui.read(empty));
    }

    @Test
    public void normalizeFileNamesWithAndWithoutExtension() throws Exception {
        // Full-width names with and without an extension become ASCII.
        Gui.write(work, "n/ａｂ１.txt", "x");
        Gui.write(work, "n/ＲＥＡＤＭＥ", "y");
        assertEquals("ok", ops.normalizeFileNames(new File(work, "n").getPath()));
        assertEquals("x", Gui.read(new File(work, "n/ab1.txt")));
        assertEquals("y", Gui.read(new File(work, "n/README")));
    }
}
