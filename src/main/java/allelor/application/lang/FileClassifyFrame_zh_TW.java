/*
 * Supplies the Traditional Chinese texts for the file classifier window as a list resource bundle.
 * The standard ResourceBundle lookup picks this class for the zh_TW locale by its name suffix. It
 * then calls getContents to read the key and value pairs. The keys name labels, buttons, progress
 * and error messages, dialog prompts and an HTML help page. Each key must match the one the window
 * code asks for. If this class lacks a key, lookup falls back to the parent bundle in the locale
 * chain, and throws MissingResourceException if no bundle has it.
 */
package allelor.application.lang;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese
 */
public class FileClassifyFrame_zh_TW extends ListResourceBundle{
	/**
	 * Each inner row is a pair: the lookup key first, then the text shown for it. The array is
	 * built as String[][] and held through an Object[][] reference, so by Java array covariance
	 * any attempt to store a non-String in it throws ArrayStoreException. ListResourceBundle
	 * copies the rows into a hash map on first lookup. If a key appears twice, the later row wins,
	 * and a null key or value throws NullPointerException at that point. Several values begin or
	 * end with a newline or a colon, or carry their own line breaks. Keep that punctuation when
	 * editing a text, so that joined messages keep the same layout. The helpContentText value
	 * starts with an html tag, which Swing text components render as markup rather than plain
	 * text. Its entities and tags must stay balanced for the page to display.
	 */
	final Object[][] messageTable = new String[][] {
            { "productText", "示範軟件文件分類與過濾" },
            { "classifyByKeywordContentCheckText", "檢查文本文件內容是否有關鍵詞，如無列出但不處理" },
            { "classifyByKeywordMathesCheckText", "檢查關鍵詞優先級是否正確" },
            { "classifyByKeywordMiniPriorityLabelText", "  關鍵詞優先級必須大于" },
        	 { "classifyByKeywordMiniPriorityLabel1Text", "（不設定則忽略）" },
        	{ "xmlLabelText", "模板文件路徑" },
            { "classifyByKeywordXmlButtonText", "瀏覽" },
        	{ "copySpecClassFileText", "復制或移動指定類型文件并保持路徑（如txt|htm|doc）" },
        	{ "classifyByClassText", "按文件類型分類（如rar|exe）" },
        	{ "classifyByKeywordText", "按模板分類" },
        	{ "copySpecClassFile1Text", "復制或移動指定類型文件并保持路徑" },
        	{ "classifyByClassComboArray1Text", "處理這些類型" },
        	{ "classifyByClassComboArray2Text", "不處理這些類型" },
        	{ "classifyByClass1Text", "按文件類型分類" },
        	{ "classifyByKeyword1Text", "按模板分類" },
        	{ "choseTaskText", "請選擇一項任務" },
        	{ "setTaskText", "設置任務" },
        	{ "selectXMLFileText", "選擇模板文件" },
        	{ "okText", "確定" },
        	{ "copyFileErrorText", "復制下面文件時出錯，請確保源文件可讀，且目標目錄可寫！\n" },
    	    { "moveFileErrorText", "移動下面文件時出錯，請確保源文件可讀寫且未被使用，且目標目錄可寫！\n" },
    	    { "continueOrTerminateText", "\n建議你記下該文件或目錄并在程序執行完成後手工執行。\n忽略該問題繼續執行請按“是”，終止執行請按“否”。\n繼續執行嗎？\n" },
    	    { "checkInputText",         "正在檢查輸入\n"},
    	    { "inputInvalidText",       "未設定源目錄或目標目錄，或指定的任務填寫不完整！"},
    	    { "checkInputFailureText",  "檢查輸入失敗\n"},
    	    { "priorityMustIntText", "關鍵詞優先級需為整數！"},
    	    { "copyFileTypeNotSetText", "請指定復制或移動的文件類型！"},
    	    { "classifyByClassParameterSetErrorText", "設置不正確！“不處理這些類型”的參數不能為*" },
    	    { "xmlFileParsingText", "正在解析模板文件.....\n" },
    	    { "xmlFileParseErrorText", "模板文件解析錯誤！\n" },
    	    { "xmlFileParseComplete1Text", "模板文件解析完成！關鍵詞個數：" },
    	    { "xmlFileKeywordMatchesEachOtherText", "\n 模板文件中的下列關鍵詞優先級由于設置不恰當因此不會被使用：\n"+
    	    		"例如，“船”和“貨船”兩個關鍵詞，如果“船”的優先級大于或等于“貨船”，“貨船”會被忽略，\n“貨船”的優先級必須高于“船”才會被使用。請重新設定這些關鍵詞的優先級為“建議優先級”。\n" },
            { "xmlFileText", "模板文件" },
            { "locateLayerText", "所在層" },
            { "keywordText", "關鍵詞" },
            { "yesText", "是" },
            { "noText", "否" },
            { "xmlFileKeywordMatchesEachOther1Text", "模板文件中檢查到優先級設置不正確的關鍵詞（見程序窗口）。程序將停止運行。\n" },
            { "xmlFileKeywordMatchesEachOther2Text", "由于模板文件中發現關鍵詞優先級設置不正確而終止！" },
            { "checkInputCompleteText", "輸入檢查完成！\n" },
            { "getInfoFromSourceDirText", "正在從源目錄獲取信息和預處理。如果文件較多，可能需要較長時間。\n" },
            { "elapsedSecondText", "耗時（秒）:\n" },
            { "getInfoFromSourceDirCompletedText", "預處理完成\n" },
            { "fileCategorisingText", "開始對文件進行分類,如果文件較多,可能需要較長時間\n" },
            { "totalText", "總共" },
            { "progressText", ":--------------------------------------------------------------------------------\n" },
            { "completedText", "完成" },
            { "stoppedText", "\n已經停止" },
            { "categorisingText", "正在處理:" },
            { "rollbackText", "回滾" },
            { "nextText", "下一個" },
            { "terminateText", "終止" },
            { "interruptBecauseExceptionText", "程序因為異常而中斷：\n" },
            { "transactAndContinueText", "\n請解決上面的問題，然后點擊回滾，程序將力圖回到出現異常前的狀態并繼續運行。\n"+
                    "忽略本次操作并繼續執行下一個文件，請點擊“下一個”。\n"+
                    "終止執行請點擊“終止”。\n"+
                    "建議你解決上面的問題然后點擊回滾。" },
            { "delFileOrDirErrorText", "不能刪除下面的文件或目錄。\n" },
            { "tryAgainOrIgnoreText", "\n建議你重試刪除,如果多次刪除都不成功，\n請記下該文件或目錄并在程序執行完成後手工執行。\n"+
                    "重試刪除請按“是”，忽略請按“否”。\n重試刪除嗎？\n"},
            { "fileCategoriseCompletedText", "文件分類完成！\n" },
            { "cleanningText", "正在進行清理\n" },
            { "cleanCompletedText", "清理完成!\n"},
            { "copyText", "復制" },
            { "moveText", "移動" },
            { "copySpecClassFile2Text", "復制或移動指定類型文件并保持路徑完成，\n源文件總數：" },
            { "copySpecClassFile3Text", "指定類型文件總數:" },
            { "classifyByClass2Text", "按類型分類文件完成，源文件總數：" },
            { "classifyByClass3Text", "\n按類型分類文件總數:" },
            { "classifyByKeyword2Text", "按模板對文件分類完成，源文件總數：" },
            { "classifyByKeyword3Text", "\n按模板分類文件總數:" },
            { "classifyByKeyword4Text", "\n因文件內容中不包含關鍵詞未被分類文件個數：" },
            { "classifyByKeyword5Text", "，如下：\n" },
            { "wrongXMLFilesText", "下面的模板文件解析出現問題：\n" },
            { "noteXMLEncodeText", "\n注意模板編碼" },
            { "keywordElementAttributesRequiredText", "keyword元素必須要有name/priority屬性且不能為空" },
            { "dirElementAttributesRequiredText", "dir元素必須要有name屬性且不能為空" },
            { "helpText", "幫助" },
            { "helpContentText", "<html><head></head><body>" +
            		"<font size=\"3\">" +
            		"歡迎你使用示範軟件文件分類與過濾！<br>" +
            		"這是一款有創意的文件分類工具。<br>" +
            		"<b>功能：</b>能夠按關鍵詞或文件擴展名對文件分類或過濾。關鍵詞或文件擴展名由用戶指定。<br>" +
            		"<b>特點：</b>不需安裝、使用簡單、大部分功能免費、完美解決帶連接文件夾（如“.files”、“_files”等)" +
                    "的HTML文件、安全可靠、支持多種操作系統（windows/linux/unix/mac等）<br>" +
                    "<b>工作原理:</b>先在一個文本文件中設定相對目錄名稱，如'relativeDir'，并在其下設定關鍵詞，如'excel'。接著啟動程序選擇一個源目錄和目標目錄，如'd:/sourceDir' 和 'd:/targetDir'，然后程序以此文本文件作為模板對文件分類。只要文件名含有關鍵詞'excel'，該文件就被放到'd:/targetDir/relativeDir/'目錄中。<br>" +
                    "使用前請仔細閱讀help目錄下的幫助文件。<br><br>" +
            		"<ul>" +
            		"<li><b>一，卸載:</b>" +                   
                    "<ul>" +
                    "<li>刪除程序所在目錄即可。" +
                    "</ul>" +
                    "<li><b>二，注冊說明</b>" +                  
                    "<ul>" +
            		"<li>本程序沒有使用時間的限制，" +
            		"但未注冊版本的某些功能被限制---不能處理HTML文件對應的連接文件夾（如“.files”、“-files”、“_files”等)中的文件,不能刪除已處理的源文件和空目錄，這可能會導致程序運行效率不高。" +
            		"有兩種途徑可以獲得注冊：1，購買。2，向作者提供有價值的目錄關鍵詞模板并被作者采用。" +
                    "如果需要購買，請訪問<a href=\"http://www.demosoft.example/cht/buy.htm\">http://www.demosoft.example/cht/buy.htm</a>" +
                    "</ul>" +
                    "<li><b>三，設置目錄</b>" +                  
                    "<ul>" +
                    "<li><b>源目錄：</b>要進行處理的源文件目錄。為了便于你快速掌握，本程序附帶了文件樣例，它們放在file-sample文件夾下。" +
                    "<li><b>目標目錄：</b>文件被處理后存放的目錄。" +                    
                    "<li><b>刪除已處理的源文件和源目錄中空文件夾：</b>" +
                    "<ul>" +
                    "<li>如果勾選，將移動源目錄中的符合條件的文件到目標目錄并刪除源目錄中的所有空文件夾。" +
                    "如果不勾選將復制源目錄中的符合條件的文件到目標目錄。" +
                    "</ul>" +
                    "</ul>" +
                    "<li><b>四，設置任務</b>" +
                    "<ul>" +
                    "<li><b>（一）按模板分類</b>" +
            		"<ul>" +
            		"<li>本程序附帶了一些模板樣例，它們被放在xml-template文件夾下。你也可以參照如下樣本test.xml用文本編輯器或XML編輯工具編寫模板。<br></font>" +
            		"<table><tr><td bgcolor=\"#F7EFEF\">" +
            		"&lt;?xml version=&quot;1.0&quot; encoding=&quot;utf-8&quot;?&gt;<br>" +            		            		
            		"&lt;demosoft&gt;<br>" +
            		"&nbsp;&nbsp; &lt;dir name=&quot;windows&quot; &gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;windows98&quot;&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;win|98&quot;priority=&quot;5&quot;/&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;windows 98&quot; priority=&quot;10&quot;/&gt; <br>"+
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;windows2000&quot;&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;win|2000&quot;priority=&quot;5&quot;/&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;windows 2000&quot;priority=&quot;10&quot;/&gt;<br>"+
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;windows&quot; priority=&quot;-1&quot;/&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;win&quot; priority=&quot;-10&quot; description=&quot;windows&quot;/&gt;<br>" +
            		"&nbsp;&nbsp; &lt;/dir&gt;<br>" +
            		"&nbsp;&nbsp; &lt;dir name=&quot;office&quot;&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;office2000&quot;&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;dir name=&quot;word2000&quot;&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;word|2000&quot; priority=&quot;80&quot;/&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keywordname=&quot;word 2000&quot; priority=&quot;100&quot;/&gt; <br>"+
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office|2000&quot;priority=&quot;50&quot;/&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office-2000&quot; priority=&quot;60&quot;/&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office 2000&quot; priority=&quot;65&quot;/&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;/dir&gt;<br>" +
            		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &lt;keyword name=&quot;office&quot; priority=&quot;-1&quot;/&gt;<br>" +
            		"&nbsp;&nbsp; &lt;/dir&gt;<br>" +
            		"&lt;/demosoft&gt;" +
            		"</td></tr></table><font size=\"3\">" +
            		"下面是如何編寫模板的說明:<br>" +
            		"<b>&lt;?xml version=&quot;1.0&quot; encoding=&quot;utf-8&quot;?&gt;</b>：XML文件聲明，必需。encoding指定編碼，應該保持與你系統的編碼一致（簡體中文平臺編碼為GBK，繁體為Big5）。通過程序菜單中的“工具”-“我的系統編碼”可以得到你的系統編碼。<br>" +
            		"<br>"+
            		"<b>&lt;demosoft&gt;</b>：指定根目錄，必需。<br>" +
            		"<br>"+
            		"<b>&lt;dir name=&quot;&quot;&gt;：</b>指定目錄名稱，必需，name屬性必需且不能為空。<br>" +
            		"其子元素可以為keyword或dir。dir元素間的關系對應于目錄間的關系。<br>" +
            		"<br>"+
            		"<b>&lt;keyword name=&quot;&quot; priority=&quot;&quot; description=&quot;&quot;/&gt;：</b>指定關鍵詞，必需。<br>" +
            		"keyword元素不能有子元素。<br>" +
            		"name和priority屬性必需且不能為空，description屬性可選。<br>" +
            		"name屬性的值為一個或多個關鍵詞（各關鍵詞間用&quot;|&quot;分開，邏輯關系為&quot;與&quot;，<br>" +
            		"表示文件名稱必須同時包含全部關鍵詞），不區分大小寫。<br>" +
            		"priority屬性的值指定keyword的優先級，必須為整數。請將其值設定在-30到100之間，以便與他人共享。<br>" +
            		"<br>" +
                    "程序按keyword元素的priority屬性值由高到低的順序，<br>" +
                    "將源文件名稱與keyword元素的name屬性值進行比對:<br>" +
                    "如果源文件名稱包含該name屬性值，停止比對并將該源文件歸類到其父元素dir表示的目錄中;<br>" +
                    "否則，繼續將該源文件名稱與下一個keyword元素的name屬性值進行比對。<br>" +
                    "例如(模板文件就是上面的text.xml,假設位于d:\\)，<br>" +
                    "<b>源目錄：</b>c:\\abc\\def<br>" +
                    "<b>目標目錄：</b>d:\\xyz<br>" +
                    "<b>檢查文本文件內容是否有關鍵詞，如無列出但不處理:</b>不勾選<br>" +
                    "<b>檢查關鍵詞優先級是否正確：</b>不勾選<br>" +
                    "<b>關鍵詞優先級必須大于：</b>-1<br>" +
                    "<b>模板文件路徑：</b>d:\\test.xml<br>" +
                    "假設源目錄存在如下文件：c:\\abc\\def\\gh\\how install office 2000 on windows 2000.txt<br>" +
                    "<b>操作結果:</b>d:\\xyz\\office\\office 2000\\how install office 2000 on windows 2000.txt<br>" +
                    "<b>說明：</b><br>" +
                    "任務參數“檢查文本文件內容是否有關鍵詞，如無列出但不處理”如果被勾選，將檢查<br>" +
                    "c:\\abc\\def\\gh\\how install office 2000 on windows 2000.txt文件的內容前20行中是否有<br>" +
                    "關鍵詞“office 2000”。如果沒有，將不會移動或復制該文件，只是在程序窗口列出該文件。只有擴展名為txt/htm/html的文件才被認為是文本文件。程序只檢查文件內容的前20行。<br>" +
                    "任務參數“檢查關鍵詞優先級是否正確”如果勾選，將檢查目錄關鍵詞模板中的所有關鍵詞,優先級設置不正確的關鍵詞將顯示在程序窗口。你應該在第一次使用一個模板文件的時候勾選該選項。<br>" +
                    "任務參數“關鍵詞優先級必須大于”在這里被設置為-1，下面三個keyword元素將會被忽略：<br>" +
                    "&lt;keyword name=&quot;windows&quot; priority=&quot;-1&quot;/&gt;<br>" +
                    "&lt;keyword name=&quot;win&quot; priority=&quot;-10&quot;/&gt;<br>" +
                    "&lt;keyword name=&quot;office&quot; priority=&quot;-1&quot;/&gt;<br>" +
                    "任務參數“模板文件路徑”可以是一個或多個模板文件。</ul>" +
                    "<li><b>（二）復制或移動指定類型文件并保持路徑</b>" +
                    "<ul>" +
                    "<li>例如，<br>" +
                    "<b>源目錄：</b>c:\\abc\\def<br>" +
                    "<b>目標目錄：</b>d:\\xyz<br>" +
                    "<b>任務參數：</b>txt|htm|html<br>" +
                    "假設源目錄存在如下文件：c:\\abc\\def\\gh\\test.txt；c:\\abc\\def\\pq\\test.htm<br>" +
                    "操作結果:d:\\xyz\\abc\\def\\gh\\test.txt和d:\\xyz\\abc\\def\\pq\\test.htm<br>" +
                    "<b>說明：</b><br>" +
                    "任務參數必須是文件擴展名，如果有多個用&quot;|&quot;分開。" +
                    "</ul>" +
                    "<li><b>（三）按文件類型分類</b><br>" +
                    "<ul>" +
                    "<li>例如，<br>" +
                    "<b>源目錄：</b>c:\\abc\\def<br>" +
                    "<b>目標目錄：</b>d:\\xyz<br>" +
                    "<b>任務參數：</b>處理這些類型<br>" +
                    "<b>任務參數：</b>txt|htm|html<br>" +
                    "假設源目錄存在如下文件：c:\\abc\\def\\gh\\test.txt；c:\\abc\\def\\pq\\test.htm<br>" +
                    "<b>操作結果:</b>d:\\xyz\\txt\\test.txt和d:\\xyz\\htm\\test.htm<br>" +
                    "<b>說明：</b><br>" +
                    "任務參數必須是文件擴展名，如果有多個用&quot;|&quot;分開。如果包括全部文件擴展名用&quot;*&quot;。" +
                    "</ul>" +
                    "</ul>" +
                    "<li><b>五，技術支持與反饋：</b><ul>" +
                    "如果你有任何疑問或意見建議，歡迎你和作者聯系：<br>" +
                    "<a href=\"mailto:support@demosoft.example\">support@demosoft.example</a><br>" +
                    "<a href=\"mailto:help@demosoft.example\">help@demosoft.example</a><br>" +
                    "<a href=\"mailto:feedback@demosoft.example\">feedback@demosoft.example</a><br>" +
                    "謝謝！" +
                    "</ul>" +
                    "</ul>" +
                    "</font></body></html>"
            },
            { "agreementContentText", "注冊\n本軟件注冊后才能使用全部功能。" }
        };

        /**
         * ListResourceBundle calls this lazily, once per bundle instance, the first time a key is
         * looked up, and builds its lookup table from the result. It returns the same field every
         * time, not a new array per call, so the table reflects the rows as they stand at that
         * first lookup.
         */
        public Object[][] getContents() {
            return messageTable;
        }
}
