/*
 * Wraps java.io file and directory operations (create, write, delete, copy, move) plus a few
 * recursive passes that rewrite text files or rename files under a directory. Copying never
 * overwrites: copyFile picks a "_cognominal(n)" name when the target exists, and copyDirectory,
 * moveFile and moveDirectory inherit that behaviour through it. The move methods first try
 * File.renameTo and only fall back to copy-then-delete when it fails, unless the ByMode variants
 * are told to skip the rename. Deletion is recursive between deleteDirectory and
 * deleteDirectoryContents, and file deletes retry briefly before giving up. Null path arguments
 * throw NullPointerException; missing sources either return false or throw IOException, depending
 * on the method.
 */
package allelor.engine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

// 文件处理

public class FileOps {

   TextUtil helper = new TextUtil();

   // 创建目录
   public boolean ensureDirectory(String dirPath) {
      // Returns true whenever something already exists at the path; otherwise the result is that
      // of mkdirs, which also creates missing parents.
      if (dirPath == null)
         throw new NullPointerException("dirPath is null");

      File dir = new File(dirPath);
      if (dir.exists() == false) {
         return dir.mkdirs();
      }
      return true;
   }

   // 写文件
   public void writeText(String filePath, String fileContent) throws IOException {
      if (filePath == null || fileContent == null)
         throw new NullPointerException("filePath or fileContent is null");

      // FileWriter uses the platform default charset and truncates any existing file; the parent
      // directory must already exist or the constructor throws.
      File parentFile = new File(filePath);
      BufferedWriter output = new BufferedWriter(new FileWriter(parentFile));
      try {
         output.write(fileContent);
      } finally {
         output.close();
      }
   }

   // 删除文件
   public boolean deleteFile(String filePath) {
      if (filePath == null)
         throw new NullPointerException("filePath is null");

      File file = new File(filePath);
      if (!file.exists())
         return false;
      // A failed delete is retried up to 50 more times, 10 ms apart, so a file briefly held open
      // elsewhere gets about half a second to be released. A missing file returns false at once.
      int i = 0;
      boolean isDel = file.delete();
      while (isDel == false && i++ < 50) {
         try {
            Thread.sleep(10);
         } catch (InterruptedException e) {
            // On interrupt the loop stops and the last delete result, which is false here, is
            // returned.
            return isDel;
         }
         isDel = file.delete();
      }
      return isDel;
   }

   // 删除一个目录及其下的空子目录
   public boolean deleteDirectoryTree(String dirPath) {
      if (dirPath == null)
         throw new NullPointerException("dirPath is null");

      // The trailing separator lets child names be appended directly, as in dirPath + fileList[i].
      if (!dirPath.endsWith(File.separator))
         dirPath = dirPath + File.separator;

      File dirFile = new File(dirPath);

      if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
         return false;
      }

