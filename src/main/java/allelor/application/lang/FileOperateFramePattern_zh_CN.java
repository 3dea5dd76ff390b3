/*
 * Supplies the simplified-Chinese texts for a file-operation window as a ListResourceBundle:
 * menus, edit actions, directory and run buttons, the about box, registration and the license
 * agreement. The key/value table is a fixed array. Only its first row, the font name, changes:
 * getContents replaces it with a font found among those installed on the local graphics
 * environment. ListResourceBundle builds its lookup from getContents, so the font search runs when
 * the bundle's contents are first needed.
 */
package allelor.application.lang;

import java.awt.GraphicsEnvironment;
import java.util.ListResourceBundle;

public class FileOperateFramePattern_zh_CN extends ListResourceBundle
{
  final public static String author = "张三";
  /**
   * Each row is a key and its text. The fontName row must stay first, because getContents writes
   * the chosen font into entries[0][1]. The authorText row takes its value from the author
   * constant.
   */
  final Object[][] entries = new String[][] {
//字体
/*字体名称*/{"fontName", "宋体"},
//菜单栏
/*文件*/{"fileMenuText", "文件(F)"},
/*退出菜单项*/{"exitMenuItemText", "退出"},
/*工具*/{"toolMenuText", "工具(T)"},
/*我的计算机ID*/{"myComputerNameMenuItemText", "我的计算机ID"},
/*我的系统编码*/{"mySystemEncodingMenuItemText", "我的系统编码"},
//编辑
/*复制*/{"copyText", "复制"},
/*粘贴*/{"pasteText", "粘贴"},
/*剪切*/{"cutText", "剪切"},
/*撤消*/{"undoText", "撤消"},
/*重作*/{"redoText", "重作"},
/*全选*/{"selectAllText", "全选"},
/*帮助*/{"helpMenuText", "帮助(H)"},
/*帮助菜单项*/{"helpMenuItemText", "帮助"},
/*关于*/{"aboutMenuItemText", "关于"},
/*注册*/{"registMenuItemText", "注册"},
/*检查更新*/{"checkUpdateMenuItemText", "检查更新"},
//页
/*设置目录*/{"setDirText", "设置目录"},
/*源目录标签*/{"fromLabelText", "源目录"},
/*浏览按钮*/{"browserText", "浏览"},
/*目标目录标签*/{"toLabelText", "目标目录"},
/*删除已处理的源文件和源目录中空文件夹*/{"delSourceText", "删除已处理的源文件和源目录中空文件夹"},
/*执行按钮*/{"executeButtonText", "执行"},
/*暂停按钮*/{"pauseButtonText", "暂停"},
/*继续按钮*/{"continueButtonText", "继续"},
/*停止按钮*/{"stopButtonText", "停止"},
//文件选择
/*选定一个目录*/{"selectADirText", "选定一个目录"},
/*选定按钮*/{"selectText", "选定"},
//关于提示框
/*授权给*/{"licensedToText", "授权给"},
/*注册文件写入失败*/{"writeLicFailureText", "向磁盘写入注册文件失败！请确保本软件所在磁盘没有写保护！"},
//关于提示框详细
/*关于*/{"aboutText", "关于"},
/*版本*/{"versionPrefixText", "版本： "},
/*版本号*/{"versionNoText", "2.0"},
/*作者*/{"authorPrefixText", "作者： "},
/*作者*/{"authorText", author},
/*邮箱*/{"emailPrefixText", "E_mail: "},
/*邮箱*/{"emailText", "author@mail.example"},
/*网站*/{"hostText", "www.filetools.example"},
/*链接网站失败*/{"canNotConnectText", "网络失去连接或无法访问www.filetools.example"},
/*site*/{"sitePrefixText", "site: "},
/*网址链接*/{"siteText", "http://www.filetools.example/chs/"},
/*版权声明*/{"copyrightText", "版权所有（C）2008.保留所有权利"},
/*注意*/{"commentsText", "警告: 本计算机程序受著作权法和国际公约的保护，未经授权擅自复制或传播本程序的部份或全部，将受到严厉的民事及刑事制裁，并将在法律许可的范围内受到最大可能的起诉。"},
//注册
/*确定按钮*/{"okText", "确定"},
/*注册*/{"registText", "注册"},
/*购买*/{"buyText", "购买"},
/*计算机ID*/{"computerNameText", "计算机ID"},
/*序列号*/{"serialText", "序列号"},
/*粘贴*/{"pasteText", "粘贴"},
/*取消*/{"cancelText", "取消"},
/*注册给*/{"successLicensedToText", "注册给"},
/*谢谢*/{"thanksText", "thanks"},
/*协议*/{"agreementText", "协议"},
/*协议内容*/{"agreementContentText","本软件最终用户许可协议\n\n重要 - 请仔细阅读：\n本最终用户许可协议（以下简称“协议”）是您（个人或单一实体）与本软件的作者（以下简称“作者”）之间有关本软件产品的法律协议，本软件产品（以下简称“软件产品”）包括：本软件，并可能包括相关媒体介质及相关印刷材料，“联机”或电子文档。一旦安装、复制或以其它方式使用“软件产品”，即表示您同意接受“协议”各项条款的约束。如果您不同意“协议”中的条款，请不要安装或使用“软件产品”。\n\n“软件产品”许可\n“软件产品”受版权法和国际版权公约条例以及其它知识产权法及条约的保护。“软件产品”只许可使用，而非出售。\n\n许可的授予。\n“协议”授予您以下权利：安装，使用。你可以安装和使用“软件产品”的不限数量的拷贝。\n\n分发：如果满足以下条件，你就可以向最终用户分发“软件产品”的不限数量的的拷贝：\n(1)每份拷贝应该是真实完整的（包括所有的版权和商标通知），且应该附上“协议”的拷贝并受“协议”条款管理;\n(2)分发的拷贝同样受“协议”条款管理；\n(3)你同意“作者”可以在任何时候基于任何理由要求你立即终止分发“软件产品”；\n(4)你不能在“软件产品”的下载或安装过程中提供或另外放置任何广告；\n(5)你不能在“软件产品”的下载或安装过程中提供下载或安装任何附加的产品；\n(6)你如果要随同分发的拷贝分发非“软件产品”所属的产品，必须预先得到“作者”的书面许可。\n\n其他权利和限制：\n你承认“作者”拥有所有权利，“软件产品”的所有权利、权属及权益，其中的各部分，或随同“软件产品”提供的与其协同运行的软件，包括但不限于所有的知识产权。‘知识产权’一词，意指目前及将来于全球均属有效的专利法、版权法、商业秘密法、商标法、不公平竞争法等规定内所载的权利及其他所有权利、所有应用、以及该等应用的更新、扩展、及修补。你同意不得修改、改编或翻译“软件产品”，或制作“软件产品”的衍生产品，或就“软件产品”进行反编译、还原工程、解组、散布，或以其他方式试图自“软件产品”取得源代码。你也同意不得移除、遮蔽、或更动“软件产品”所随附、内含，或与“软件产品”共同存取、或通过其存取之“作者”的版权声明、商标或其他所有权利声明。\n\n组件分离\n“软件产品”以独立产品被许可。不可在一台或多台计算机上将其组件分开使用。\n\n不保证\n在法律许可的最大范围内，“作者”声明对“软件产品”不作任何保证。“软件产品”及其相关文档按原样提供，不附任何保证，无论是属明示、暗示、或法定者，包括（但不限于）对产品的认售性、对特殊用途的可靠性、对未涉嫌侵害所有权的保证声明。“作者”对“软件产品”的安全性、可靠性、准时度、以及性能不作保证。使用或执行“软件产品”引起的全部风险由你承担。\n\n损害赔偿免责声明\n“作者”不对由使用或不能使用“软件产品”造成的损失负任何责任（包括但不限于任何商业利润损失、商业中断、商业信息流失，或其它钱财方面的损失)，即使有人告诉过“作者”可能存在这样的损失。无论在何种情况下“作者”都不对用户使用或误用“软件产品”负任何责任。此项责任限制应用于阻止直接的、间接的、附带性的、后果性的、特殊的、惩戒性的和惩罚性的损害赔偿的取得，而不论该等权利主张是以保证、合同、侵权（包括疏忽）为据还是以别的什么为据（即使有人告诉过“作者”可能存在这样的损失）。不论损害是因使用、误用或依赖“软件产品”引起的，也不论是因无法使用“软件产品”引起的，还是因“软件产品”的中断、暂停或终止引起的（包括第三方所受的损害），此项责任限制均应适用。不管任何有限救济的基本目的有没有达到，此项限制均应在法律允许的最大范围内予以适用。\n\n"},
/*accept*/{"acceptText", "我接受"},
/*refuse*/{"refuseText", "我拒绝"},
};

