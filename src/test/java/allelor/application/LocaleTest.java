/*
 * Scans every Java source under src/main/java for literal getString("key") calls and checks that
 * each key exists in all three locales of one of two bundle families, chosen by the receiver's
 * name. A second test starts the frame in Simplified Chinese and checks its titles. tearDown
 * closes all windows and restores the default locale.
 */
package allelor.application;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The languages: en_US, zh_TW and zh_CN. */
public class LocaleTest {
    static final Locale[] LOCALES = {new Locale("en", "US"), new Locale("zh", "TW"), new Locale("zh", "CN")};
    static final String FRAME = "allelor.application.lang.FileClassifyFrame";
    static final String PATTERN = "allelor.application.lang.FileOperateFramePattern";

    /**
     * Field initializers run once per test instance, so this holds the default locale before any
     * test changes it.
     */
    Locale saved = Locale.getDefault();

    @After
    public void tearDown() throws Exception {
        Gui.closeAll();
        Locale.setDefault(saved);
    }

    /**
     * Every key the sources ask for: classifyBundle, helpBundle and agreementBundle are the frame's
     * family, any other bundle the pattern family.
     */
    void checkKeys(File dir, Pattern call) throws Exception {
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                checkKeys(files[i], call);
                continue;
            }
            Matcher m = call.matcher(new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
            while (m.find()) {
                String receiver = m.group(1);
                // A receiver such as this.helpBundle maps to FRAME, and any other receiver name
                // maps to PATTERN.
                String base = receiver.endsWith("classifyBundle") || receiver.endsWith("helpBundle")
                    || receiver.endsWith("agreementBundle") ? FRAME : PATTERN;
                for (int l = 0; l < LOCALES.length; l++) {
                    ResourceBundle b = ResourceBundle.getBundle(base, LOCALES[l]);
                    // An exact locale match is required, so a missing language file fails here
                    // instead of falling back silently to another bundle.
                    assertEquals(LOCALES[l], b.getLocale());
                    assertTrue(base + "_" + LOCALES[l] + " lacks " + m.group(2) + " (" + files[i] + ")",
                        b.keySet().contains(m.group(2)));
                }
            }
        }
    }

    @Test
    public void bothFamiliesHoldEveryKeyInEachLanguage() throws Exception {
        File sources = new File(System.getProperty("basedir", "../.."), "src/main/java");
        assertTrue(sources.isDirectory());
        // Group 1 is the dotted receiver and group 2 the key, so keys that are not string literals
        // are never checked.
        checkKeys(sources, Pattern.compile("([\\w.]+)\\.getString\\(\\s*\"(\\w+)\"\\s*\\)"));
    }

    @Test
    public void frameStartsInSimplifiedChinese() throws Exception {
        // This is set before the frame starts, so its titles come out in Simplified Chinese.
        Locale.setDefault(new Locale("zh", "CN"));
        FileClassifyFrame frame = Gui.start();
        assertEquals("设置目录", frame.tabs.getTitleAt(0));
        assertEquals("设置任务", frame.tabs.getTitleAt(1));
        assertEquals("示范软件文件分类与过滤", frame.getTitle());
    }
}
