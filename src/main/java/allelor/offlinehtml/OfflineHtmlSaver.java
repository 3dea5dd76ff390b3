/*
 * Copies, moves, deletes and renames saved web pages as groups: an .htm/.html file plus a sibling
 * resource folder named after the page with one of the suffixes in folderSuffixes. The file-level
 * methods look the folder up with findResourceSuffix before touching the page, carry it along to a
 * name built from the new page path, send a colliding target into a numbered "_cognominal(n)"
 * folder, and then rewrite the folder links inside the page through replacer. The directory-level
 * methods recurse and skip any folder that isResourceFolder recognizes, because copying or moving
 * its page already carries it. parseHtmlLinks runs the Swing HTML parser into the shared
 * linkCollector, and localizeImagesInDir and downloadLinkedFiles read that collector's lists right
 * after calling it. htmlToText is separate: it strips tags, entities, whitespace and punctuation
 * from one file.
 */
package allelor.offlinehtml;

import allelor.engine.FileOps;
import allelor.engine.TextUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.ChangedCharSetException;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * 离线网页保存工具
 */
public class OfflineHtmlSaver extends FileOps
{
    /**
     * 常用的本地资源目录名后缀
     */
    static final String folderSuffixes[] = {
        ".files",
        "_files",
        "-files",
        "_dosyalar",
        "-filer",
        "_arquivos",
        "_fitxategiak",
        "_fitxers",
        "_bylos",
        "_elemei",
        "_archivos",
        "_datoteke",
        "_fails",
        "_pliki",
        "_fichiers",
        "_tiedostot",
        "_soubory",
        "_bestanden",
        "_fajlovi",
        "_failid",
        "_ficheiros",
        "-Dateien"
    };

    /**
     * 本地资源目录名后缀数组的长度
     */
    static final int folderSuffixCount = folderSuffixes.length;

    /**
     * 内置的替换字符串的对象
     */
    TextUtil replacer = new TextUtil();

    /**
     * Replaced by every parseHtmlLinks call and null until the first one. Callers read its lists
     * straight after their own parse, because the next parse replaces it. If parseHtmlLinks
     * returns early on a path with no separator, the previous collector stays in place.
     */
    ImageCollector linkCollector;

    /**
     * 删除网页文件并其本地资源, 即删除的是"网页资源组".
     * @param htmlFilePath 网页文件(.html或.htm)路径, 例如<code>C:/dir/page.htm</code>, 注意是网页文件, 不是本地资源目录
     * @return 删除成功返回true, 删除失败返回false
     */
    public boolean deleteHtmlWithResources (String htmlFilePath) {
        //删除前先查找本地资源目录, 网页删除后就找不到了
        String suffix[] = findResourceSuffix (htmlFilePath);

        //删除网页文件
        if (!deleteFile(htmlFilePath)) return false;

        //删除本地资源目录
        if (suffix != null) {
            // suffix[0] + suffix[1] rebuilds the folder path, e.g. "C:\dir\page" + "_files". The
            // page is already deleted at this point, so a failed folder delete returns false with
            // the page gone.
            return deleteDirectory (suffix[0] + suffix[1]);
        }

        // With no resource folder found, deleting the page alone counts as success.
        return true;
    }

    /**
     * 复制网页文件并其本地资源文件到新路径, 即处理"网页资源组".
     * @param htmlFilePath 网页文件(.html或.htm)路径, 例如<code>C:/dir/page.htm</code>, 注意是网页文件, 不是本地资源目录
     * @param newFilePath 新文件路径(包括文件名), 例如<code>C:/dir2/newpg.htm</code>
     * @return 复制成功返回true, 否则返回false
     */
    public boolean copyFileWithResources (String htmlFilePath, String newFilePath) throws IOException {
        // Bad arguments throw instead of returning false; false is reserved for a failed copy step
        // below.
        if (htmlFilePath==null || newFilePath==null) {
            throw new NullPointerException ("oldFilePath or newFilePath is null");
        }

        File oldFile = new File(htmlFilePath);
        if (!oldFile.exists() || !oldFile.canRead()) {
            throw new IOException ("File not exist or can't read: "+htmlFilePath);
        }
        File newFile = new File(newFilePath);

        //创建新目录
        File newDir = newFile.getParentFile();
        // getParentFile is null for a bare name such as "page.htm", so nothing is created and the
        // relative path is used as given.
        if (newDir != null) {
            if ( !newDir.exists() ) {
                if (!newDir.mkdirs()) {
                    throw new IOException ("can't create directory: "+newDir.getPath());
                }
            }
        }

        //本地资源目录前/后缀对
        String suffixPair [] = findResourceSuffix (htmlFilePath);
        // With no resource folder this is a plain copyFile, and the collision handling below does
        // not run for it.
        if (suffixPair == null) {
            return copyFile (htmlFilePath, newFilePath);
        }

        // Both names are taken from the original arguments, so they stay valid after newFilePath
        // is redirected into a collision folder below; the file name itself never changes there.
        String oldHtmlFileName = oldFile.getName();
        String newHtmlFileName = newFile.getName();

        //处理存在同名文件的情况
        if (newFile.exists()) {
            String samePrefix = "";
            //newFileDotPosition 新文件名中最后一个点的位置, 点号换成下划线后作为目录名前缀
            int newFileDotPosition = newFilePath.lastIndexOf(".");
            if (newFileDotPosition != -1) {
                // The last dot in the whole path becomes "_", e.g. "D:\out\page.htm" gives
                // "D:\out\page_htm".
                samePrefix = newFilePath.substring(0, newFileDotPosition)+"_"+newFilePath.substring(newFileDotPosition+1);
            } else {
                samePrefix = newFilePath;
            }
            //去掉原来的重复后缀
            int samePrefixPos = samePrefix.lastIndexOf("_cognominal(");
            // Cutting at the last "_cognominal(" keeps repeated copies from nesting. For
            // "D:\out\page_htm_cognominal(0)\page.htm" the prefix
            // "D:\out\page_htm_cognominal(0)\page_htm" is cut back to "D:\out\page_htm", so the
            // next copy lands in "_cognominal(1)".
            if (samePrefixPos != -1) {
                samePrefix = samePrefix.substring(0, samePrefixPos);
            }

            int i=0;
            File dir = null;
            // Probes "_cognominal(0)", "(1)", and so on, and stops at the first name that does not
            // exist. The counter has no upper bound.
            while (true) {
                dir = new File(samePrefix+"_cognominal("+i+")");
                if (!dir.exists()) break;
                i++;
            }

            // The page keeps its file name but moves into the free folder, e.g.
            // "D:\out\page_htm_cognominal(0)\page.htm".
            newFilePath = dir.getPath()+File.separator+newHtmlFileName;
        }

        //新目录名的后缀应和原目录名相同
        String newResourceName = newFilePath.substring(0, newFilePath.lastIndexOf('.')) + suffixPair[1];
        //复制的是(.html或 .htm)文件及其本地资源
        String oldResourceName = suffixPair[0] + suffixPair[1];
        // The page is copied first. If the folder copy then fails, the copied page stays in place
        // and false is returned.
        if (!copyFile (htmlFilePath, newFilePath)) return false;
        if (!copyDirectory (oldResourceName, newResourceName)) return false;

        //网页文件名变了, 需要修改网页中指向本地资源目录的链接
        String oldFileNamePrefix = oldHtmlFileName.substring (0, oldHtmlFileName.lastIndexOf('.'));
        String newFileNamePrefix = newHtmlFileName.substring (0, newHtmlFileName.lastIndexOf('.'));
        // Links only need rewriting when the page's base name changed; the check ignores case. For
        // example, page.htm copied to new.htm turns "page_files" into "new_files".
        if (!oldFileNamePrefix.equalsIgnoreCase(newFileNamePrefix)) {
            //目录名的前缀
            String oldResourcePrefix = oldFileNamePrefix + suffixPair[1];
            String newResourcePrefix = newFileNamePrefix + suffixPair[1];
            // Only the replacement gets %20 for spaces, e.g. "my page" becomes "my%20page_files".
            newResourcePrefix = newResourcePrefix.replaceAll(" ", "%20");
            // The literal old name is tried first. If replaceInFile reports no success and the old
            // name had spaces, the %20 form of the old name is tried once; the outcome of that
            // retry is not checked.
            if (!replacer.replaceInFile(false, newFilePath, oldResourcePrefix, newResourcePrefix)) {
                //如果以前没有替换成功, 可能是由于链接中的空格被换成了%20
                if (oldFileNamePrefix.indexOf(' ') != -1) {
                    oldResourcePrefix = oldResourcePrefix.replaceAll(" ", "%20");
                    replacer.replaceInFile(false, newFilePath, oldResourcePrefix, newResourcePrefix);
                }
            }
        }

        // Success depends only on the two copies; a link rewrite that found nothing does not
        // change the result.
        return true;
    }

