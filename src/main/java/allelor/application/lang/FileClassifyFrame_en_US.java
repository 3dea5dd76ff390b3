/*
 * Supplies the English (United States) user-interface text for a file-sorting window as key/value
 * pairs that ResourceBundle lookups resolve by key. The values include window labels, button
 * captions, multi-line dialog messages that use embedded newlines, progress-log fragments, and one
 * long HTML help page built by string concatenation. The ListResourceBundle superclass calls
 * getContents when the first key is requested and copies every pair into its own lookup table.
 * Callers then fetch text with getString or getObject using the exact, case-sensitive key strings
 * listed here.
 */
package allelor.application.lang;

import java.util.ListResourceBundle;

/**
 * English (United States) strings for the bundle family whose base name is
 * allelor.application.lang.FileClassifyFrame. The _en_US suffix is what ResourceBundle.getBundle
 * matches against the requested locale, so renaming the class or moving it out of this package
 * stops it from being found. A key missing here is looked up in the parent bundles of the family.
 * If no bundle in the chain has it, getString throws MissingResourceException.
 */
public class FileClassifyFrame_en_US extends ListResourceBundle {
	/**
	 * Each inner array is one pair: index 0 is the lookup key and index 1 is the displayed text.
	 * The runtime type is String[][] even though the field is typed Object[][], so storing a
	 * non-String value into it would throw ArrayStoreException. ListResourceBundle rejects a null
	 * key or value with NullPointerException when it builds its table. Several values are not
	 * whole sentences: some end in a colon or open with a newline, and the text that joins them is
	 * not stored here. Changing a key string breaks lookups that still use the old key, and those
	 * lookups then fall back to the parent bundles.
	 */
	final Object[][] contents = new String[][]{
			{"productText","Sortwell File Categorizer & Filter"},
			{"classifyByKeywordContentCheckText","Check whether include keyword in Text file content"},
			{"classifyByKeywordMathesCheckText","Check keywords' priority is right or not"},
			{"classifyByKeywordMiniPriorityLabelText","  Keyword priority must big than"},
			{"classifyByKeywordMiniPriorityLabel1Text","(If not set,ignore this)"},
			{"xmlLabelText","Template file path"},
			{"classifyByKeywordXmlButtonText","Browser"},
			{"copySpecClassFileText","Copy or move specifically types files and maintain path(e.g.:txt|htm|doc)"},
			{"classifyByClassText","Classify by file type(e.g.:rar|exe)"},
			{"classifyByKeywordText","Classify by template"},
			{"copySpecClassFile1Text","Copy or move specifically types files and maintain path"},
			{"classifyByClassComboArray1Text","Include these extensions"},
			{"classifyByClassComboArray2Text","Exclude these extensions"},
			{"classifyByClass1Text","Classify by file type"},
			{"classifyByKeyword1Text","Classify by template"},
			{"choseTaskText","Select one task please"},
			{"setTaskText","Set Task"},
			{"selectXMLFileText","Select template file"},
			{"okText","OK"},
			{"copyFileErrorText","Copy following file error!\nPlease ensure source file can read,\n and target directory can write!\n"},
			{"moveFileErrorText","Move following file error!\nPlease ensure source file can read and write and is not be used,\n and target directory can write!\n"},
			{"continueOrTerminateText","\nSuggest you note this file or directory and manual-operate it when program run complete. \nignore this problem and continue run please press \"yes\", terminate run please press \"no\".\ncontinue run?\n"},
			{"checkInputText","Input checking\n"},
			{"inputInvalidText","Source directory or destination directory not set,\n or parameters for selected task not set!"},
			{"checkInputFailureText","Input check failure\n"},
			{"priorityMustIntText","Priority must be a integer"},
			{"copyFileTypeNotSetText","Copy or move file type not set!"},
			{"classifyByClassParameterSetErrorText","Set error!'Exclude these extensions' don't set '*'"},
			{"xmlFileParsingText","Template file parsing.....\n"},
			{"xmlFileParseErrorText","Template file parse error!\n"},
			{"xmlFileParseComplete1Text","Template file parse complete!keyword amount："},
			{"xmlFileKeywordMatchesEachOtherText","\nThe following keywords' priority all are incorrect. \nFor example,'ship' and 'cargo ship', if priority of 'ship' higher than 'cargo ship''s,\n 'cargo ship' will be ignored, you should set higher priority for 'cargo ship'.\n\nPlease set following keywords' priority to suggestion priority.\n"},
			{"xmlFileText","Template file"},
			{"locateLayerText","Locate Layer"},
			{"keywordText","Keyword"},
			{"yesText","Yes"},
			{"noText","No"},
			{"xmlFileKeywordMatchesEachOther1Text","Checked keywords' priority incorrect(in program window). Program will stop!"},
			{"xmlFileKeywordMatchesEachOther2Text","Stopped!"},
			{"checkInputCompleteText","Input-check completed\n"},
			{"getInfoFromSourceDirText","Get infomation from source directory. If there are many files, maybe take a long time.\n"},
			{"elapsedSecondText","Elapsed(second):\n"},
			{"getInfoFromSourceDirCompletedText","Get infomation completed!\n"},
			{"fileCategorisingText","Categorization start, if there are many files, maybe take a long time.\n"},
			{"totalText","         Total"},
			{"progressText",":--------------------------------------------------------------------------------\n"},
			{"completedText","Completed"},
			{"stoppedText","\nStopped"},
			{"categorisingText","Transacting: "},
			{"rollbackText","Rollback"},
			{"nextText","Next"},
			{"terminateText","Terminate"},
			{"interruptBecauseExceptionText","Interrupted because exception:\n"},
			{"transactAndContinueText","\nPlease get rid of problem above, then press \"Rollback\", program will try rollback and continue run.\nIgnore and run next, please press \"Next\". \nTerminate run, please press \"Terminate\".\nSuggest you get rid of problem above then press \"Rollback\"."},
			{"delFileOrDirErrorText","Can't delete following file or directory!\n"},
			{"tryAgainOrIgnoreText","\nSuggest you try delete again, if delete unsuccess after try many times, \nplease note this file or directory and manual-operate it when program run complete.\nTry delete again press \"Yes\", ignore this problem press \"No\".\nTry delete again?\n"},
			{"fileCategoriseCompletedText","Categorization completed!\n"},
			{"cleanningText","Cleanning\n"},
			{"cleanCompletedText","Cleaning completed!\n"},
			{"copyText","Copy"},
			{"moveText","move"},
			{"copySpecClassFile2Text","Copy or move specifically types files and maintain path completed,\nsource file amount:"},
			{"copySpecClassFile3Text"," appointed file amount:"},
			{"classifyByClass2Text","Classify by file type completed,source file amount:"},
			{"classifyByClass3Text","\nclassified file amount:"},
			{"classifyByKeyword2Text","Classify by template completed,source file amount:"},
			{"classifyByKeyword3Text","\nclassified file amount:"},
			{"classifyByKeyword4Text","\nnon-classified file amount(because keyword\n exists in filename but not exists in it's content):"},
			{"classifyByKeyword5Text",",list below:\n"},
			{"wrongXMLFilesText","These template files parse error:\n"},
			{"noteXMLEncodeText","\nnote XML encode"},
			{"keywordElementAttributesRequiredText","'name' and 'priority' for 'keyword' element\n must exist and can't be empty"},
			{"dirElementAttributesRequiredText","'name' for 'dir' element\n must exists and can't be empty"},
			{"helpText","Help"},
			{"helpContentText","<html><head></head>" +
													"<body><font size=\"3\">" +
													"Welcome to use Sortwell File Categorizer &amp; Filter!<br>" +
													"This is a creationary file classification tool. <br><b>Function:</b> " +
													"Categorize or filtrate files by keywords or filename extensions. Keywords or filename extensions customed by user.<br><b>Characteristic:</b> " +
													"need not installation; ease to use; most of functions is free; good solution to HTML files which attached connect-folder (e.g. '.files', '_files'); security and trustiness; multi-OS platform supported(windows/linux/unix/mac etc.)<br>" +
													"<b>Working Mechanism:</b> " +
													"First, set a relative directory name in a text file, e.g. 'relativeDir', then set a keyword under the 'relativeDir', e.g. 'excel'. Now, run this tool and select a Source Directory and Target Drectory, e.g. 'd:/sourceDir' and 'd:/targetDir', then program use this text file as a template categorize source files. If a file's filename includes a keyword 'excel', program places it in directory 'd:/targetDir/relativeDir/'.<br>" +
													"Before you use it, please read help file in help folder carefully.<br>" +
													"<ul><li><b>I, Uninstall:</b><ul>" +
													"<li>If want to uninstall,only need to delete directroy which the program exists.</ul>" +
													"<li><b>II, Comments for register.</b><ul>" +
													"<li>This program is no time bar, but some functions are limited for unregistered users --Dose not deal with files in html-connect-folder (e.g. '.files', '_files', '-files', '_dosyalar', '-filer', '_arquivos', '_fitxategiak', '_fitxers', '_bylos', '_elemei', '_archivos', '_datoteke', '_fails', '_pliki', '_fichiers', '_tiedostot', '_soubory', '_bestanden', '_fajlovi', '_failid', '_ficheiros', '-Dateien' ), " +
													"which is corresponding to html file." +
													"And dose not delete worked source files and empty directory in source directory, this maybe cause program run slowly.<br>" +
													"There are two ways to gain register: 1, buy; 2,offer your directory-keyword-template to author and adopted by author.<br>" +
													"If want to buy, visit <a href=\"http://www.sortwell.example/buy.htm\">http://www.sortwell.example/buy.htm</a> for more information.</ul>" +
													"<li><b>III, Set Directory</b><ul>" +
													"<li><b>Source directory:</b> a directory where your source files exists. To convenient for your quick preview, this software attached with file samples, which are placed in folder file-sample." +
													"<li><b>Destination directory:</b> a directory where you save worked files" +
													"<li><b>Delete worked source files and empty directory in source directory:</b><ul>" +
													"<li>If selected, move files which fit in with some conditions from source directory to destination directory, and delete empty directory in source directory.<br>" +
													"If deselected, copy files which fit in with some conditions from source directory to destination directory.</ul></ul>" +
													"<li><b>VI, Set Task</b><ul>" +
													"<li><b>(i) Classify by template</b><ul>" +
													"<li>There are some templates attched with this program, which are placed in folder xml-template.<br>Also, you can use text-editor or XML-editor edit template imitate as follows(named test.xml):<br></font>" +
													"<table><tr><td bgcolor=\"#F7EFEF\">" +
													"&lt;?xml version=&quot;1.0&quot; encoding=&quot;utf-8&quot;?&gt;<br>" +
													"&lt;pengsdata&gt;<br>" +
													"&nbsp;&nbsp; &lt;dir name=&quot;windows&quot; &gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;windows98&quot;&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;win|98&quot;priority=&quot;5&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;windows 98&quot; priority=&quot;10&quot;/&gt; <br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;windows2000&quot;&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;win|2000&quot;priority=&quot;5&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;windows 2000&quot;priority=&quot;10&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;windows&quot; priority=&quot;-1&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;win&quot; priority=&quot;-10&quot; description=&quot;windows&quot;/&gt;<br>" +
													"&nbsp;&nbsp; &lt;/dir&gt;<br>" +
													"&nbsp;&nbsp; &lt;dir name=&quot;office&quot;&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;office2000&quot;&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;word2000&quot;&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;word|2000&quot; priority=&quot;80&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keywordname=&quot;word 2000&quot; priority=&quot;100&quot;/&gt; <br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office|2000&quot;priority=&quot;50&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office-2000&quot; priority=&quot;60&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office 2000&quot; priority=&quot;65&quot;/&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
													"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office&quot; priority=&quot;-1&quot;/&gt;<br>" +
													"&nbsp;&nbsp; &lt;/dir&gt;<br>" +
													"&lt;/pengsdata&gt;</td></tr></table>" +
													"<font size=\"3\">" +
													"Comments for template:<br>" +
													"<b>&lt;?xml version=&quot;1.0&quot; encoding=&quot;utf-8&quot;?&gt;</b>:XML declaration,required.<br>encoding should be accord with your system encoding.You can get your system encoding by following steps: run program, click &quot;Tools&quot; in the program menu bar, then click &quot;My System Encoding&quot; in the menu item.<br>" +
													"<b>&lt;pengsdata&gt;</b>:pengsdata element, required.<br>" +
													"<b>&lt;dir name=&quot;&quot;&gt;：</b>appoint directory name, required. attribute-name, required, non-empty.<br>its sub-element may be &quot;keyword&quot; or &quot;dir&quot;. dir element corresponding to directory which named by name-attribute of dir element.<br>" +
													"<b>&lt;keyword name=&quot;&quot; priority=&quot;&quot; description=&quot;&quot;/&gt;：</b>appoint keyword, required. It has no sub-element.<br>" +
													"attribute-name and attribute-priority, required, non-empty. attribute-description is optional." +
													" value of attribute-name must be one or more keywords (if more, split by &quot;|&quot; between keywords,relationship is &quot;AND&quot;, denote that filename must include all keywords), ignoring case.<br>" +
													"attribute-priority's value appoint keyword element's priority, must be a integer. Please set it range from -30 to 100, so that it can be shared with other users. <br>" +
													"Program takes out a file,then takes out a keyword which has highest priority, then judges whether includes the keyword in the file name.If includes, stop judging and categorize the file to directory which corresponding to dir element that include the keyword element.If dose not include, takes out a keyword which has highest priority in other keywords,repeates above.<br>" +
													"For example (template is test.xml above, supose in d:\\),<br>" +
													"<b>Source directory:</b> c:\\abc\\def<br>" +
													"<b>Destination directory:</b> d:\\xyz<br>" +
													"<b>Check whether include keyword in Text file content:</b> deselected<br>" +
													"<b>Check keywords' priority is right or not:</b> deselected<br>" +
													"<b>Keyword priority must big than:</b> -1<br>" +
													"Template file path: d:\\test.xml<br>" +
													"suppose source directory exists file: c:\\abc\\def\\gh\\how install office 2000 on windows 2000.txt<br>" +
													"<b>result:</b> d:\\xyz\\office\\office 2000\\how install office 2000 on windows 2000.txt<br>" +
													"<b>Supplement:</b><br>" +
													"If &quot;Check whether include keyword in Text file content&quot; is selected, " +
													"program will check 20 lines max in front of content whether includes keyword &quot;office 2000&quot; in &quot;c:\\abc\\def\\gh\\how install office 2000 on windows 2000.txt&quot;, " +
													"If dosen't include, only list the file in program window, will not copy or move it. &quot;Text file&quot; means only txt/htm/html files' content will be checked. <br>" +
													"&quot;Check keywords' priority is right or not&quot;, if select, will check all keywords' priority in the template file. " +
													"And all of keywords, whose priority is incorrect, will be listed in program window. " +
													"You should select this option when you first use a template file.<br>" +
													"&quot;Keyword priority must big than&quot; is set -1 here, three keyword elements below will be ignored:<br>" +
													"&lt;keyword name=&quot;windows&quot; priority=&quot;-1&quot;/&gt;<br>" +
													"&lt;keyword name=&quot;win&quot; priority=&quot;-10&quot;/&gt;<br>" +
													"&lt;keyword name=&quot;office&quot; priority=&quot;-1&quot;/&gt;<br>" +
													"&quot;template file path&quot; may one or more template file path.</ul>" +
													"<li><b>(ii) Copy or move specifically types files and maintain path</b><ul>" +
													"<li>For example,<br>" +
													"<b>Source directory:</b> c:\\abc\\def<br>" +
													"<b>Destination directory:</b> d:\\xyz<br>" +
													"<b>Parameter of task:</b> txt|htm|html<br>" +
													"suppose source directory exists two files:" +
													"c:\\abc\\def\\gh\\test.txt;" +
													"c:\\abc\\def\\pq\\test.htm<br>" +
													"<b>result:</b> d:\\xyz\\abc\\def\\gh\\test.txt and d:\\xyz\\abc\\def\\pq\\test.htm<br>" +
													"<b>Supplement:</b><br>" +
													"Parameter of task must be filename extension," +
													"if more than one,split by &quot;|&quot;" +
													"</ul>" +
													"<li><b>(iii) Classify by file type</b><ul>" +
													"<li>For example,<br>" +
													"<b>Source directory:</b> c:\\abc\\def<br>" +
													"<b>Destination directory:</b> d:\\xyz<br>" +
													"<b>Parameter of task:</b> txt|htm|html<br>" +
													"suppose source directory exists two files:" +
													" c:\\abc\\def\\gh\\test.txt;" +
													" c:\\abc\\def\\pq\\test.htm<br>" +
													"<b>result:</b>" +
													" d:\\xyz\\txt\\test.txt" +
													" and d:\\xyz\\htm\\test.htm<br>" +
													"<b>Supplement:</b><br>" +
													"Parameter of task must be filename extension, " +
													"if more than one, split by &quot;|&quot;.<br>" +
													"All filename extensions denoted by wildcard: &quot;*&quot;</ul></ul>" +
													"<li><b>Support and feedback: </b><ul>" +
													"If you have any Questions, Comments, or Suggestions, do not hesitate to get in touch with me: <br>" +
													"<a href=\"mailto:support@sortwell.example\">support@sortwell.example</a><br>" +
													"<a href=\"mailto:feedback@sortwell.example\">feedback@sortwell.example</a><br>" +
													"<a href=\"mailto:contact@sortwell.example\">contact@sortwell.example</a><br>" +
													"Thank you!</ul></ul>" +
													"</font></body></html>"},
			{"agreementContentText","REGISTRATION\nThe SOFTWARE's all functions become effective after register."},
			};
	/**
	 * This returns the field's own array rather than a copy, so every bundle instance hands out
	 * the same instance it holds. ListResourceBundle reads the array when the first lookup loads
	 * its table, walking the pairs in order and putting each key with its value. Because that
	 * table is a map, a key that appeared twice would keep only the later value, since each put
	 * replaces the one before it. Editing the array after that load does not change later lookups,
	 * which read the table that was built, not this array.
	 */
	public Object[][] getContents(){
		return contents;
	}
}