  /**
   * Picks a font name, writes it into the first row and returns the same shared array rather than
   * a copy.
   */
  public Object[][] getContents()
  {
    String fontName = null;
    GraphicsEnvironment ev =        GraphicsEnvironment.
        getLocalGraphicsEnvironment();
    String[] fontFamilyNames =
        ev.getAvailableFontFamilyNames();
    // Scans the installed family names from last to first. Names are compared in lower case, which
    // leaves Chinese characters unchanged.
    int i = fontFamilyNames.length;
    boolean findSong = false;
    boolean findKai = false;
    while (i-->0)
    {
      String fontFamilyName =
          fontFamilyNames[i].toLowerCase();
      // This is the strongest match: exact 宋体, or a name containing simsun or song, is taken at
      // once and ends the scan, overriding any earlier pick. For example, with [Arial, SimSun,
      // KaiTi] the backward scan first takes KaiTi below, then takes SimSun here and stops.
      if ("宋体".equals(fontFamilyName) ||
          fontFamilyName.indexOf("simsun") != -1 ||
          fontFamilyName.indexOf("song") != -1)
      {
        fontName = fontFamilyNames[i];
        break;
      }
      else if ("楷体".equals(fontFamilyName) ||
               "kaiti".equals(fontFamilyName))
      {
        // An exact 楷体 or kaiti is kept, but the scan goes on, so only the strongest match above
        // can still replace it. Setting findKai shuts off the weaker tests below.
        fontName = fontFamilyNames[i];
        findKai = true;
        findSong = true;
        continue;
      }
      if (!findKai)
      {
        // A name containing 宋体 or 楷体 replaces any weaker earlier pick. Because the scan runs
        // backwards, the one nearest the front of the array wins.
        if (fontFamilyName.indexOf("宋体") != -1)
        {
          fontName = fontFamilyNames[i];
          findSong = true;
        }
        else if (fontFamilyName.indexOf("楷体") != -1)
        {
          fontName = fontFamilyNames[i];
          findSong = true;
        }
        else if (!findSong)
        {
          // This is the weakest case, used only until a fuller match sets findSong. Any name with
          // 宋 or 楷 is taken, and each later hit replaces the previous one.
          if (fontFamilyName.indexOf("宋") != -1)
            fontName = fontFamilyNames[i];
          else if (fontFamilyName.indexOf("楷") != -1)
            fontName = fontFamilyNames[i];
        }
      }
    }
    // When nothing matched, the last family reported is used.
    if (fontName == null)
      fontName =
          fontFamilyNames[fontFamilyNames.length -
          1];

    // Replaces the default 宋体, so the fontName key gives a font that exists on this machine.
    entries[0][1] = fontName;
    return entries;
  }
}