    /**
     * 移到(剪切)网页文件并其本地资源文件到新路径, 即处理"网页资源组".
     * 如果存在同名文件, 那么将保存到以该文件名命名的未被占用的目录中
     * @param htmlFilePath 网页文件(.html或.htm)路径, 例如<code>C:/dir/page.htm</code>, 注意是网页文件, 不是本地资源目录
     * @param newFilePath 新文件路径(包括文件名), 例如<code>C:/dir2/newpg.htm</code>
     * @return 移动成功返回true, 否则返回false
     */
    public boolean moveFileWithResources (String htmlFilePath, String newFilePath) throws IOException {
        // Follows the same steps as copyFileWithResources, but the page and folder are moved, so
        // the source group no longer exists afterwards.
        if (htmlFilePath==null || newFilePath==null) {
            throw new NullPointerException ("oldFilePath or newFilePath is null");
        }

        File oldFile = new File(htmlFilePath);
        if (!oldFile.exists() || !oldFile.canRead()) {
            throw new IOException ("File not exist or can't read: "+htmlFilePath);
        }
        File newFile = new File(newFilePath);

        //创建新目录
        File newDir = newFile.getParentFile();
        if (newDir != null) {
            if ( !newDir.exists() ) {
                if (!newDir.mkdirs()) {
                    throw new IOException ("can't create directory: "+newDir.getPath());
                }
            }
        }

        //本地资源目录前/后缀对
        String suffixPair [] = findResourceSuffix (htmlFilePath);
        // As in the copy, a page without a resource folder is moved as-is and skips the collision
        // handling.
        if (suffixPair == null) {
            return moveFile (htmlFilePath, newFilePath);
        }

        // These names, and the old folder path below, must be taken before moveFile runs, because
        // afterwards findResourceSuffix could no longer see the source page.
        String oldHtmlFileName = oldFile.getName();
        String newHtmlFileName = newFile.getName();

        //在移动前记下原本地资源目录名
        String oldResourceName = suffixPair[0] + suffixPair[1];

        //处理存在同名文件的情况
        if (newFile.exists()) {
            String samePrefix = "";
            //newFileDotPosition 新文件名中最后一个点的位置, 点号换成下划线后作为目录名前缀
            int newFileDotPosition = newFilePath.lastIndexOf(".");
            if (newFileDotPosition != -1) {
                samePrefix = newFilePath.substring(0, newFileDotPosition)+"_"+newFilePath.substring(newFileDotPosition+1);
            } else {
                samePrefix = newFilePath;
            }
            //去掉原来的重复后缀
            int samePrefixPos = samePrefix.lastIndexOf("_cognominal(");
            if (samePrefixPos != -1) {
                samePrefix = samePrefix.substring(0, samePrefixPos);
            }

            int i=0;
            File dir = null;
            while (true) {
                dir = new File(samePrefix+"_cognominal("+i+")");
                if (!dir.exists()) break;
                i++;
            }

            newFilePath = dir.getPath()+File.separator+newHtmlFileName;
        }

        //新目录名的后缀应和原目录名相同
        String newResourceName = newFilePath.substring(0, newFilePath.lastIndexOf('.')) + suffixPair[1];
        //移动的是(.html或 .htm)文件及其本地资源
        if (!moveFile (htmlFilePath, newFilePath)) return false;
        // The page has already been moved here, so a failed folder move leaves the page at the new
        // path and its folder at the old one.
        if (!moveDirectory (oldResourceName, newResourceName)) return false;

        //网页文件名变了, 需要修改网页中指向本地资源目录的链接
        String oldFileNamePrefix = oldHtmlFileName.substring (0, oldHtmlFileName.lastIndexOf('.'));
        String newFileNamePrefix = newHtmlFileName.substring (0, newHtmlFileName.lastIndexOf('.'));
        if (!oldFileNamePrefix.equalsIgnoreCase(newFileNamePrefix)) {
            //目录名的前缀
            String oldResourcePrefix = oldFileNamePrefix + suffixPair[1];
            String newResourcePrefix = newFileNamePrefix + suffixPair[1];
            newResourcePrefix = newResourcePrefix.replaceAll(" ", "%20");
            // Links are rewritten in the moved page at its final path, using the same
            // literal-then-%20 fallback as the copy.
            if (!replacer.replaceInFile(false, newFilePath, oldResourcePrefix, newResourcePrefix)) {
                //如果以前没有替换成功, 可能是由于链接中的空格被换成了%20
                if (oldFileNamePrefix.indexOf(' ') != -1) {
                    oldResourcePrefix = oldResourcePrefix.replaceAll(" ", "%20");
                    replacer.replaceInFile(false, newFilePath, oldResourcePrefix, newResourcePrefix);
                }
            }
        }

        return true;
    }

