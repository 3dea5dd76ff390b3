/*
 * Tests the offline page saver against a local HTTP server and against saved pages on disk, whose
 * images sit in a sibling folder named after the page plus "_files". main follows an index page
 * whose links include dead, unresolvable, empty, extension-less and plain-text targets. The output
 * ends with just the two reachable .htm pages, named by link text. The other tests cover link
 * parsing, and copying, moving, deleting, renaming and localizing pages together with their
 * resource folders, plus page-to-text conversion.
 */
package allelor.offlinehtml;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import allelor.application.Gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The saver's command line and the saved-page groups. */
public class OfflineHtmlSaverTest {
    File work;
    OfflineHtmlSaver saver = new OfflineHtmlSaver();

    @Before
    public void setUp() throws Exception {
        work = new File("saver").getAbsoluteFile();
        saver.deleteDirectory(work.getPath());
        work.mkdirs();
    }

    /**
     * Answers every request under path with status 200, the given content type and the UTF-8 body
     * with its exact length.
     */
    static void serve(HttpServer server, String path, final String type, final String body) {
        server.createContext(path, new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] bytes = body.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
    }

    @Test
    public void mainSavesLinkedPagesUnderTheirTextsPastADeadLink() throws Exception {
        // The port is taken and then released, so nothing is listening there and the "Dead" link's
        // connection is expected to be refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server binds to port 0, so its real port is read back to build URLs.
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        serve(server, "/site/index.html", "text/html", "<html><body><a name=\"top\"></a>"
            + "<a href=\"http://127.0.0.1:" + closed.getLocalPort() + "/dead.htm\">Dead</a>"
            + "<a href=\"http://nohost.invalid/gone.htm\">Gone</a><a href=\"\">Self</a>"
            + "<a href=\"page1.htm\">First page</a><a href=\"/sub/page2.htm\">Second</a>"
            + "<a href=\"/noext\">No ext</a><a href=\"notes.txt\">Notes</a></body></html>");
        serve(server, "/site/page1.htm", "text/html", "<p>one</p>");
        serve(server, "/sub/page2.htm", "text/html", "<p>two</p>");
        serve(server, "/noext", "text/html", "<p>none</p>");
        serve(server, "/site/notes.txt", "text/plain", "plain");
        // The root context also catches paths with no more specific context. It links to page1 for
        // the host-only run.
        serve(server, "/", "text/html", "<a href=\"" + root + "site/page1.htm\">Home one</a>");
        server.start();
        try {
            // The trailing "pre_" is a file-name prefix, not a folder, so pages are saved in out
            // as pre_ plus their link text.
            String dir = work.getPath() + File.separator + "out" + File.separator + "pre_";
            OfflineHtmlSaver.main(new String[] {root + "site/index.html", dir});
            // a URL with no path after the host
            OfflineHtmlSaver.main(new String[] {root.substring(0, root.length() - 1), work.getPath() + "/home/"});
        } finally {
            server.stop(0);
        }
        File out = new File(work, "out");
        assertTrue(Gui.read(new File(out, "pre_First_page.htm")).indexOf("<p>one</p>") != -1);
        assertTrue(Gui.read(new File(out, "pre_Second.htm")).indexOf("<p>two</p>") != -1);
        // Exactly two files, so every other link on the index produced nothing.
        assertEquals(2, out.list().length);
        // In the host-only run the space in "Home one" becomes an underscore.
        assertTrue(Gui.read(new File(work, "home/Home_one.htm")).indexOf("<p>one</p>") != -1);
    }

    @Test
    public void rootOfALinkIsSchemeAndHostOrTheLocalRoot() throws Exception {
        File page = Gui.write(work, "a/page.htm", "<a href=\"/x/y.htm\">y</a><a href=\"z.htm\">z</a>");
        saver.parseHtmlLinks(page.getPath());
        // A root-relative href is kept as written, while a relative href is resolved against the
        // page's own folder.
        assertEquals("/x/y.htm", saver.linkCollector.getLinks().get(0));
        assertEquals(page.getParent() + "/z.htm", saver.linkCollector.getLinks().get(1));
    }

    File page(String path) throws Exception {
        // The page points to its image in page_files, the folder these operations keep with the
        // page.
        File page = Gui.write(work, path, "<img src=\"page_files/i.gif\">");
        Gui.write(page.getParentFile(), "page_files/i.gif", "gif");
        return page;
    }

    @Test
    public void copyWithResourcesAlsoOntoAnExistingName() throws Exception {
        File page = page("site/page.htm");
        String target = new File(work, "out/new.htm").getPath();
        assertTrue(saver.copyFileWithResources(page.getPath(), target));
        // The copied page's references are rewritten to new_files to match its new name, and a
        // CRLF line end is added.
        assertEquals("<img src=\"new_files/i.gif\">\r\n", Gui.read(new File(target)));
        assertTrue(new File(work, "out/new_files/i.gif").exists());

        // Copying onto an existing name does not overwrite. The page and its folder go into a
        // new_htm_cognominal(0) folder instead, and the source stays.
        assertTrue(saver.copyFileWithResources(page.getPath(), target));
        assertTrue(new File(work, "out/new_htm_cognominal(0)/new.htm").exists());
        assertTrue(new File(work, "out/new_htm_cognominal(0)/new_files/i.gif").exists());
        assertTrue(page.exists());
    }

