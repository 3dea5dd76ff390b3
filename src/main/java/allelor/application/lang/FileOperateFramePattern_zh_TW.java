/*
 * Supplies the Traditional Chinese UI strings for the file-operation window as a list resource
 * bundle, and swaps in a font installed on this machine before the table is handed over.
 * getContents scans the system font families, picks the best Chinese font by a fixed priority,
 * writes its name into the first row of the shared table and returns that same table. Every other
 * row is fixed text.
 */
package allelor.application.lang;

import java.awt.GraphicsEnvironment;
import java.util.ListResourceBundle;

//此类为  FileOperateFrame 的资源文件，其为本文件的专用资源国际化类
public class FileOperateFramePattern_zh_TW extends ListResourceBundle{
    
    public static final String author = "李志强";
    
    /**
     * ResourceBundle.getBundle builds bundle classes by reflection, so a public no-argument
     * constructor must exist even though it does nothing.
     */
    public FileOperateFramePattern_zh_TW(){
    	
	}
    
    /**
     * Each row is a key and its text. Row 0 must stay the fontName entry, because getContents
     * overwrites index [0][1] directly. The array's runtime type is String[][], so only String
     * values can be stored into its rows.
     */
    final Object[][] resourceEntries = new String[][]{
    	//字体名称会在 getContents 中替换为本机实际存在的字型名称
    	{"fontName","宋體"},
    	
    	//菜单相关
        {"fileMenuText","文件(F)"},
        {"exitMenuItemText","退出"},
        {"toolMenuText","工具(T)"},
        {"myComputerNameMenuItemText","我的計算機ID"},
        {"mySystemEncodingMenuItemText","我的系統編碼"},
        
        {"copyText","復制"},
        {"pasteText","粘貼"},
        {"cutText","剪切"},
        {"undoText","撤消"},
        {"redoText","重作"},
        {"selectAllText","全選"},
        
        {"helpMenuText","幫助(H)"},
        {"helpMenuItemText","幫助"},
        {"aboutMenuItemText","關于"},
        {"registMenuItemText","注冊"},
        {"checkUpdateMenuItemText","檢查更新"},
        
        //目录设置相关
        {"setDirText","設置目錄"},
        
        {"fromLabelText","源目錄"},
        {"browserText","瀏覽"},

        {"toLabelText","目標目錄"},

        {"delSourceText","刪除已處理的源文件和源目錄中空文件夾"},
    
        //按钮
        {"executeButtonText","執行"},
        {"pauseButtonText","暫停"},
        {"continueButtonText","繼續"},
        {"stopButtonText","停止"},
        
        //选目录对话框
        {"selectADirText","選定一個目錄"},
        
        {"selectText","選定"},
        
        //注册框
        {"licensedToText","授權給"},
        {"writeLicFailureText","向磁盤寫入注冊文件失敗！請確保本軟件所在磁盤沒有寫保護！"},
        
        //关于框
        {"aboutText","關于"},
        {"versionPrefixText","版本： "},
        {"versionNoText","2.0"},
        {"authorPrefixText","作者： "},
        {"authorText","李志强"},
        {"emailPrefixText","E_mail: "},
        {"emailText","author@filetool.example"},
        {"hostText","www.filetool.example"},
        {"canNotConnectText","網絡失去連接或無法訪問www.filetool.example"},
        {"sitePrefixText","site: "},
        {"siteText","http://www.filetool.example/cht/"},
        {"copyrightText","版權所有（C）2008.保留所有權利"},
        {"commentsText","警告: 本計算機程序受著作權法和國際公約的保護，未經授權擅自復制或傳播本程序的部份或全部，將受到嚴厲的民事及刑事制裁，并將在法律許可的范圍內受到最大可能的起訴。"},

        {"okText","確定"},
        
        //注册框
        {"registText","注冊"},
        {"buyText","購買"},
        {"computerNameText","計算機ID"},
        {"serialText","序列號"},
        {"pasteText","粘貼"},
        {"cancelText","取消"},
        
        {"successLicensedToText","注冊給"},
        
        {"thanksText","thanks"},
        
        //协议框
        {"agreementText","協議"},
        {"agreementContentText","本軟件最終用戶許可協議\n\n重要 - 請仔細閱讀：\n本最終用戶許可協議（以下簡稱“協議”）是您（個人或單一實體）與本軟件的作者（以下簡稱“作者”）之間有關本軟件產品的法律協議，本軟件產品（以下簡稱“軟件產品”）包括：本軟件，并可能包括相關媒體介質及相關印刷材料，“聯機”或電子文檔。一旦安裝、復制或以其它方式使用“軟件產品”，即表示您同意接受“協議”各項條款的約束。如果您不同意“協議”中的條款，請不要安裝或使用“軟件產品”。\n\n“軟件產品”許可\n“軟件產品”受版權法和國際版權公約條例以及其它知識產權法及條約的保護。“軟件產品”只許可使用，而非出售。\n\n許可的授予。\n“協議”授予您以下權利：安裝，使用。你可以安裝和使用“軟件產品”的不限數量的拷貝。\n\n分發：如果滿足以下條件，你就可以向最終用戶分發“軟件產品”的不限數量的的拷貝：\n(1)每份拷貝應該是真實完整的（包括所有的版權和商標通知），且應該附上“協議”的拷貝并受“協議”條款管理;\n(2)分發的拷貝同樣受“協議”條款管理；\n(3)你同意“作者”可以在任何時候基于任何理由要求你立即終止分發“軟件產品”；\n(4)你不能在“軟件產品”的下載或安裝過程中提供或另外放置任何廣告；\n(5)你不能在“軟件產品”的下載或安裝過程中提供下載或安裝任何附加的產品；\n(6)你如果要隨同分發的拷貝分發非“軟件產品”所屬的產品，必須預先得到“作者”的書面許可。\n\n其他權利和限制：\n你承認“作者”擁有所有權利，“軟件產品”的所有權利、權屬及權益，其中的各部分，或隨同“軟件產品”提供的與其協同運行的軟件，包括但不限于所有的知識產權。‘知識產權’一詞，意指目前及將來于全球均屬有效的專利法、版權法、商業秘密法、商標法、不公平競爭法等規定內所載的權利及其他所有權利、所有應用、以及該等應用的更新、擴展、及修補。你同意不得修改、改編或翻譯“軟件產品”，或制作“軟件產品”的衍生產品，或就“軟件產品”進行反編譯、還原工程、解組、散布，或以其他方式試圖自“軟件產品”取得源代碼。你也同意不得移除、遮蔽、或更動“軟件產品”所隨附、內含，或與“軟件產品”共同存取、或通過其存取之“作者”的版權聲明、商標或其他所有權利聲明。\n\n組件分離\n“軟件產品”以獨立產品被許可。不可在一臺或多臺計算機上將其組件分開使用。\n\n不保證\n在法律許可的最大范圍內，“作者”聲明對“軟件產品”不作任何保證。“軟件產品”及其相關文檔按原樣提供，不附任何保證，無論是屬明示、暗示、或法定者，包括（但不限于）對產品的認售性、對特殊用途的可靠性、對未涉嫌侵害所有權的保證聲明。“作者”對“軟件產品”的安全性、可靠性、準時度、以及性能不作保證。使用或執行“軟件產品”引起的全部風險由你承擔。\n\n損害賠償免責聲明\n“作者”不對由使用或不能使用“軟件產品”造成的損失負任何責任（包括但不限于任何商業利潤損失、商業中斷、商業信息流失，或其它錢財方面的損失)，即使有人告訴過“作者”可能存在這樣的損失。無論在何種情況下“作者”都不對用戶使用或誤用“軟件產品”負任何責任。此項責任限制應用于阻止直接的、間接的、附帶性的、后果性的、特殊的、懲戒性的和懲罰性的損害賠償的取得，而不論該等權利主張是以保證、合同、侵權（包括疏忽）為據還是以別的什么為據（即使有人告訴過“作者”可能存在這樣的損失）。不論損害是因使用、誤用或依賴“軟件產品”引起的，也不論是因無法使用“軟件產品”引起的，還是因“軟件產品”的中斷、暫停或終止引起的（包括第三方所受的損害），此項責任限制均應適用。不管任何有限救濟的基本目的有沒有達到，此項限制均應在法律允許的最大范圍內予以適用。\n\n"},
        {"acceptText","我接受"},
        {"refuseText","我拒絕"}
    };