    /**
     * 将复制和剪切操作归并.
     * @param isByMoveMode true表示先尝试重命名, false表示复制后删除
     * @see copyFileWithResources, moveFileWithResources
     */
    public boolean moveFileWithResourcesByMode (String htmlFilePath, String newFilePath, boolean isByMoveMode) throws IOException {
        // Rename-first moves go to moveFileWithResources; the rest of this method copies and then
        // deletes through moveFileByMode with false.
        if (isByMoveMode) {
            return moveFileWithResources (htmlFilePath, newFilePath);
        }

        // Reached only with isByMoveMode false. From here on it mirrors moveFileWithResources, but
        // every transfer goes through moveFileByMode / moveDirectoryByMode with false.
        if (htmlFilePath==null || newFilePath==null) {
            throw new NullPointerException ("oldFilePath or newFilePath is null");
        }

        File oldFile = new File(htmlFilePath);
        if (!oldFile.exists() || !oldFile.canRead()) {
            throw new IOException ("File not exist or can't read: "+htmlFilePath);
        }
        File newFile = new File(newFilePath);

        //创建新目录
        File newDir = newFile.getParentFile();
        if (newDir != null) {
            if ( !newDir.exists() ) {
                if (!newDir.mkdirs()) {
                    throw new IOException ("can't create directory: "+newDir.getPath());
                }
            }
        }

        //本地资源目录前/后缀对
        String suffixPair [] = findResourceSuffix (htmlFilePath);
        if (suffixPair == null) {
            // The page with no resource folder goes through the same non-rename mode, not through
            // moveFile.
            return moveFileByMode (htmlFilePath, newFilePath, false);
        }

        String oldHtmlFileName = oldFile.getName();
        String newHtmlFileName = newFile.getName();

        //在处理前记下原本地资源目录名
        String oldResourceName = suffixPair[0] + suffixPair[1];

        //处理存在同名文件的情况
        if (newFile.exists()) {
            String samePrefix = "";
            //newFileDotPosition 新文件名中最后一个点的位置, 点号换成下划线后作为目录名前缀
            int newFileDotPosition = newFilePath.lastIndexOf(".");
            if (newFileDotPosition != -1) {
                samePrefix = newFilePath.substring(0, newFileDotPosition)+"_"+newFilePath.substring(newFileDotPosition+1);
            } else {
                samePrefix = newFilePath;
            }
            //去掉原来的重复后缀
            int samePrefixPos = samePrefix.lastIndexOf("_cognominal(");
            if (samePrefixPos != -1) {
                samePrefix = samePrefix.substring(0, samePrefixPos);
            }

            int i=0;
            File dir = null;
            while (true) {
                dir = new File(samePrefix+"_cognominal("+i+")");
                if (!dir.exists()) break;
                i++;
            }

            newFilePath = dir.getPath()+File.separator+newHtmlFileName;
        }

        //新目录名的后缀应和原目录名相同
        String newResourceName = newFilePath.substring(0, newFilePath.lastIndexOf('.')) + suffixPair[1];
        //复制的是(.html或 .htm)文件及其本地资源
        if (!moveFileByMode (htmlFilePath, newFilePath, false)) return false;
        // The folder is processed only after the page succeeds; a failure here returns false with
        // the page already transferred.
        if (!moveDirectoryByMode (oldResourceName, newResourceName, false)) return false;

        //网页文件名变了, 需要修改网页中指向本地资源目录的链接
        String oldFileNamePrefix = oldHtmlFileName.substring (0, oldHtmlFileName.lastIndexOf('.'));
        String newFileNamePrefix = newHtmlFileName.substring (0, newHtmlFileName.lastIndexOf('.'));
        if (!oldFileNamePrefix.equalsIgnoreCase(newFileNamePrefix)) {
            //目录名的前缀
            String oldResourcePrefix = oldFileNamePrefix + suffixPair[1];
            String newResourcePrefix = newFileNamePrefix + suffixPair[1];
            newResourcePrefix = newResourcePrefix.replaceAll(" ", "%20");
            if (!replacer.replaceInFile(false, newFilePath, oldResourcePrefix, newResourcePrefix)) {
                //如果以前没有替换成功, 可能是由于链接中的空格被换成了%20
                if (oldFileNamePrefix.indexOf(' ') != -1) {
                    oldResourcePrefix = oldResourcePrefix.replaceAll(" ", "%20");
                    replacer.replaceInFile(false, newFilePath, oldResourcePrefix, newResourcePrefix);
                }
            }
        }

        return true;
    }

