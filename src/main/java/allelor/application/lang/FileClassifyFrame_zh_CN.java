/*
 * Supplies the Simplified Chinese texts that the program looks up by key. They cover window
 * labels, task names, progress and log lines, error and confirmation prompts, and one HTML help
 * page. As a ListResourceBundle subclass whose name ends in the `_zh_CN` suffix, it is the class
 * `ResourceBundle.getBundle` picks for that locale. The help page explains templates: `dir`
 * elements with a `name`, and `keyword` elements with a `name` made of parts split by "|" (all
 * parts must appear in the file name, ignoring case) and an integer `priority`. Keywords are tried
 * from highest priority down.
 */
package allelor.application.lang;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese
 */
public class FileClassifyFrame_zh_CN extends ListResourceBundle{
	/**
	 * Each row is a {key, value} pair; ListResourceBundle throws NullPointerException for a null
	 * key or value when it builds its lookup table. The array is created as `String[][]` while
	 * typed `Object[][]`, so putting anything but a String into it throws ArrayStoreException.
	 * Values ending in "\n" form whole log lines; those ending in a colon read as a label for text
	 * that follows them. Multi-line prompts carry their own breaks. Keys are matched exactly,
	 * spelling included, so renaming a key here breaks its lookup.
	 */
	final Object[][] messageTable = new String[][] {
            { "productText", "示范软件文件分类与过滤" },
            { "classifyByKeywordContentCheckText", "检查文本文件内容是否有关键词，如无列出但不处理" },
            { "classifyByKeywordMathesCheckText", "检查关键词优先级是否正确" },
            { "classifyByKeywordMiniPriorityLabelText", "  关键词优先级必须大于" },
        	 { "classifyByKeywordMiniPriorityLabel1Text", "（不设定则忽略）" },
        	{ "xmlLabelText", "模板文件路径" },
            { "classifyByKeywordXmlButtonText", "浏览" },
        	{ "copySpecClassFileText", "复制或移动指定类型文件并保持路径（如txt|htm|doc）" },
        	{ "classifyByClassText", "按文件类型分类（如rar|exe）" },
        	{ "classifyByKeywordText", "按模板分类" },
        	{ "copySpecClassFile1Text", "复制或移动指定类型文件并保持路径" },
        	{ "classifyByClassComboArray1Text", "处理这些类型" },
        	{ "classifyByClassComboArray2Text", "不处理这些类型" },
        	{ "classifyByClass1Text", "按文件类型分类" },
        	{ "classifyByKeyword1Text", "按模板分类" },
        	{ "choseTaskText", "请选择一项任务" },
        	{ "setTaskText", "设置任务" },
        	{ "selectXMLFileText", "选择模板文件" },
        	{ "okText", "确定" },
        	{ "copyFileErrorText", "复制下面文件时出错，请确保源文件可读，且目标目录可写！\n" },
    	    { "moveFileErrorText", "移动下面文件时出错，请确保源文件可读写且未被使用，且目标目录可写！\n" },
    	    { "continueOrTerminateText", "\n建议你记下该文件或目录并在程序执行完成后手工执行。\n忽略该问题继续执行请按“是”，终止执行请按“否”。\n继续执行吗？\n" },
    	    { "checkInputText",         "正在检查输入\n"},
    	    { "inputInvalidText",       "未设定源目录或目标目录，或指定的任务填写不完整！"},
    	    { "checkInputFailureText",  "检查输入失败\n"},
    	    { "priorityMustIntText", "关键词优先级需为整数！"},
    	    { "copyFileTypeNotSetText", "请指定复制或移动的文件类型！"},
    	    { "classifyByClassParameterSetErrorText", "设置不正确！“不处理这些类型”的参数不能为*" },
    	    { "xmlFileParsingText", "正在解析模板文件.....\n" },
    	    { "xmlFileParseErrorText", "模板文件解析错误！\n" },
    	    { "xmlFileParseComplete1Text", "模板文件解析完成！关键词个数：" },
    	    { "xmlFileKeywordMatchesEachOtherText", "\n 模板文件中的下列关键词优先级由于设置不恰当因此不会被使用：\n"+
    	    		"例如，“船”和“货船”两个关键词，如果“船”的优先级大于或等于“货船”，“货船”会被忽略，\n“货船”的优先级必须高于“船”才会被使用。请重新设定这些关键词的优先级为“建议优先级”。\n" },
            { "xmlFileText", "模板文件" },
            { "locateLayerText", "所在层" },
            { "keywordText", "关键词" },
            { "yesText", "是" },
            { "noText", "否" },
            { "xmlFileKeywordMatchesEachOther1Text", "模板文件中检查到优先级设置不正确的关键词（见程序窗口）。程序将停止运行。\n" },
            { "xmlFileKeywordMatchesEachOther2Text", "由于模板文件中发现关键词优先级设置不正确而终止！" },
            { "checkInputCompleteText", "输入检查完成！\n" },
            { "getInfoFromSourceDirText", "正在从源目录获取信息和预处理。如果文件较多，可能需要较长时间。\n" },
            { "elapsedSecondText", "耗时（秒）:\n" },
            { "getInfoFromSourceDirCompletedText", "预处理完成\n" },
            { "fileCategorisingText", "开始对文件进行分类,如果文件较多,可能需要较长时间\n" },
            { "totalText", "总共" },
            { "progressText", ":--------------------------------------------------------------------------------\n" },
            { "completedText", "完成" },
            { "stoppedText", "\n已经停止" },
            { "categorisingText", "正在处理:" },
            { "rollbackText", "回滚" },
            { "nextText", "下一个" },
            { "terminateText", "终止" },
            { "interruptBecauseExceptionText", "程序因为异常而中断：\n" },
            { "transactAndContinueText", "\n请解决上面的问题，然后点击回滚，程序将力图回到出现异常前的状态并继续运行。\n"+
                    "忽略本次操作并继续执行下一个文件，请点击“下一个”。\n"+
                    "终止执行请点击“终止”。\n"+
                    "建议你解决上面的问题然后点击回滚。" },
            { "delFileOrDirErrorText", "不能删除下面的文件或目录。\n" },
            { "tryAgainOrIgnoreText", "\n建议你重试删除,如果多次删除都不成功，\n请记下该文件或目录并在程序执行完成后手工执行。\n"+
                    "重试删除请按“是”，忽略请按“否”。\n重试删除吗？\n"},
            { "fileCategoriseCompletedText", "文件分类完成！\n" },
            { "cleanningText", "正在进行清理\n" },
            { "cleanCompletedText", "清理完成!\n"},
            { "copyText", "复制" },
            { "moveText", "移动" },
            { "copySpecClassFile2Text", "复制或移动指定类型文件并保持路径完成，\n源文件总数：" },
            { "copySpecClassFile3Text", "指定类型文件总数:" },
            { "classifyByClass2Text", "按类型分类文件完成，源文件总数：" },
            { "classifyByClass3Text", "\n按类型分类文件总数:" },
            { "classifyByKeyword2Text", "按模板对文件分类完成，源文件总数：" },
            { "classifyByKeyword3Text", "\n按模板分类文件总数:" },
            { "classifyByKeyword4Text", "\n因文件内容中不包含关键词未被分类文件个数：" },
            { "classifyByKeyword5Text", "，如下：\n" },
            { "wrongXMLFilesText", "下面的模板文件解析出现问题：\n" },
            { "noteXMLEncodeText", "\n注意模板编码" },
            { "keywordElementAttributesRequiredText", "keyword元素必须要有name/priority属性且不能为空" },
            { "dirElementAttributesRequiredText", "dir元素必须要有name属性且不能为空" },
            { "helpText", "帮助" },
            { "helpContentText", "<html><head></head><body>" +
            		"<font size=\"3\">" +
            		"欢迎你使用示范软件文件分类与过滤！<br>" +
            		"这是一款有创意的文件分类工具。<br>" +
            		"<b>功能：</b>能够按关键词或文件扩展名对文件分类或过滤。关键词或文件扩展名由用户指定。<br>" +
            		"<b>特点：</b>不需安装、使用简单、大部分功能免费、完美解决带连接文件夹（如“.files”、“_files”等)" +
                    "的HTML文件、安全可靠、支持多种操作系统（windows/linux/unix/mac等）<br>" +
                    "<b>工作原理:</b>先在一个文本文件中设定相对目录名称，如'relativeDir'，并在其下设定关键词，如'excel'。接著启动程序选择一个源目录和目标目录，如'd:/sourceDir' 和 'd:/targetDir'，然后程序以此文本文件作为模板对文件分类。只要文件名含有关键词'excel'，该文件就被放到'd:/targetDir/relativeDir/'目录中。<br>" +
                    "使用前请仔细阅读help目录下的帮助文件。<br><br>" +
            		"<ul>" +
            		"<li><b>一，卸载:</b>" +                   
                    "<ul>" +
                    "<li>删除程序所在目录即可。" +
                    "</ul>" +
                    "<li><b>二，注册说明</b>" +                  
                    "<ul>" +
            		"<li>本程序没有使用时间的限制，" +
            		"但未注册版本的某些功能被限制---不能处理HTML文件对应的连接文件夹（如“.files”、“-files”、“_files”等)中的文件,不能删除已处理的源文件和空目录，这可能会导致程序运行效率不高。" +
            		"有两种途径可以获得注册：1，购买。2，向作者提供有价值的目录关键词模板并被作者采用。" +
                    "如果需要购买，请访问<a href=\"http://www.demosoft.example/chs/buy.htm\">http://www.demosoft.example/chs/buy.htm</a>" +
                    "</ul>" +
                    "<li><b>三，设置目录</b>" +                  
                    "<ul>" +
                    "<li><b>源目录：</b>要进行处理的源文件目录。为了便于你快速掌握，本程序附带了文件样例，它们放在file-sample文件夹下。" +
                    "<li><b>目标目录：</b>文件被处理后存放的目录。" +                    
                    "<li><b>删除已处理的源文件和源目录中空文件夹：</b>" +
                    "<ul>" +
                    "<li>如果勾选，将移动源目录中的符合条件的文件到目标目录并删除源目录中的所有空文件夹。" +
                    "如果不勾选将复制源目录中的符合条件的文件到目标目录。" +
                    "</ul>" +
                    "</ul>" +
                    "<li><b>四，设置任务</b>" +
                    "<ul>" +
                    "<li><b>（一）按模板分类</b>" +
            		"<ul>" +
            		"<li>本程序附带了一些模板样例，它们被放在xml-template文件夹下。你也可以参照如下样本test.xml用文本编辑器或XML编辑工具编写模板。<br></font>" +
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
            		"下面是如何编写模板的说明:<br>" +
            		"<b>&lt;?xml version=&quot;1.0&quot; encoding=&quot;utf-8&quot;?&gt;</b>：XML文件声明，必需。encoding指定编码，应该保持与你系统的编码一致（简体中文平台编码为GBK，繁体为Big5）。通过程序菜单中的“工具”-“我的系统编码”可以得到你的系统编码。<br>" +
            		"<br>"+
            		"<b>&lt;demosoft&gt;</b>：指定根目录，必需。<br>" +
            		"<br>"+
            		"<b>&lt;dir name=&quot;&quot;&gt;：</b>指定目录名称，必需，name属性必需且不能为空。<br>" +
            		"其子元素可以为keyword或dir。dir元素间的关系对应于目录间的关系。<br>" +
            		"<br>"+
            		"<b>&lt;keyword name=&quot;&quot; priority=&quot;&quot; description=&quot;&quot;/&gt;：</b>指定关键词，必需。<br>" +
            		"keyword元素不能有子元素。<br>" +
            		"name和priority属性必需且不能为空，description属性可选。<br>" +
            		"name属性的值为一个或多个关键词（各关键词间用&quot;|&quot;分开，逻辑关系为&quot;与&quot;，<br>" +
            		"表示文件名称必须同时包含全部关键词），不区分大小写。<br>" +
            		"priority属性的值指定keyword的优先级，必须为整数。请将其值设定在-30到100之间，以便与他人共享。<br>" +
            		"<br>" +
                    "程序按keyword元素的priority属性值由高到低的顺序，<br>" +
                    "将源文件名称与keyword元素的name属性值进行比对:<br>" +
                    "如果源文件名称包含该name属性值，停止比对并将该源文件归类到其父元素dir表示的目录中;<br>" +
                    "否则，继续将该源文件名称与下一个keyword元素的name属性值进行比对。<br>" +
                    "例如(模板文件就是上面的text.xml,假设位于d:\\)，<br>" +
                    "<b>源目录：</b>c:\\abc\\def<br>" +
                    "<b>目标目录：</b>d:\\xyz<br>" +
                    "<b>检查文本文件内容是否有关键词，如无列出但不处理:</b>不勾选<br>" +
                    "<b>检查关键词优先级是否正确：</b>不勾选<br>" +
                    "<b>关键词优先级必须大于：</b>-1<br>" +
                    "<b>模板文件路径：</b>d:\\test.xml<br>" +
                    "假设源目录存在如下文件：c:\\abc\\def\\gh\\how install office 2000 on windows 2000.txt<br>" +
                    "<b>操作结果:</b>d:\\xyz\\office\\office 2000\\how install office 2000 on windows 2000.txt<br>" +
                    "<b>说明：</b><br>" +
                    "任务参数“检查文本文件内容是否有关键词，如无列出但不处理”如果被勾选，将检查<br>" +
                    "c:\\abc\\def\\gh\\how install office 2000 on windows 2000.txt文件的内容前20行中是否有<br>" +
                    "关键词“office 2000”。如果没有，将不会移动或复制该文件，只是在程序窗口列出该文件。只有扩展名为txt/htm/html的文件才被认为是文本文件。程序只检查文件内容的前20行。<br>" +
                    "任务参数“检查关键词优先级是否正确”如果勾选，将检查目录关键词模板中的所有关键词,优先级设置不正确的关键词将显示在程序窗口。你应该在第一次使用一个模板文件的时候勾选该选项。<br>" +
                    "任务参数“关键词优先级必须大于”在这里被设置为-1，下面三个keyword元素将会被忽略：<br>" +
                    "&lt;keyword name=&quot;windows&quot; priority=&quot;-1&quot;/&gt;<br>" +
                    "&lt;keyword name=&quot;win&quot; priority=&quot;-10&quot;/&gt;<br>" +
                    "&lt;keyword name=&quot;office&quot; priority=&quot;-1&quot;/&gt;<br>" +
                    "任务参数“模板文件路径”可以是一个或多个模板文件。</ul>" +
                    "<li><b>（二）复制或移动指定类型文件并保持路径</b>" +
                    "<ul>" +
                    "<li>例如，<br>" +
                    "<b>源目录：</b>c:\\abc\\def<br>" +
                    "<b>目标目录：</b>d:\\xyz<br>" +
                    "<b>任务参数：</b>txt|htm|html<br>" +
                    "假设源目录存在如下文件：c:\\abc\\def\\gh\\test.txt；c:\\abc\\def\\pq\\test.htm<br>" +
                    "操作结果:d:\\xyz\\abc\\def\\gh\\test.txt和d:\\xyz\\abc\\def\\pq\\test.htm<br>" +
                    "<b>说明：</b><br>" +
                    "任务参数必须是文件扩展名，如果有多个用&quot;|&quot;分开。" +
                    "</ul>" +
                    "<li><b>（三）按文件类型分类</b><br>" +
                    "<ul>" +
                    "<li>例如，<br>" +
                    "<b>源目录：</b>c:\\abc\\def<br>" +
                    "<b>目标目录：</b>d:\\xyz<br>" +
                    "<b>任务参数：</b>处理这些类型<br>" +
                    "<b>任务参数：</b>txt|htm|html<br>" +
                    "假设源目录存在如下文件：c:\\abc\\def\\gh\\test.txt；c:\\abc\\def\\pq\\test.htm<br>" +
                    "<b>操作结果:</b>d:\\xyz\\txt\\test.txt和d:\\xyz\\htm\\test.htm<br>" +
                    "<b>说明：</b><br>" +
                    "任务参数必须是文件扩展名，如果有多个用&quot;|&quot;分开。如果包括全部文件扩展名用&quot;*&quot;。" +
                    "</ul>" +
                    "</ul>" +
                    "<li><b>五，技术支持与反馈：</b><ul>" +
                    "如果你有任何疑问或意见建议，欢迎你和作者联系：<br>" +
                    "<a href=\"mailto:support@demosoft.example\">support@demosoft.example</a><br>" +
                    "<a href=\"mailto:help@demosoft.example\">help@demosoft.example</a><br>" +
                    "<a href=\"mailto:feedback@demosoft.example\">feedback@demosoft.example</a><br>" +
                    "谢谢！" +
                    "</ul>" +
                    "</ul>" +
                    "</font></body></html>"
            },
            { "agreementContentText", "注册\n本软件注册后才能使用全部功能。" }
        };

        /**
         * ListResourceBundle calls this when it first needs a key and then keeps its own map of
         * the pairs, so the rows are read once per bundle instance.
         */
        public Object[][] getContents() {
            // Returns the field itself, not a copy.
            return messageTable;
        }
}