      // Only subdirectories are recursed into and files are never deleted, so a directory is
      // removed only when it ends up empty. The method still returns true when a directory with
      // files is left in place.
      String[] fileList = dirFile.list();
      if (fileList.length == 0) {
         if (!dirFile.delete())
            return false;
      } else {
         for (int i = 0, n = fileList.length; i < n; i++) {
            if (new File(dirPath + fileList[i]).isDirectory()) {
               if (!deleteDirectoryTree(dirPath + fileList[i])) {
                  return false;
               }
            }
         }
         // The directory is listed again because the recursive calls may have emptied it.
         fileList = dirFile.list();
         if (fileList.length == 0) {
            if (!dirFile.delete())
               return false;
         }
      }
      return true;
   }

   // 删除一个目录, 包括下面的所有内容
   public boolean deleteDirectory(String dirPath) {
      if (dirPath == null)
         throw new NullPointerException("dirPath is null");

      File dirFile = new File(dirPath);

      if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
         return false;
      }
      // Contents go first because File.delete cannot remove a non-empty directory.
      if (!deleteDirectoryContents(dirPath)) {
         return false;
      }
      boolean flag = dirFile.delete();
      if (!flag) {
         return false;
      }
      return true;
   }

   // 删除目录下的所有文件和子目录, 不会删除最前面这个根目录
   public boolean deleteDirectoryContents(String dirPath) {
      File dirFile = null;
      if (dirPath == null)
         throw new NullPointerException("dirPath is null");

      dirFile = new File(dirPath);
      if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
         return false;
      }

      boolean flag = false;
      // 如果dir不以文件分隔符结尾, 自动添加文件分隔符
      if (!dirPath.endsWith(File.separator))
         dirPath = dirPath + File.separator;
      // 删除文件夹下的所有文件
      String[] files = dirFile.list();
      // Stops at the first failure and returns false, so the tree may be left partly deleted. An
      // empty directory returns true.
      for (int i = 0, n = files.length; i < n; i++) {
         File aFile = new File(dirPath + files[i]);
         if (aFile.isFile()) {
            // deleteFile retries the delete for a short while before reporting failure.
            flag = deleteFile(dirPath + files[i]);
            if (!flag)
               return false;
         } else {
            // 删除子目录
            flag = deleteDirectory(dirPath + files[i]);
            if (!flag)
               return false;
         }
      }
      return true;
   }

   // 复制文件, 目标已存在时改用 _cognominal(n) 后缀的新名字
   public boolean copyFile(String oldFilePath, String newFilePath) throws IOException {

      if (oldFilePath == null || newFilePath == null)
         throw new NullPointerException("oldFilePath or newFilePath is null");

      int byteRead = 0; // 读取的字节数
      File oldFile = new File(oldFilePath);

      if ((!oldFile.exists()) || (!oldFile.canRead()))
         throw new IOException("File not exist or can't read: " + oldFilePath);

      File newFile = new File(newFilePath);
      File newFileDir = newFile.getParentFile();
      if (newFileDir != null && !newFileDir.exists()) {
         if (!newFileDir.mkdirs()) {
            throw new IOException("can't create directory: " + newFileDir.getPath());
         }
      }

      // Splits the target at the last dot in the whole path, keeping the dot with the extension:
      // "out/a.txt" gives "out/a" and ".txt"; with no dot the extension is empty.
      String basePath = null, extName = null;
      int i = newFilePath.lastIndexOf(".");
      if (i != -1) {
         basePath = newFilePath.substring(0, i);
         extName = newFilePath.substring(i);
      } else {
         basePath = newFilePath;
         extName = "";
      }
      // Drops an existing counter so numbering restarts from the plain base: "a_cognominal(3).txt"
      // becomes base "a" and extension ".txt".
      i = basePath.lastIndexOf("_cognominal(");
      if (i != -1) {
         basePath = basePath.substring(0, i);
      }

      // Tries "_cognominal(0)", "_cognominal(1)" and so on until a free name is found. If "a.txt"
      // and "a_cognominal(0).txt" both exist, the copy is written to "a_cognominal(1).txt". A free
      // target is used as given.
      i = 0;
      while (newFile.exists()) {
         newFilePath = basePath + "_cognominal(" + String.valueOf(i) + ")" + extName;
         newFile = new File(newFilePath);
         i++;
      }

      // The input stream is opened before the try, so a failure opening the output still closes it
      // in the finally block.
      BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(oldFile));
      BufferedOutputStream outputStream = null;
      try {
         outputStream = new BufferedOutputStream(new FileOutputStream(newFile));
         byte[] buffer = new byte[1444];
         while ((byteRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, byteRead); // read values in buffer
         }
      } finally {
         inputStream.close();
         if (outputStream != null)
            outputStream.close();
      }

      // Returns true or throws; callers that test for false never see it from here.
      return true;
   }

   /**
    * Recursively copies a directory tree. Missing target directories are created, and files that
    * already exist in the target are kept, with the copies saved under "_cognominal(n)" names by
    * copyFile.
    */
   public boolean copyDirectory(String oldDirPath, String newDirPath) throws IOException {

      if (oldDirPath == null || newDirPath == null)
         throw new NullPointerException("oldDirPath or newDirPath is null");

      // 如果原文件夹不以文件分隔符结尾, 自动添加文件分隔符
      if (!oldDirPath.endsWith(File.separator))
         oldDirPath = oldDirPath + File.separator;
      // 如果新文件夹不以文件分隔符结尾, 自动添加文件分隔符
      if (!newDirPath.endsWith(File.separator))
         newDirPath = newDirPath + File.separator;

      File oldFile = new File(oldDirPath);

      if ((!oldFile.exists()) || (!oldFile.canRead()))
         throw new IOException("directory not exist or can't read: " + oldDirPath);

      File newFile = new File(newDirPath);
      if (!newFile.exists()) {
         if (!newFile.mkdirs()) {
            throw new IOException("can't create directory: " + newDirPath);
         }
      }

      // 拷贝文件夹下的所有文件(可能包括子文件夹)到新的目录去
      File[] fileList = oldFile.listFiles();
      if (fileList == null)
         return true;

      // The names from list() are joined to both base paths to build each child's source and
      // target path.
      String[] names = oldFile.list();
      boolean flag = false;
      for (int i = 0, n = fileList.length; i < n; i++) {
         if (fileList[i].isDirectory()) { // 如果是子文件夹
            flag = copyDirectory(oldDirPath + names[i], newDirPath + names[i]);
            if (!flag)
               return false;
         } else {
            flag = copyFile(oldDirPath + names[i], newDirPath + names[i]);
            if (!flag)
               return false;
         }
      }
      return true;
   }

   // 移动文件
   public boolean moveFile(String oldFilePath, String newFilePath) throws IOException {
      if (oldFilePath == null || newFilePath == null)
         throw new NullPointerException("oldFilePath or newFilePath is null");

      File oldFile = new File(oldFilePath);
      if ((!oldFile.exists()) || (!oldFile.canRead()))
         throw new IOException("File not exist or can't read: " + oldFilePath);

      File newFile = new File(newFilePath);
      File newFileDir = newFile.getParentFile();
      if (newFileDir != null && !newFileDir.exists()) {
         if (!newFileDir.mkdirs()) {
            throw new IOException("can't create directory: " + newFileDir.getPath());
         }
      }

      // renameTo can fail, for example across file systems or when the target exists, and then the
      // file is copied and the source deleted.
      boolean renameRet = oldFile.renameTo(newFile);
      if (renameRet) {
         return true;
      } else {
         // If newFilePath already exists, copyFile writes the copy under a "_cognominal(n)" name,
         // so the file may not end up at newFilePath.
         if (copyFile(oldFilePath, newFilePath) == false)
            return false;
         else
            return deleteFile(oldFilePath);
      }

   }

   // 移动文件
   public boolean moveFileByMode(String oldFilePath, String newFilePath, boolean isByMoveMode) throws IOException {

      // When isByMoveMode is false no rename is tried: the file is always copied and then the
      // source deleted.
      if (isByMoveMode) {
         // 先尝试重命名, 失败时再复制后删除
         return moveFile(oldFilePath, newFilePath);
      } else {
         if (oldFilePath == null || newFilePath == null)
            throw new NullPointerException("oldFilePath or newFilePath is null");

         File oldFile = new File(oldFilePath);
         if ((!oldFile.exists()) || (!oldFile.canRead()))
            throw new IOException("File not exist or can't read: " + oldFilePath);

         File newFile = new File(newFilePath);
         File newFileDir = newFile.getParentFile();
         if (newFileDir != null && !newFileDir.exists()) {
            if (!newFileDir.mkdirs()) {
               throw new IOException("can't create directory: " + newFileDir.getPath());
            }
         }
         if (copyFile(oldFilePath, newFilePath) == false)
            return false;
         else
            return deleteFile(oldFilePath);
      }

   }

   // 用一个临时文件测试能否从源目录重命名移动到目标目录
   public boolean transferTempFile(File oldDir, File newDir) throws IOException {
      // Checks whether a file can be moved by rename from oldDir to newDir. Both must be writable
      // directories, otherwise false is returned without touching the disk.
      if (oldDir == null || newDir == null)
         return false;
      if ((!oldDir.isDirectory()) || (!oldDir.canWrite()) || (!newDir.isDirectory()) || (!newDir.canWrite()))
         return false;

      String oldDirPath = oldDir.getPath();
      String newDirPath = newDir.getPath();
      if (!oldDirPath.endsWith(File.separator))
         oldDirPath = oldDirPath + File.separator;
      if (!newDirPath.endsWith(File.separator))
         newDirPath = newDirPath + File.separator;

      // 在源目录中产生一个临时的唯一文件
      String baseName = String.valueOf((int) (Math.random() * 1000));
      while ((new File(oldDirPath + baseName + ".tmp")).exists())
         baseName = String.valueOf((int) (Math.random() * 1000));
      File oldFile = new File(oldDirPath + baseName + ".tmp");

      // createNewFile returns false if the file appeared in the meantime, and the test then
      // reports false.
      if (!oldFile.createNewFile()) {
         return false;
      }

      // 尝试把它移到目标目录去；
      File newFile = new File(newDirPath + baseName + ".tmp");
      boolean renameRet = oldFile.renameTo(newFile);
      if (renameRet) {
         // After a successful rename the file to delete is the one now in newDir.
         oldFile = newFile;
         newFile = null;
      }

      // 尝试删除这个文件
      int i = 0;
      boolean isDel = oldFile.delete();
      // Deletion retries up to 10 more times, 100 ms apart; on interrupt the flag is set again and
      // the retries continue. Whether the delete finally succeeds does not change the result.
      while (isDel == false && i++ < 10) {
         try {
            Thread.sleep(100);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
         isDel = oldFile.delete();
      }
      // The result is only whether the rename worked, not whether the temporary file was cleaned
      // up.
      return renameRet;
   }

   /**
    * Adds trailing separators to both paths and passes them as File objects to transferTempFile;
    * nulls throw NullPointerException here instead of returning false.
    */
   public boolean transferTempFileInDirs(String oldDirPath, String newDirPath) throws IOException {
      if (oldDirPath == null || newDirPath == null)
         throw new NullPointerException("oldDirPath or newDirPath is null");

      // 如果原文件夹不以文件分隔符结尾, 自动添加文件分隔符
      if (!oldDirPath.endsWith(File.separator))
         oldDirPath = oldDirPath + File.separator;
      // 如果新文件夹不以文件分隔符结尾, 自动添加文件分隔符
      if (!newDirPath.endsWith(File.separator))
         newDirPath = newDirPath + File.separator;

      File oldFile = new File(oldDirPath);
      File newFile = new File(newDirPath);

      return transferTempFile(oldFile, newFile);
   }

   // 移动文件夹
   public boolean moveDirectory(String oldDirPath, String newDirPath) throws IOException {
      if (oldDirPath == null || newDirPath == null)
         throw new NullPointerException("oldDirPath or newDirPath is null");

      File oldFile = new File(oldDirPath);
      if ((!oldFile.exists()) || (!oldFile.canRead()))
         throw new IOException("directory not exist or can't read: " + oldDirPath);

      File newFile = new File(newDirPath);
      File newFileDir = newFile.getParentFile();
      if (newFileDir != null && !newFileDir.exists()) {
         if (!newFileDir.mkdirs()) {
            throw new IOException("can't create directory: " + newFileDir.getPath());
         }
      }
      // On rename failure the tree is copied and the source tree deleted; files that collide with
      // existing ones in the target get "_cognominal(n)" names from copyFile.
      boolean renameRet = oldFile.renameTo(newFile);
      if (renameRet) {
         return true;
      } else {
         if (copyDirectory(oldDirPath, newDirPath) == false)
            return false;
         else
            return deleteDirectory(oldDirPath);
      }

   }

   // 移动文件夹
   public boolean moveDirectoryByMode(String oldDirPath, String newDirPath, boolean isByMoveMode) throws IOException {

      // When isByMoveMode is false no rename is tried: the tree is always copied and then deleted.
      if (isByMoveMode) {
         // 先尝试重命名, 失败时再复制后删除
         return moveDirectory(oldDirPath, newDirPath);
      } else {
         if (oldDirPath == null || newDirPath == null)
            throw new NullPointerException("oldDirPath or newDirPath is null");

         File oldFile = new File(oldDirPath);
         if ((!oldFile.exists()) || (!oldFile.canRead()))
            throw new IOException("directory not exist or can't read: " + oldDirPath);

         File newFile = new File(newDirPath);
         File newFileDir = newFile.getParentFile();
         if (newFileDir != null && !newFileDir.exists()) {
            if (!newFileDir.mkdirs()) {
               throw new IOException("can't create directory: " + newFileDir.getPath());
            }
         }
         if (copyDirectory(oldDirPath, newDirPath) == false)
            return false;
         else
            return deleteDirectory(oldDirPath);
      }
   }

   // 修正网页文件的头部标签和尾部标签

   public String stripHtmlHeaders(String filePath) {
      BufferedReader input = null;
      BufferedWriter output = null;
      BufferedOutputStream outfile = null;
      ByteArrayOutputStream array = null;
      File pathFile = new File(filePath);
      if (!pathFile.isDirectory())
         return filePath + " is not Dir!";
      File[] filesInDir = pathFile.listFiles();
      if (filesInDir == null)
         return filePath + " can not read!";

      for (int i = 0, n = filesInDir.length; i < n; i++) {
         if (filesInDir[i].isDirectory()) {
            // The result of the recursive call is ignored, so errors in subdirectories do not stop
            // this level or reach the caller.
            stripHtmlHeaders(filesInDir[i].getPath()); // recursively
         } else {
            if (!filesInDir[i].canRead() || !filesInDir[i].canWrite())
               continue;
            String fileName = filesInDir[i].getName();
            // With no dot, lastIndexOf gives -1 and the whole name is tested as the extension, so
            // "readme" is skipped.
            String extName = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            if (!extName.equals("txt") && !extName.startsWith("htm"))
               continue;

            try {
               boolean isFixOK = false;
               input = new BufferedReader(new FileReader(filesInDir[i]));
               String aline = input.readLine();
               // readLine returns null on an empty file, which is left as it is. Files whose first
               // line has this prefix are deleted outright.
               if (aline != null && aline.startsWith("<html><head> <Base href=")) {
                  // 删除该文件
                  input.close();
                  filesInDir[i].delete();
                  continue;
               }

               // The rewritten text is built in memory first, so the original file is only opened
               // for writing once the marker has been found.
               array = new ByteArrayOutputStream();
               output = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream(array)));

               // 向文件输出流中写入
               while (aline != null) {
                  output.write(aline);
                  output.newLine();

                  aline = input.readLine();
                  // The first line is never tested against the marker; the loop starts comparing
                  // from the second line, and the marker line itself is not written.
                  if (aline != null && aline.startsWith(" <p><font size=2>该文由"))
                     break;
               }
               if (aline != null) {
                  // 找到结尾标记, 在最后附上</body></html>
                  output.write("</body></html>");
                  isFixOK = true;
               }
               output.close();
               input.close();
               // The file is rewritten only when the marker was found: the truncated text with the
               // closing tags replaces it. Without a marker it is left as it is.
               if (!isFixOK) {
                  array.close();
                  array = null;
               } else {
                  byte[] content = array.toByteArray();
                  array.close();
                  array = null;
                  // 写回原始的html文件
                  outfile = new BufferedOutputStream(new FileOutputStream(filesInDir[i]));
                  outfile.write(content);
                  outfile.close();
                  content = null;
               }
            } catch (IOException e) {
               try {
                  if (input != null)
                     input.close();
               } catch (IOException ce) {
               }
               return e.toString();
            }

         } // end of process file

      } // end of process files

      return "ok";
   }

   // 把一个普通字符串变成全角字符串

   public String toFullWidth(String input) {
      int mid = 0, len = input.length();
      StringBuffer temp = new StringBuffer();
      for (int i = 0; i < len; i++) {
         mid = input.charAt(i);
         if ((mid >= 97 && mid <= 122)) {
            // 'a' is 97 and becomes 65345 (U+FF41); the rest of the lowercase range follows in
            // order.
            mid = mid + 65345 - 97;
         }
         if ((mid >= 65 && mid <= 90)) {
            mid = mid + 65313 - 65;
         }
         if ((mid >= 48 && mid <= 57)) {
            mid = mid + 65296 - 48;
         }

         temp.append((char) mid);
      }
      return temp.toString();
   }

   // 把全角字母和数字变成半角字符

   public String toHalfWidth(String input) {
      int mid = 0, len = input.length();
      StringBuffer temp = new StringBuffer();
      for (int i = 0; i < len; i++) {
         mid = input.charAt(i);
         if ((mid >= 65345 && mid <= 65370)) {
            mid = mid - 65345 + 97;
         }
         if ((mid >= 65313 && mid <= 65338)) {
            mid = mid - 65313 + 65;
         }
         if ((mid >= 65296 && mid <= 65305)) {
            mid = mid - 65296 + 48;
         }

         temp.append((char) mid);
      }
      return temp.toString();
   }

   // 把目录下文件名中的全角字母和数字改为半角
   public String normalizeFileNames(String filePath) {
      File pathFile = new File(filePath);
      if (!pathFile.isDirectory())
         return filePath + " is not Dir!";
      File[] filesInDir = pathFile.listFiles();
      if (filesInDir == null)
         return filePath + " can not read!";

      for (int i = 0, n = filesInDir.length; i < n; i++) {
         if (filesInDir[i].isDirectory()) {
            normalizeFileNames(filesInDir[i].getPath()); // recursively
         } else {
            if (!filesInDir[i].canRead() || !filesInDir[i].canWrite())
               continue;
            String basePathName = filesInDir[i].getParent() + File.separator;
            String fileName = filesInDir[i].getName();
            int dotPos = fileName.lastIndexOf('.');
            // A file name with no dot is all base name, with no extension.
            if (dotPos == -1)
               dotPos = fileName.length();
            String baseFileName = fileName.substring(0, dotPos);
            // The extension is lowercased but only used when the base name changed: "ＡＢ.TXT"
            // becomes "AB.txt", while "ab.TXT" is left alone.
            String extName = fileName.substring(dotPos).toLowerCase();
            String newFileName = toHalfWidth(baseFileName);

            // 开始重命名
            if (!newFileName.equals(baseFileName)) {
               String newPathName = basePathName + newFileName + extName;
               // The result of renameTo is ignored, so a failed rename, such as when the target
               // name exists, leaves the file as it was without notice.
               filesInDir[i].renameTo(new File(newPathName));
            }
         }
      }
      return "ok";
   }

   /**
    * Reads every line of one file with FileLines.readLines, converts each line to half width from
    * last to first, and writes the list back to the same path with FileLines.writeLines.
    */
   public static void main(String args[]) throws IOException {
      FileOps fileOps = new FileOps();
      ArrayList list = new ArrayList();
      FileLines.readLines("c:\\数据\\1.txt", list, true);
      int i = list.size();
      while (i-- > 0) {
         String aline = (String) list.get(i);
         aline = fileOps.toHalfWidth(aline);
         list.set(i, aline);
      }
      FileLines.writeLines(list, "c:\\数据\\1.txt");
      System.out.print("ok");
   }
}