    /**
     * 复制目录, 即保存目录, 会递归复制目录中的子目录和文件, 不过在复制文件时会处理本地资源目录
     * @param sourceDirPath 源目录路径
     * @param targetDirPath 复制到目录路径
     */
    public boolean copyDirectoryWithResources (String sourceDirPath, String targetDirPath) throws IOException {
        if (sourceDirPath==null || targetDirPath==null) {
            throw new NullPointerException ("oldDirPath or newDirPath is null");
        }

        //确保有分隔符结尾
        if ( !sourceDirPath.endsWith(File.separator) ) {
            // Child paths below are built by plain concatenation, so both roots need a trailing
            // separator, e.g. "C:\src" + "a.htm" would otherwise become "C:\srca.htm".
            sourceDirPath += File.separator;
        }
        if ( !targetDirPath.endsWith(File.separator) ) {
            targetDirPath += File.separator;
        }

        File sourceDir = new File(sourceDirPath);
        if ( !sourceDir.exists() || !sourceDir.canRead() ) {
            throw new IOException ("directory not exist or can't read: "+sourceDirPath);
        }

        //创建新目录
        File targetDir = new File(targetDirPath);
        if ( !targetDir.exists() ) {
            if (!targetDir.mkdirs()) {
                throw new IOException ("can't create directory: "+targetDirPath);
            }
        }

        // The target folder is created before listing, so an empty source still leaves an empty
        // target.
        File childFiles[] = sourceDir.listFiles();
        if (childFiles == null) {
            //无法列出目录内容时直接返回true
            return true;
        }
        // Names from list() are paired with the File entries from listFiles() by index i.
        String childFileNames [] = sourceDir.list();
        int childNumber = childFiles.length;
        for (int i=0; i<childNumber; i++) {
            //是目录就递归拷贝
            if (childFiles[i].isDirectory()) {
                //但是不要递归拷贝本地资源目录, 在复制其主要文件的时候会自动复制它
                String dir = childFiles[i].getPath();
                // isResourceFolder is true only when a sibling page exists, so that page's
                // copyFileWithResources call copies this folder. Folders whose page is missing are
                // recursed like any other folder.
                if (isResourceFolder(dir)) {
                    continue;
                }

                // Every file, HTML or not, goes through copyFileWithResources. For non-HTML files
                // findResourceSuffix returns null, so they get a plain copy. The first failing
                // child stops the walk and returns false.
                if (!copyDirectoryWithResources (sourceDirPath + childFileNames[i], targetDirPath + childFileNames[i])) {
                    return false;
                }
            }
            //不是目录就拷贝文件及其资源
            else {
                if (!copyFileWithResources (sourceDirPath+childFileNames[i], targetDirPath+childFileNames[i])) {
                    return false;
                }
            }
        }

        // Reached when every child copied, or after skipping resource folders only.
        return true;
    }

    /**
     * 移动目录, 会递归移动目录中的子目录和文件, 不过在移动存在本地资源文件的文件时会处理本地资源目录
     * @param sourceDirPath 源目录路径
     * @param targetDirPath 移动到目录路径
     */
    public boolean moveDirectoryWithResources (String sourceDirPath, String targetDirPath) throws IOException{
        if (sourceDirPath==null || targetDirPath==null) {
            throw new NullPointerException ("oldDirPath or newDirPath is null");
        }

        //确保原目录存在
        File sourceDir = new File(sourceDirPath);
        if ( !sourceDir.exists() || !sourceDir.canRead() ) {
            throw new IOException ("directory not exist or can't read: "+sourceDirPath);
        }

        //创建新目录的上级目录
        File targetDir = new File(targetDirPath);
        File targetParentDir = targetDir.getParentFile();
        if (targetParentDir != null) {
            if ( !targetParentDir.exists() ) {
                if (!targetParentDir.mkdirs()) {
                    throw new IOException ("can't create directory: "+targetParentDir.getPath());
                }
            }
        }

        // A single rename of the whole tree is tried first; it keeps pages and folders together
        // with no link changes.
        if (sourceDir.renameTo(targetDir)) {
            return true;
        } else {
            //重命名失败时先复制再删除源目录
            if (copyDirectoryWithResources (sourceDirPath, targetDirPath)) {
                // Fallback: copy group by group, then delete the source tree, but only when the
                // copy reported success.
                return deleteDirectory (sourceDirPath);
            }
        }

        return false;
    }

    /**
     * 移动目录.
     * isByMoveMode为true时使用moveDirectoryWithResources; 否则先复制目录, 复制成功后再删除源目录.
     * @param isByMoveMode true表示先尝试重命名, false表示复制后删除
     */
    public boolean moveDirectoryWithResourcesByMode (String oldDirPath, String newDirPath, boolean isByMoveMode) throws IOException {
        if (isByMoveMode) {
            return moveDirectoryWithResources (oldDirPath, newDirPath);
        }

        if (oldDirPath==null || newDirPath==null) {
            throw new NullPointerException ("oldDirPath or newDirPath is null");
        }
        File oldDir = new File(oldDirPath);
        if (!oldDir.exists() || !oldDir.canRead()) {
            throw new IOException ("directory not exist or can't read: "+oldDirPath);
        }

        //创建新目录的上级目录
        File newDir = new File(newDirPath);
        File newDirParent = newDir.getParentFile();
        if (newDirParent != null) {
            if ( !newDirParent.exists() ) {
                if (!newDirParent.mkdirs()) {
                    throw new IOException ("can't create directory: "+newDirParent.getPath());
                }
            }
        }

        // Unlike moveDirectoryWithResources, no rename is tried; the copy always runs and the
        // source is deleted only after it succeeds.
        if (copyDirectoryWithResources (oldDirPath, newDirPath)) {
            return deleteDirectory (oldDirPath);
        }

        return false;
    }