    @Test
    public void moveWithResourcesByRenameAndByCopy() throws Exception {
        File page = page("site/page.htm");
        // true moves by renaming and false by copying then deleting. Either way the page and its
        // folder leave the source.
        assertTrue(saver.moveFileWithResourcesByMode(page.getPath(), new File(work, "a/page.htm").getPath(), true));
        assertTrue(new File(work, "a/page_files/i.gif").exists());
        assertFalse(page.exists());
        assertFalse(new File(work, "site/page_files").exists());

        page = new File(work, "a/page.htm");
        assertTrue(saver.moveFileWithResourcesByMode(page.getPath(), new File(work, "b/page.htm").getPath(), false));
        assertTrue(new File(work, "b/page.htm").exists());
        assertTrue(new File(work, "b/page_files/i.gif").exists());
        assertFalse(page.exists());
        assertFalse(new File(work, "a/page_files").exists());
    }

    @Test
    public void deleteWithResources() throws Exception {
        File page = page("site/page.htm");
        assertTrue(saver.deleteHtmlWithResources(page.getPath()));
        assertFalse(page.exists());
        assertFalse(new File(work, "site/page_files").exists());
    }

    @Test
    public void resourceFolderNeedsItsPageBeside() throws Exception {
        page("site/page.htm");
        new File(work, "site/other_files").mkdirs();
        // A _files folder counts only when a page of matching name sits beside it. A trailing
        // separator is accepted, while other_files and a plain folder are refused.
        assertTrue(saver.isResourceFolder(new File(work, "site/page_files").getPath()));
        assertTrue(saver.isResourceFolder(new File(work, "site/page_files").getPath() + File.separator));
        assertFalse(saver.isResourceFolder(new File(work, "site/other_files").getPath()));
        assertFalse(saver.isResourceFolder(new File(work, "site").getPath()));
    }

    @Test
    public void copyDirectoryCopiesEachFolderOnceAlsoUnderCapitals() throws Exception {
        page("Saved/page.htm");
        Gui.write(work, "Saved/sub/x.txt", "x");
        assertTrue(saver.copyDirectoryWithResources(new File(work, "Saved").getPath(), new File(work, "copy").getPath()));
        assertTrue(new File(work, "copy/page.htm").exists());
        assertTrue(new File(work, "copy/sub/x.txt").exists());
        // One entry shows that page_files was copied once, not once with its page and again as a
        // subfolder.
        assertEquals(1, new File(work, "copy/page_files").list().length);

        assertTrue(saver.moveDirectoryWithResourcesByMode(new File(work, "copy").getPath(), new File(work, "moved").getPath(), true));
        assertFalse(new File(work, "copy").exists());
        assertTrue(new File(work, "moved/page_files/i.gif").exists());

        // The destination's parent out does not exist yet, and its capital letter differs from the
        // source name.
        assertTrue(saver.moveDirectoryWithResourcesByMode(new File(work, "Saved").getPath(), new File(work, "out/Copy").getPath(), false));
        assertFalse(new File(work, "Saved").exists());
        assertTrue(new File(work, "out/Copy/page_files/i.gif").exists());
    }

    @Test
    public void renameWithYearPrefixKeepsEachPageWithItsFolder() throws Exception {
        // Six pages, each with its own folder, so a mix-up between a page and its folder would
        // show.
        String names = "abcdef";
        for (int i = 0; i < names.length(); i++) {
            String n = names.substring(i, i + 1);
            Gui.write(work, "r/" + n + ".htm", "<img src=\"" + n + "_files/i.gif\">");
            Gui.write(work, "r/" + n + "_files/i.gif", "gif");
        }
        assertEquals("ok", saver.renameWithYearPrefix(new File(work, "r").getPath()));
        for (int i = 0; i < names.length(); i++) {
            // The first quoted value in each renamed page is its img src, which must still point
            // to an existing file.
            String src = Gui.read(new File(work, "r/2003-" + names.charAt(i) + ".htm")).split("\"")[1];
            assertTrue(src, new File(work, "r/" + src).exists());
        }
    }

    @Test
    public void localizeImagesMovesAnAbsoluteImageBesideItsPage() throws Exception {
        File pic = Gui.write(work, "pics/p.gif", "gif");
        // The first img has no src and the second an empty one. Only the third, an absolute path,
        // is moved into page_files, and its src is rewritten.
        File page = Gui.write(work, "l/page.htm", "<img><img src=\"\"><img src=\"" + pic.getPath() + "\">");
        assertEquals("ok", saver.localizeImagesInDir(new File(work, "l").getPath()));
        assertFalse(pic.exists());
        assertTrue(new File(work, "l/page_files/p.gif").exists());
        assertTrue(Gui.read(page), Gui.read(page).indexOf("src=\"page_files/p.gif\"") != -1);
    }

    @Test
    public void pageToTextDropsMarkupEntitiesAndPunctuation() throws Exception {
        File page = Gui.write(work, "t.htm", "<p>Tom &amp; Jerry, <b>cat</b>!</p>&lt;x&gt;");
        // The &amp; survives as "&", while the tags, spaces, comma, exclamation mark and the
        // escaped brackets around x are all gone.
        assertEquals("Tom&Jerrycatx", saver.htmlToText(page.getPath()));
    }
}
