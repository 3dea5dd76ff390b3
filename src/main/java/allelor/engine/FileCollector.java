package allelor.engine;

import allelor.offlinehtml.OfflineHtmlSaver;
import java.io.File;
import java.util.ArrayList;

/**
 * Walks a directory tree and appends file paths to a caller-owned list, returning the summed byte
 * length of the files it collected. Unreadable or missing roots contribute zero and add nothing.
 */
public class FileCollector {

   OfflineHtmlSaver pathFilter = new OfflineHtmlSaver();

   // 递归返回该路径中所有的文件列表, 并返回所有文件的总长度
   public long collectAllFiles(File oneFile, ArrayList list) {
      long dirSize = 0;
      File[] filesInDir = null;
      // Any unusable root, including a plain file passed directly, yields 0 and leaves the list
      // untouched.
      if (oneFile == null || oneFile.exists() == false || oneFile.isDirectory() == false || oneFile.canRead() == false)
         return dirSize; // return dir size

      filesInDir = oneFile.listFiles(); // get files in dir
      // listFiles returns null on an I/O error, which is treated like an empty directory.
      if (filesInDir == null)
         return dirSize; // return 0, if no files in dir

      for (int i = 0, n = filesInDir.length; i < n; i++) {
         if (filesInDir[i].isDirectory()) {
            dirSize += collectAllFiles(filesInDir[i], list); // recursively 递归遍历下层目录
         } else {
            dirSize += filesInDir[i].length(); // add file size
            list.add((filesInDir[i]).getPath()); // add file name in directory
         }
      }
      return dirSize;
   }

   // 递归返回该路径中所有的文件列表, 忽略没有扩展名的文件, 并返回所有文件的总长度
   public long collectFilesWithExtension(File oneFile, ArrayList list) {
      long dirSize = 0;
      File[] filesInDir = null;
      if (oneFile == null || oneFile.exists() == false || oneFile.isDirectory() == false || oneFile.canRead() == false)
         return dirSize; // return dir size

      // 资源目录只统计大小, 不收集文件
      if (pathFilter.isResourceFolder(oneFile.getPath())) {
         // A resource folder's direct file sizes are counted but nothing is added to the list.
         // Subdirectory entries add their File.length() value, not their contents.
         filesInDir = oneFile.listFiles();
         if (filesInDir != null) {
            for (int i = 0, n = filesInDir.length; i < n; i++) {
               dirSize += filesInDir[i].length(); // add file size
            }
         }
         filesInDir = null;
         return dirSize;
      }

      filesInDir = oneFile.listFiles(); // get files in dir
      if (filesInDir == null)
         return dirSize; // return 0, if no files in dir

      for (int i = 0, n = filesInDir.length; i < n; i++) {
         File file = filesInDir[i];
         if (file.isDirectory()) {
            dirSize += collectFilesWithExtension(file, list); // recursively 递归遍历下层目录
         } else {
            String fileName = file.getName();
            int dotPos = fileName.lastIndexOf('.');
            // Only files with a dot in the name are kept, so "a." and ".profile" count while
            // "README" is skipped.
            if (dotPos != -1) {
               dirSize += file.length(); // add file size
               list.add((filesInDir[i]).getPath());// add file name in dir
            }
         }
      }
      return dirSize;
   }

   // 递归返回该路径中所有的txt/html/htm/xml文件列表, 并返回所有文件的总长度
   public long collectTextFiles(File oneFile, ArrayList list) {
      long dirSize = 0;
      File[] filesInDir = null;
      if (oneFile == null || oneFile.exists() == false || oneFile.isDirectory() == false || oneFile.canRead() == false)
         return dirSize; // return dir size

      // 资源目录只统计大小, 不收集文件
      if (pathFilter.isResourceFolder(oneFile.getPath())) {
         filesInDir = oneFile.listFiles();
         if (filesInDir != null) {
            for (int i = 0, n = filesInDir.length; i < n; i++) {
               dirSize += filesInDir[i].length(); // add file size
            }
         }
         filesInDir = null;
         return dirSize;
      }

      filesInDir = oneFile.listFiles(); // get files in dir
      if (filesInDir == null)
         return dirSize; // return 0, if no files in dir

      for (int i = 0, n = filesInDir.length; i < n; i++) {
         File file = filesInDir[i];
         if (file.isDirectory()) {
            dirSize += collectTextFiles(file, list); // recursively 递归遍历下层目录
         } else {
            String fileName = file.getName();
            int dotPos = fileName.lastIndexOf('.');
            if (dotPos != -1) {
               // The extension match ignores case, so "PAGE.HTML" is collected.
               String extName = fileName.substring(dotPos + 1).toLowerCase();
               if (extName.equals("txt") || extName.equals("htm") || extName.equals("html") || extName.equals("xml")) {
                  dirSize += file.length(); // add file size
                  list.add((filesInDir[i]).getPath());// add file name in dir
               }
            }
         }
      }
      return dirSize;
   }

   // 递归收集该路径下所有文件和目录的路径
   public void collectPaths(File dir, ArrayList list) {
      // There is no null check on dir, so a null argument throws. A plain file gives null from
      // listFiles and adds nothing.
      File[] filesInDir = dir.listFiles();
      if (filesInDir == null)
         return;
      for (int i = 0, n = filesInDir.length; i < n; i++) {
         // Paths are added in parent-before-child order, so each directory appears ahead of its
         // contents.
         list.add(filesInDir[i].getPath()); // add file name in dir
         if (filesInDir[i].isDirectory())
            collectPaths(filesInDir[i], list); // recursively 递归遍历下层目录

      }
      filesInDir = null;
   }

}