    /**
     * 将网页中引用的本地图片移动到网页的本地资源目录中, 会递归处理子目录
     * @param dirPath 欲处理的目录路径
     * @return 运行成功返回ok, 否则返回错误信息
     */
    public String localizeImagesInDir(String dirPath) throws IOException {
        // Returns an error string rather than throwing for a missing or unreadable directory; only
        // a null path throws.
        if (dirPath==null) {
            throw new NullPointerException ("dirPath is null");
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return dirPath+" not exists or not a directory!";
        }
        File childFiles[] = dir.listFiles();
        if (childFiles == null) {
            return "dir can not read";
        }

        int childNumber = childFiles.length;
        for (int i=0; i<childNumber; i++) {
            File child = childFiles[i];
            String childPath = child.getPath();
            if (child.isDirectory()) {
                //不要递归处理本地资源目录
                if (isResourceFolder(childPath)) {
                    continue;
                }
                //递归处理子目录
                localizeImagesInDir(childPath);
            } else {
                // Files that cannot be both read and written are skipped, because the page is
                // rewritten in place.
                if (!child.canRead() || !child.canWrite()) continue;

                String filePath = child.getPath();
                String fileName = child.getName();
                int dotIndex = fileName.lastIndexOf('.');
                if (dotIndex == -1) continue;
                String fileNameWithoutSuffix = fileName.substring(0, dotIndex);
                //只处理html/htm文件
                if (fileName.substring(dotIndex+1).toLowerCase().startsWith("htm")
                 && replacer.containsTokens(true, filePath, "<img", "|", -1, true)) {
                    // Only pages with an extension starting with "htm" in which
                    // replacer.containsTokens finds "<img" are parsed, so pages without it avoid a
                    // full parse.
                    parseHtmlLinks(filePath);
                    // images and imageSources are read by the same index: images holds the resolved
                    // path, imageSources the link text as written in the page, which is what gets
                    // replaced.
                    ArrayList images = linkCollector.getImages();
                    ArrayList imageSources = linkCollector.getImageSources();
                    int imageListSize = images.size();
                    // Path without extension, e.g. "C:\site\news.htm" gives "C:\site\news". It is
                    // the base for both the resource-folder test and the move target.
                    String filePathPrefix = filePath.substring(0, filePath.lastIndexOf('.'));
                    for (int j=0; j<imageListSize; j++) {
                        String imagePath = (String) images.get(j);
                        // Only absolute local image paths are handled, those with a drive letter
                        // ("C:") or a leading "/". Relative or web images are left alone.
                        if (imagePath.charAt(1) != ':' && imagePath.charAt(0) != '/') continue;
                        File imageFile = new File(imagePath);
                        String imageName = imageFile.getName();
                        if (!imageFile.exists()) continue;
						String imageFileParent = imageFile.getParent();
						if (!imageFileParent.endsWith(File.separator)) {
							imageFileParent += File.separator;
						}
						//图片已在本网页的本地资源目录中时跳过
						boolean isSameDir = false;
						// An image already inside any of this page's resource folders, with any
						// listed suffix and any case, stays where it is.
						for (int folderSuffixIndex=0; folderSuffixIndex<folderSuffixCount; folderSuffixIndex++) {
							if (imageFileParent.equalsIgnoreCase(filePathPrefix+folderSuffixes[folderSuffixIndex]+File.separator)) {
								isSameDir = true;
								break;
							}
						}
						if (isSameDir) continue;

                        //移动图片到本地资源目录中
                        if (!moveFile (imagePath, filePathPrefix+"_files"+File.separator+imageName)) continue;
                        //修改网页中的链接
                        String linkR = (String) imageSources.get(j);
                        //链接中的空格替换为%20
                        String linkW = (fileNameWithoutSuffix+"_files/"+imageName).replaceAll(" ", "%20");
                        // Example: an image at "C:\pics\a b.jpg" referenced from
                        // "C:\site\news.htm" moves to "C:\site\news_files\a b.jpg", and the link
                        // text as written in the page is replaced with "news_files/a%20b.jpg". The
                        // folder suffix is always "_files" here. An image whose move failed keeps
                        // its link.
                        replacer.replaceInFile (false, filePath, linkR, linkW);
                    }
                }
            }
        }

        // Only "ok" or one of the two early error strings is ever returned.
        return "ok";
    }