    /**
     * ListResourceBundle calls this when it first builds its lookup table and then reuses the
     * result. The font is therefore chosen once per bundle instance, and the same array object is
     * returned, not a copy.
     */
    public Object[][] getContents()
    {
    	//獲取當前操作系統中的所有字體名稱，並選出一個較優的字型名稱：
    	//遵照優先順序 宋體(含simsun、song), 楷體(kaiti), 其他含宋體或楷體的字型, 其他含宋或楷的字型
    	//如果沒有找到中文字型，則使用最後一個字型
    	String chtName = null;
    	
    	//獲取所有能用的字體
    	String[] allNamesOfFonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
    	                                               .getAvailableFontFamilyNames();
    	//從後至前遍歷字型
        for(int i=allNamesOfFonts.length,m=0,n=0 ;i-- >0;) {
        	//獲取當前迭代的字型名稱
        	String name = allNamesOfFonts[i].toLowerCase();
        	// A song-style match wins outright and stops the scan. Because the scan runs backward,
        	// the match nearest the start of the array is never reached if one nearer the end
        	// exists.
        	if ("宋體".equals(name) || name.indexOf("simsun")!=-1 || name.indexOf("song")!=-1) {
        		chtName = allNamesOfFonts[i];
        		break;
        	}
        	else if ("楷體".equals(name) || "kaiti".equals(name) ) {
        		chtName = allNamesOfFonts[i];
        		n=m=1;  //這時優先於後面的其他宋體、楷體字型名稱了
        	}
        	else if (n==0) {
        		if (name.indexOf("宋體")!=-1) {
        			chtName = allNamesOfFonts[i];
        			m=1;  //這時優先於後面只含宋或楷的字型名稱了
        		} else if (name.indexOf("楷體")!=-1) {
        			chtName = allNamesOfFonts[i];
        			m=1;  //這時優先於後面只含宋或楷的字型名稱了
        		} else if (m==0) {
        			if (name.indexOf("宋")!=-1) {
        				chtName = allNamesOfFonts[i];
        			} else if (name.indexOf("楷")!=-1) {
        				chtName = allNamesOfFonts[i];
        			}
        		}
        	}
        }
        
        //如果在操作系統中沒有找到中文字型，設置chtName 為最後一個字型
        if (chtName ==null) {
        	// With no Chinese match, the fallback is the last element, the first name the loop
        	// examined.
        	chtName = allNamesOfFonts[allNamesOfFonts.length-1];
        }
    	
    	//將選出的字型名稱寫入 fontName 項
    	resourceEntries[0][1] = chtName;
    	return resourceEntries;
    }
}