    /**
     * 扫描网页中的所有Url
     * @param htmlFilePath 网页文件(.html或.htm)路径或网页URL, 例如<code>C:/offlinehtml/abc/page.htm</code>
     * @see #linkCollector
     */
    public void parseHtmlLinks (String htmlFilePath) {
        //分离文件名与路径
        int lastSeparatorIndex = htmlFilePath.lastIndexOf(File.separator);
        // The path is split on the platform separator first. If that separator is absent, as for a
        // URL on Windows, "/" is used for both the first and last positions.
        int firstSeparatorIndex = htmlFilePath.indexOf(File.separator);
        //若是URL
        if (lastSeparatorIndex == -1) {
            lastSeparatorIndex = htmlFilePath.lastIndexOf('/');
            firstSeparatorIndex = htmlFilePath.indexOf('/');
        }
        // A string with no separator at all is not parsed, and linkCollector is left untouched.
        if (lastSeparatorIndex == -1) return;
        String htmlFileParentDirPath = htmlFilePath.substring(0, lastSeparatorIndex+1);
        //跳过连续的分隔符, 如URL中的"//"
        int skipFrom = firstSeparatorIndex;
        while (firstSeparatorIndex+1 < htmlFileParentDirPath.length() && (htmlFileParentDirPath.charAt(firstSeparatorIndex+1) == '\\' || htmlFileParentDirPath.charAt(firstSeparatorIndex+1) == '/')) {
            firstSeparatorIndex++;
        }
        //URL的根是协议加主机名, 即"//"之后的下一个分隔符为止, 如"http://host:port/"
        if (firstSeparatorIndex > skipFrom) {
            // After a "//" run, the root ends at the next separator of the same kind. In the
            // example that is index 16, just past "8080". A local path such as "C:\dir\" has no
            // run, so the root stays "C:\".
            firstSeparatorIndex = htmlFileParentDirPath.indexOf(htmlFileParentDirPath.charAt(firstSeparatorIndex), firstSeparatorIndex+1);
        }
        String hostPath = htmlFileParentDirPath.substring(0, firstSeparatorIndex+1);

        ParserDelegator delegator = new ParserDelegator();
        linkCollector = new ImageCollector(htmlFileParentDirPath, hostPath);

        Reader reader= null;
        try {
            // the HTML to convert
            if (htmlFilePath.charAt(1) != ':' && htmlFilePath.charAt(0) != '/') {
                // Anything not starting with a drive letter or "/" is opened as a URL and first
                // decoded as gb2312.
                reader = new InputStreamReader(new URL(htmlFilePath).openStream(), "gb2312");
            } else {
                reader = new FileReader(htmlFilePath);
            }
            // ignoreCharSet false makes the parser throw ChangedCharSetException when the page
            // declares a charset, which leads to the re-parse below.
            delegator.parse(reader, linkCollector, false);
        } catch (ChangedCharSetException changedCharSetException) {
            //从字符集声明中取出编码名
            String charSetSpec = changedCharSetException.getCharSetSpec();
            // Pulls the encoding name out of the declaration, e.g. "text/html; charset=UTF-8"
            // gives "UTF-8". If nothing matches, ISO-8859-1 is used.
            Pattern p = Pattern.compile("charset=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(charSetSpec);
            String charSetName = "ISO-8859-1";
            if (m.find()) {
                charSetName = m.group(1);
            }
            //这里可能抛出异常
            try {
                // The first reader is closed and the source reopened from the start, because the
                // parser has already consumed part of it.
                reader.close();
                if (htmlFilePath.charAt(1) != ':' && htmlFilePath.charAt(0) != '/') {
                    reader = new InputStreamReader(new URL(htmlFilePath).openStream(), charSetName);
                } else {
                    // Local files are reopened with FileReader's default charset; the detected
                    // charSetName only affects URLs.
                    reader = new FileReader(htmlFilePath);
                }
                // This second pass runs with ignoreCharSet true, so a charset declaration cannot
                // throw again. It reuses the same linkCollector instance.
                delegator.parse(reader, linkCollector, true);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                closeQuietly (reader);
            }
        } catch (IOException ioException) {
            System.err.println (ioException);
        } finally {
            closeQuietly (reader);
        }
    }

    /**
     * 下载网页中的链接指向的文件, 并以链接文字命名
     * @param url 网页的URL
     * @param dir 保存文件的目录路径
     * @throws IOException
     */
    public void downloadLinkedFiles(String url, String dir) throws IOException
    {

        // These JVM-wide timeouts of 3000 ms let a slow host reach the branch below that skips the
        // link instead of hanging; they affect every later connection in the process too.
        System. setProperty("sun.net.client.defaultConnectTimeout", "3000");
        System. setProperty("sun.net.client.defaultReadTimeout", "3000");
        // This method reads the anchors only: getLinks holds hrefs, and getLinkTexts holds the
        // text used for the file name, index for index.
        parseHtmlLinks (url);
        ArrayList aHrefList = linkCollector.getLinks();
        ArrayList aTextList = linkCollector.getLinkTexts();
        int aHrefListSize = aHrefList.size();
        int aTextListSize = aTextList.size();
        //只有很糟糕时才可能发生这个错误
        if (aHrefListSize != aTextListSize) {
            // When the lists differ in length, the pairs they share are printed for inspection and
            // nothing is downloaded.
            for (int j=0; j<aHrefListSize && j<aTextListSize; j++) {
                        System.out.println (aHrefList.get(j));
                        System.out.println (aTextList.get(j));
                }
            System.out.println ("aHrefListSize!=aTextListSize");
            return;
        }

        File dirFile = new File(dir);
        //文件名以dir为前缀, dir不以分隔符结尾时文件保存在其上级目录中
        File baseDir = dirFile.getAbsoluteFile();
        // dir is used as a file-name prefix. "/out/pre" saves "/out/preReport.pdf", so the
        // containment base is its parent "/out". For "/out/" the base is "/out/" itself. An empty
        // dir resolves to the working directory.
        if (!dir.endsWith(File.separator) && !dir.endsWith("/") && dir.length() != 0
                && baseDir.getParentFile() != null) {
            baseDir = baseDir.getParentFile();
        }
        // The mkdirs result is not checked; a missing base surfaces later as a failed
        // FileOutputStream.
        baseDir.mkdirs();
        for (int i=0; i<aHrefListSize; i++) {
            String aHref = (String)aHrefList.get(i);
            int dotPosition = aHref.lastIndexOf('.');
            //这里已经滤去了没有后缀的文件, 只算最后一段路径中的点
            if (dotPosition == -1 || dotPosition < aHref.lastIndexOf('/')) {
                continue;
            }
            String aText = (String)aTextList.get(i);
            // Name = dir + link text + the extension from the href's last dot, e.g. "/out/" +
            // "Report" + ".pdf".
            String filePath = dir+aText+aHref.substring(dotPosition);
            // The link text goes into the path, so the canonical result must stay under baseDir.
            // Text such as "../x" that resolves outside it is reported as a failed save and
            // skipped.
            if (!isInsideDirectory(baseDir, new File(filePath))) {
                System. out.println("save failed:" +filePath);
                continue;
            }

            URL u = null;
            HttpURLConnection conn = null;

            try {
                u = new URL(aHref);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                continue;
            }
            //创建URL对应的连接
            try {
                // Only HTTP(S) URLs yield an HttpURLConnection; other schemes such as file: or
                // ftp: throw ClassCastException and are skipped.
                conn = (HttpURLConnection)u.openConnection();
            } catch (ClassCastException e) {
                //不是HTTP连接
                e.printStackTrace();
                continue;
            }
            conn.setRequestProperty ("User-Agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.2; .NET CLR 1.1.4322)");

            // sUrl, the last path segment of the href, is used only in the log lines.
            String sUrl=aHref.substring(aHref.lastIndexOf('/')+1);
            int code = 0;
            try {
                conn.connect();
                code = conn.getResponseCode();
            } catch (SocketException se) {
                //连接失败时跳过
                se.printStackTrace();
                System. out.println("save failed:" +sUrl+"---------"+se.toString());
                continue;
            } catch (IOException ioe) {
                //连接超时或主机未知时跳过
                ioe.printStackTrace();
                System. out.println("save failed:" +sUrl+"---------"+ioe.toString());
                continue;
            }
            // The content type may be null when the server sends none; the check below guards
            // that.
            String type = conn.getContentType();

                // Only 200 responses whose type starts with text/html are saved. Any other file
                // type or status is reported as a failure with its code, or 0 when no code was
                // read.
                if( 200 == code && type!=null && type.toLowerCase().startsWith("text/html") ) {
                //读取文件流
                BufferedReader bufReader = new BufferedReader (new InputStreamReader(new BufferedInputStream(conn.getInputStream() )));
                // Both streams use the platform default charset, and lines are rewritten with
                // newLine, so the saved page gets the platform line separator.
                BufferedWriter bufWriter = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream( new FileOutputStream(filePath))));

                String szReadLine = null;
                try {
                    while((szReadLine=bufReader.readLine()) != null) {
                        bufWriter.write(szReadLine);
                        bufWriter.newLine();
                    }
                } finally {
                    bufReader.close();
                    bufWriter.close();
                }
                System. out.println("save successed:" +sUrl);
               } else {
                // Failed responses are logged and the loop moves on to the next link; the
                // connection is not read.
                System. out.println("save failed:" +sUrl+"---------"+code);
            }
        }
        System.out.println ("over");
    }

    /**
     * Adding the separator before startsWith keeps siblings out: with base "/out", "/outer/x"
     * fails "/out/", and "/out/../etc/x" canonicalizes to "/etc/x" and fails as well.
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return target.getCanonicalPath().startsWith(base);
    }

    /**
     * A null reader is ignored, and a close failure is only printed, so callers can use this in
     * finally blocks.
     */
    public void closeQuietly(Reader input) {
        if (input == null) return;
        try {
            input.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    //------------------------------------------------------------------------
    /**
     * 给目录中的文件名加上"2003-"前缀, 并重命名对应的本地资源目录和网页中的链接.
     * @param dirPath 欲处理的目录路径
     * @return 运行成功返回ok, 否则返回错误信息
     */
    public String renameWithYearPrefix(String dirPath) {
        if (dirPath==null) {
            throw new NullPointerException ("dirPath is null");
        }
        // The trailing separator keeps the error message uniform. Children's paths come from File
        // objects, so later concatenation does not depend on it.
        if ( !dirPath.endsWith(File.separator) ) {
            dirPath = dirPath + File.separator;
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return dirPath+" not exists or not a directory";
        }
        // listFiles gives a snapshot taken before any rename, so pages renamed in this call are
        // not visited a second time. Running the method twice adds the prefix twice.
        File childFiles[] = dir.listFiles();
        if (childFiles == null) {
            return dir.getPath()+" can not read";
        }

        for (File child : childFiles) {
            // Subfolders are processed recursively; resource folders are skipped, their page's
            // rename carries them.
            if (child.isDirectory()) {
                if (!isResourceFolder(child.getPath())) renameWithYearPrefix(child.getPath());
            } else if (child.canRead() && child.canWrite()) {
                // Example: "C:\d\my page .HTM" has prefix "my page " and lowercased suffix "htm".
                // It becomes "C:\d\2003-my page.htm", because the prefix is trimmed only in the
                // new name.
                String childPrefix = child.getParent()+File.separator;
                String oldName = child.getName();
                int dotIndex = oldName.lastIndexOf('.');
                String oldNamePrefix = oldName;
                String oldNameSuffix = "";
                if (dotIndex != -1) {
                    oldNamePrefix = oldName.substring(0, dotIndex);
                    oldNameSuffix = oldName.substring(dotIndex+1).toLowerCase();
                }
                String newNamePrefix = new StringBuffer().append("2003-").append(oldNamePrefix.trim()).toString();

                String newName = new StringBuffer().append(childPrefix).append(newNamePrefix).append(".").append(oldNameSuffix).toString();
                //在重命名前查找本地资源目录
                String suffix[] = findResourceSuffix (child.getPath());
                File newChild = new File(newName);
                // A page that could not be renamed keeps its resource folder and links.
                if (!child.renameTo(newChild)) continue;

                //顺便也把本地资源目录改了好了
                if (suffix == null) continue;
                // The old folder is found by the untrimmed old prefix and renamed to the trimmed
                // new one, e.g. "my page _files" to "2003-my page_files". The rename result is not
                // checked.
                File oldResourceDir = new File(childPrefix+oldNamePrefix+suffix[1]);
                File newResourceDir = new File(childPrefix+newNamePrefix+suffix[1]);
                oldResourceDir.renameTo(newResourceDir);

                //修改网页中的链接
                String linkR = oldNamePrefix+suffix[1];
                //链接中的空格替换为%20
                String linkW = (newNamePrefix+suffix[1]).replaceAll(" ", "%20");
                // Links are rewritten in the renamed page at newName. As in the copy methods, the
                // %20 form of the old name is tried only when the literal pass reports no success
                // and the old name has spaces.
                boolean isOK = replacer.replaceInFile (false, newName, linkR, linkW);
                if (!isOK && oldNamePrefix.indexOf(' ')!=-1) {
                    linkR = oldNamePrefix.replaceAll(" ", "%20")+suffix[1];
                    replacer.replaceInFile (false, newName, linkR, linkW);
                }
            }
        }
        return "ok";
    }

    /**
     * 判断是否为本地资源目录
     * @param dirPath 目录路径, 例如<code>C:/offlinehtml/abc/def_files/</code>, 同级存在<code>def.html</code>或<code>def.htm</code>网页文件时为本地资源目录
     * @return 是本地资源目录返回true, 否则返回false
     */
    public boolean isResourceFolder (String dirPath) {
        if (dirPath==null) {
            throw new NullPointerException ("dirPath is null");
        }
        // The trailing separator is added before the length test and then stripped again for
        // suffix matching.
        if ( !dirPath.endsWith(File.separator) ) {
            dirPath = dirPath + File.separator;
        }
        File dir = new File(dirPath);
        // Only existing directories qualify, so a plain file or a missing path never counts.
        if (!dir.exists() || !dir.isDirectory()) return false;

        //路径过短时不可能是本地资源目录
        if (dirPath.length() < 7) return false;

        //文件字符串转为小写, 这样方便区分文件后缀名
        String lowerDirPath = dirPath.substring(0, dirPath.length() - 1).toLowerCase();

        //搜索本地资源目录后缀名
        for (int i=0; i<folderSuffixCount; i++) {
            //全名如C:/offlinehtml/abc/def_files
            if (lowerDirPath.endsWith(folderSuffixes[i])) {
                //网页文件名如C:/offlinehtml/abc/def
                String htmlFileName = dirPath.substring(0, lowerDirPath.lastIndexOf(folderSuffixes[i]));
                // Example: "C:\a\def_files" becomes lowercase "c:\a\def_files", which ends with
                // "_files". The page base is cut from the original-case path, "C:\a\def", and the
                // four extension spellings are tried. If no page is found, the remaining suffixes
                // are still checked.
                if ( (new File(htmlFileName+".html")).exists()
                   ||(new File(htmlFileName+".htm") ).exists()
                   ||(new File(htmlFileName+".HTML")).exists()
                   ||(new File(htmlFileName+".HTM") ).exists() ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查找文件对应的本地资源目录的名称前缀和后缀, 例如对于<code>C:/offlinehtml/abc/def.html</code>, 其中<code>C:/offlinehtml/abc/def</code>就是名称前缀
     * @param htmlFilePath 网页文件(.html或.htm)路径, 例如<code>C:/offlinehtml/abc/page.htm</code>, 注意是网页文件, 不是本地资源目录
     * @return 本地资源目录的名称前缀和后缀组成的数组, 没有找到返回null
     */
    public String[] findResourceSuffix (String htmlFilePath) {
        if (htmlFilePath==null) {
            throw new NullPointerException ("filePath is null");
        }

        File res = new File(htmlFilePath);
        // The page must still exist, which is why delete, move and rename call this before
        // changing the page.
        if (!res.exists()) return null;

        int dotPosition = htmlFilePath.lastIndexOf('.');
        // A path with no dot has no extension and cannot be a page.
        if (dotPosition == -1) return null;

        // Any extension beginning with "htm" in any case qualifies, e.g. "html", "HTM" or "htmls".
        String suffix = htmlFilePath.substring(dotPosition+1).toLowerCase();

        if (suffix.startsWith("htm")) {
            //文件名的前缀, 保留路径原有的大小写
            String htmlFileNamePrefix = htmlFilePath.substring(0, dotPosition);
            //循环查找本地资源目录, 找到一个就返回
            for (int i=0; i<folderSuffixCount; i++) {
                // Suffixes are tried in array order and the first existing path wins.
                // "C:\a\def.html" with "C:\a\def_files" present yields {"C:\a\def", "_files"}.
                // Existence alone is tested, not whether it is a directory.
                String testdir = htmlFileNamePrefix+folderSuffixes[i];
                if (new File(testdir).exists()) {
                    return new String[]{htmlFileNamePrefix, folderSuffixes[i]};
                }
            }
        } else {
            return null;
        }

        return null;
    }

    /**
     * 去除网页中的标记、字符实体、空白和标点, 返回剩余的文本
     * @param htmlFilePath 网页文件(.html或.htm)路径, 例如<code>C:/offlinehtml/abc/page.htm</code>, 注意是网页文件, 不是本地资源目录
     * @return 去除网页标记后的文本, 读取失败返回null
     */
    public String htmlToText(String htmlFilePath) {
        BufferedReader in = null;
        try {
            File file = new File(htmlFilePath);
            // The initial buffer capacity is half the file size in bytes, a rough guess at how
            // much text remains after stripping.
            int length = new Float (file.length()/2).intValue();
            StringBuffer sb = new StringBuffer (length);
            in = new BufferedReader(new FileReader(file));
            int c;
            char cc;
            // Example: "<p>Hi, A&amp;B</p>" yields "HiA&B". The tag, comma, space and closing tag
            // are dropped, and "&amp;" becomes "&".
            for (c=in.read(); c != -1; c=in.read()) {
                cc = (char) c;
                //跳过标记、字符实体、空白和标点
                while (cc=='&' || cc=='<' || cc==' ' || cc=='　' || cc=='\r' || cc=='\n'
                    || cc=='！'|| cc=='、'|| cc=='：'|| cc=='；'|| cc=='，'|| cc=='。'|| cc=='“'|| cc=='”'|| cc=='‘'|| cc=='’'|| cc=='？'
                    || cc=='（'|| cc=='）'|| cc=='《'|| cc=='》'
                    || cc=='\\'|| cc==':'|| cc==';'|| cc==','|| cc=='.'|| cc=='"'|| cc=='\''|| cc=='!'|| cc=='?'
                    || cc=='(' || cc==')'
                    || cc=='+' || cc=='-'|| cc=='*'|| cc=='/' || cc=='='
                    || cc=='_' || cc=='#'
                    || cc=='{' || cc=='}' || cc=='[' || cc==']' ) {
                    // Each skipped character consumes one read; the end of input at any point
                    // returns what has been collected so far.
                    c=in.read();
                    if (c == -1) return sb.toString();
                    // For a tag, everything up to ">" is discarded, and the character after ">" is
                    // re-tested by the loop, so adjacent tags and following punctuation are
                    // skipped too.
                    if (cc == '<') {//处理标记
                        cc = (char) c;
                        while (cc != '>') {
                            c=in.read();
                            if (c == -1) return sb.toString();
                            cc = (char) c;
                        }
                        //处理相邻的标记, 即'><'
                        c=in.read();
                        if (c == -1) return sb.toString();
                        cc = (char) c;
                    }
                    else if (cc == '&') {//处理如&nbsp;
                        cc = (char) c;
                        String ess = "";
                        //读取字符实体名
                        while (Character.isLetter(cc) || Character.isDigit(cc) || cc=='#') {
                            ess += cc;
                            c=in.read();
                            if (c == -1) {
                                sb.append('&'+ess);
                                return sb.toString();
                            }
                            cc = (char)c;
                        }
                        //已知的字符实体被去掉, 只有&amp;保留为&
                        String tmp = "";
                        boolean dealessOK = false;

                        // Named entities need a closing ";"; numeric ones such as "&#60" are taken
                        // without one, and in that case the next character is not skipped.
                        if (cc == ';' || ess.indexOf('#')!=-1) {
                            // Recognized entities are dropped, except &amp; and &#38;, which
                            // become "&". Unknown names such as "&foo;" are kept as "&foo", and
                            // the ";" after them is then skipped as punctuation.
                            if (ess.equals("lt") || ess.equals("#60")) {
                                dealessOK = true;
                            } else if (ess.equals("gt") || ess.equals("#62")) {
                                dealessOK = true;
                            } else if (ess.equals("amp") || ess.equals("#38")) {
                                tmp = "&";
                                dealessOK = true;
                            } else if (ess.equals("nbsp")) {
                                dealessOK = true;
                            } else if (ess.equals("quot") || ess.equals("#34")) {
                                dealessOK = true;
                            } else if (ess.equals("copy") || ess.equals("#169")) {
                                dealessOK = true;
                            } else if (ess.equals("reg") || ess.equals("#174")) {
                                dealessOK = true;
                            } else if (ess.equals("trade") || ess.equals("#153")) {
                                dealessOK = true;
                            } else {
                                tmp += "&" + ess;
                            }

                            //如果处理正确, 那么把后面的分号跳过
                            if (dealessOK && ess.indexOf('#')==-1) {
                                // For named entities the ";" that ended the name is consumed here.
                                // For numeric ones it stays in cc and is dropped by the skip loop
                                // instead.
                                c = in.read();
                                if (c == -1) {
                                    return sb.toString();
                                }
                                cc = (char)c;
                            }
                        } else {
                            // An entity name not followed by ";", e.g. "&copy ", is kept as
                            // written, minus the ";" it lacks.
                            tmp += "&" + ess;
                        }

                        // tmp is empty for dropped entities, so only "&" or an unknown entity's
                        // text is appended.
                        sb.append(tmp);
                        // This continue re-tests the while condition with cc, the character after
                        // the entity, so it is skipped or appended by the same rule as any other
                        // character.
                        continue;
                    }
                    else {
                        cc = (char) c;
                    }
                }
                // Reached only for a character outside the skip set, which is kept.
                sb.append(cc);
            }
            // A file that ends while inside a tag or entity takes the earlier return paths instead
            // of this one.
            return sb.toString();
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
            return null;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * test method
     */
    public static void main(String args[]) throws IOException {
        // args[0] is the page URL and args[1] the file-name prefix or directory that
        // downloadLinkedFiles saves into.
        new OfflineHtmlSaver().downloadLinkedFiles(args[0], args[1]);
    }
}
