/*
 * Supplies the US English user-interface strings as a ListResourceBundle: a fixed key/value table
 * holds the menu, button and dialog labels and the license agreement text, and getContents hands
 * that table to the bundle machinery. Before returning the table, getContents replaces the
 * placeholder font entry with a font family picked from those installed on the machine. It prefers
 * any family whose name contains serif, then one containing monospaced, then the first family
 * listed. Contact and site constants for several locales sit beside the table as public static
 * fields rather than bundle entries, so getString cannot return them.
 */
package allelor.application.lang;

import java.awt.GraphicsEnvironment;
import java.util.ListResourceBundle;

public class FileOperateFramePattern_en_US extends ListResourceBundle {
    /**
     * Contact constants for the default locale, readable without loading the bundle; these values
     * are not mirrored automatically into the matching table entries below, so a change here must
     * be repeated there by hand.
     */
    public static final String author="Alex Morgan";
    public static final String email="alex.morgan@mail.example";
    public static final String host="www.filetools.example";
    public static final String homepage="http://www.filetools.example/";

    /**
     * Variants whose suffix names a locale; nothing in this class chooses between them, so a
     * caller must pick the suffix itself.
     */
    public static final String email_zh_TW="alex_morgan@mail.example";
    public static final String host_zh_TW="www.filetools.example";
    public static final String homepage_zh_TW="http" +
    		"://www.filetools.example/cht/";
       
    public static final String email_zh_CN="alex.morgan@mail.example";
    public static final String host_zh_CN="www.filetools.example";
    public static final String homepage_zh_CN="http" +
    		"://www.filetools.example/chs/";
  /**
   * Each row is a {key, value} pair for ListResourceBundle; the runtime type is String[][], so
   * storing a non-String value would throw ArrayStoreException. Row 0 must remain the fontName
   * entry, because getContents overwrites index [0][1] by position, not by key, and moving that
   * row would overwrite some other label. The Serif value is only a placeholder until getContents
   * runs.
   */
  final Object[][] contentTable=new String[][]{
          // i18N support of program start(s) here
          {"fontName","Serif"},
          // Menus and Menu Items
          {"fileMenuText","File"},
          {"exitMenuItemText","exit"},
          {"toolMenuText","Tools"},
          {"myComputerNameMenuItemText","My Computer ID"},
          {"mySystemEncodingMenuItemText","My System Encoding"},
          {"copyText","Copy"},
          {"pasteText","Paste"},
          {"cutText","Cut"},
          {"undoText","Undo"},
          {"redoText","Redo"},
          {"selectAllText","Select All"},
          {"helpMenuText","Help"},
          {"helpMenuItemText","Help"},
          {"aboutMenuItemText","About"},
          {"registMenuItemText","Register"},
          {"checkUpdateMenuItemText","Check Update"},
          // Labels and Buttons
          {"setDirText","Set Directory"},
          {"fromLabelText","Source directory"},
          {"browserText","Browser"},
          {"toLabelText","Destination directory"},
          {"delSourceText","Delete worked source files and empty directory in source directory"},
          {"executeButtonText","Start"},
          {"pauseButtonText","Pause"},
          {"continueButtonText","Continue"},
          {"stopButtonText","Stop"},
          {"selectADirText","Select a directory"},
          {"selectText","OK"},
          {"licensedToText","License to "},
          {"writeLicFailureText","write license file to disk failure!switch write-protected please!"},
          // Labels and Buttons of About dialog
          {"aboutText","About"},
          {"versionPrefixText","Version: "},
          {"versionNoText","2.0"},
          {"authorPrefixText","Author: "},
          {"authorText","Alex Morgan"},
          {"emailPrefixText","E_mail: "},
          {"emailText","alex.morgan@mail.example"},
          {"hostText","www.filetools.example"},
          {"canNotConnectText","NETWORK CONNECT LOST or can not visit www.filetools.example"},
          {"sitePrefixText","Site: "},
          {"siteText","http://www.filetools.example/"},
          {"copyrightText","Copyright(c)2008.All Rights Reserved"},
          {"commentsText","Warning: This software program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it , may result in severe civil and criminal penalties, and will be prosecuted to the \nmaximum extend possible under law."},
          {"okText","OK"},
          // Labels and Buttons of RegistDialog
          {"registText","Register"},
          {"buyText","Buy"},
          {"computerNameText","Computer ID"},
          {"serialText","Serial Number"},
          {"cancelText","Cancel"},
          {"successLicensedToText","Licensed to"},
          {"thanksText","thanks!"},
          // Labels and Buttons of Agreement Dialog
          {"agreementText","AGREEMENT"},
          {"agreementContentText","END-USER LICENSE AGREEMENT FOR THIS SOFTWARE\n\n     Important - read carefully:\n"
              +"This End-User License Agreement (\"EULA\") is a legal agreement between you (either an individual or a single entity) "
              +"and the mentioned author of this software (\"AUTHOR\") for the  computer software identified above (\"SOFTWARE\"),"
              +"any associated media, printed"
              +"materials, and \"online\" or electronic documentation (collectively, \"SOFTWARE PRODUCT\")."
              +"By installing,"
              +"copying, or otherwise using the SOFTWARE PRODUCT, you agree to be bound by the terms of this EULA. If you do not "
              +"agree to the terms of this EULA, do not install or use the SOFTWARE PRODUCT.\n"
              +"\n"
              +"SOFTWARE PRODUCT LICENSE\n"
              +"The SOFTWARE PRODUCT is protected by copyright laws and international copyright treaties, as well as other intellectual "
              +"property laws and treaties. The SOFTWARE PRODUCT is licensed, not sold.\n"
              +"\n"
              +"GRANT OF LICENSE. This EULA grants you the following rights: installation,use. You may install and use an unlimited number of copies of the SOFTWARE PRODUCT.\n"
              +"\n"
              +"Distribution. \n"
              +"You may distribute an unlimited number of copies of the SOFTWARE PRODUCT directly to end users; provided that (i) each copy shall be a true"
              +" and complete copy, including all copyright and trademark notices, and shall be accompanied by a copy of and governed by the terms of"
              +" this EULA; (ii) such distribution shall be governed by terms no less protective than the terms of this EULA; (iii)"
              +" you agree to terminate your distribution of the SOFTWARE PRODUCT immediately at any time and for any reason upon request by AUTHOR; (iv)"
              +" you shall not serve or otherwise place any advertisements during the download or installation process of the SOFTWARE PRODUCT;"
              +" (v) you shall not offer, download or install, any additional products during the download or installation process of the SOFTWARE PRODUCT;"
              +" (vi)copies of the SOFTWARE PRODUCT may be distributed with your own product or any other product only with the "
              +"prior written consent of AUTHOR.\n"
              +"\n"
              +"DESCRIPTION OF OTHER RIGHTS AND LIMITATIONS.\n"
              +"You acknowledge that AUTHOR owns all right, title and interest in and to the SOFTWARE PRODUCT, portions thereof, "
              +"or software provided through or in conjunction with the SOFTWARE PRODUCT, including without limitation all Intellectual "
              +"Property Rights. \"Intellectual Property Rights\" means any and all rights existing from time to time under patent law, "
              +"copyright law, trade secret law, trademark law, unfair competition law, and any and all other proprietary rights, and "
              +"any and all applications, renewals, extensions and restorations thereof, now or hereafter in force and effect "
              +"worldwide. You agree not to modify, adapt, translate, prepare derivative works from, decompile, reverse engineer, "
              +"disassemble or otherwise attempt to derive source code from the SOFTWARE PRODUCT. You also agree to not remove, "
              +"obscure, or alter AUTHOR'S or any third party's copyright notice, trademarks, or other proprietary rights notices affixed "
              +"to or contained within or accessed in conjunction with or through the SOFTWARE PRODUCT.\n"
              +"\n"
              +"Separation of Components.\n"
              +"The SOFTWARE PRODUCT is licensed as a single product. Its component parts may not be separated for use on "
              +"more than one computer.\n"
              +"\n"
              +"NO WARRANTIES.\n"
              +"AUTHOR  EXPRESSLY DISCLAIM TO THE FULLEST EXTENT PERMITTED BY LAW ANY WARRANTY FOR THE SOFTWARE PRODUCT. "
              +"THE SOFTWARE PRODUCT AND ANY RELATED DOCUMENTATION IS PROVIDED \"AS IS\" WITHOUT WARRANTY OF ANY KIND, "
              +"EITHER EXPRESS, IMPLIED OR STATUTORY, INCLUDING, WITHOUT LIMITATION, THE IMPLIED WARRANTIES OR MERCHANTABILITY, "
              +"FITNESS FOR A PARTICULAR PURPOSE, OR NONINFRINGEMENT.  AUTHOR DISCLAIM ANY WARRANTIES REGARDING THE SECURITY, "
              +"RELIABILITY, TIMELINESS AND PERFORMANCE OF THE SOFTWARE PRODUCT.  THE ENTIRE RISK ARISING OUT OF USE OR "
              +"PERFORMANCE OF THE SOFTWARE PRODUCT REMAINS WITH YOU.\n"
              +"\n"
              +"NO LIABILITY FOR DAMAGES.\n"
              +"IN NO EVENT SHALL AUTHOR BE LIABLE FOR ANY DAMAGES WHATSOEVER "
              +"(INCLUDING, WITHOUT LIMITATION, DAMAGES FOR LOSS OF BUSINESS "
              +"PROFITS, BUSINESS INTERRUPTION, LOSS OF BUSINESS "
              +"INFORMATION, OR ANY OTHER PECUNIARY LOSS) ARISING OUT OF THE USE "
              +"OF OR INABILITY TO USE THIS PRODUCT, EVEN IF AUTHOR HAS "
              +"BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.  UNDER NO CIRCUMSTANCES "
              +"SHALL AUTHOR BE LIABLE TO ANY USER ON ACCOUNT OF THAT USER’S USE OR"
              +" MISUSE OF THE SOFTWARE PRODUCT.  SUCH LIMITATION OF LIABILITY "
              +"SHALL APPLY TO PREVENT RECOVERY OF DIRECT, INDIRECT, INCIDENTAL, "
              +"CONSEQUENTIAL, SPECIAL, EXEMPLARY, AND PUNITIVE DAMAGES WHETHER SUCH CLAIM "
              +"IS BASED ON WARRANTY, CONTRACT, TORT (INCLUDING NEGLIGENCE), OR OTHERWISE (EVEN IF "
              +"AUTHOR HAVE BEEN ADVISED OF THE POSSIBILITY  OF SUCH DAMAGES). SUCH "
              +"LIMITATION OF LIABILITY SHALL APPLY WHETHER THE DAMAGES ARISE FROM"
              +"USE OR MISUSE OF AND RELIANCE ON THE SOFTWARE PRODUCT, FROM INABILITY "
              +"TO USE THE SOFTWARE PRODUCT, OR FROM THE INTERRUPTION,"
              +"SUSPENSION OR TERMINATION OF THE SOFTWARE PRODUCT (INCLUDING SUCH DAMAGES "
              +"INCURRED BY THIRD PARTIES).  SUCH LIMITATION SHALL APPLY "
              +"NOTWITHSTANDING A FAILURE OF ESSENTIAL PURPOSE OF ANY LIMITED REMEDY "
              +"AND TO THE FULLEST EXTENT PERMITTED BY LAW.\n"
              +"\n"},
              {"acceptText","I Accept"},
              {"refuseText","I Refuse"}
};
  /**
   * Chooses a font family name from the local graphics environment by scanning the installed
   * family names from last to first, so when several names match, the position in the returned
   * array decides which one wins.
   */
  private static String getDefaultFontName() {
    String fn;
    GraphicsEnvironment ge = GraphicsEnvironment
        .getLocalGraphicsEnvironment();
    fn = null;
    // find if there is Serif font available in current system
    String[] allFontName = ge.getAvailableFontFamilyNames();
    // The k-->0 form tests k and then decrements it, so for four families the body sees k = 3, 2,
    // 1, 0 and never reads index length.
    for (int k=allFontName.length; k-->0; ) {
      // Lowercasing makes the match case-insensitive, and indexOf matches substrings, so both
      // Serif and SansSerif count as serif here; in a backward scan of {Dialog, Monospaced,
      // SansSerif}, SansSerif at index 2 is chosen.
      String valueInLowCase = allFontName[k].toLowerCase();
      // if there is any Serif font available,just use it
      if (valueInLowCase.indexOf("serif") != -1) {
        fn = allFontName[k];
        // Stops at the first serif hit, which is the highest-index serif family, because the scan
        // runs backward.
        break;
      }
      // otherwise remember a monospaced font
      else if (valueInLowCase.indexOf("monospaced") != -1) {
        // There is no break here, so a serif family seen later in the scan still replaces this
        // choice, and each monospaced hit overwrites the last. For {Arial, Monospaced,
        // DialogInput}: k=2 matches nothing, k=1 sets Monospaced, k=0 matches nothing, so
        // Monospaced is returned.
        fn = allFontName[k];
      }
    }
    // if no Serif or monospaced font was found, just use the first one
    if (fn==null) {
      // Reached only when nothing matched; this line relies on the environment reporting at least
      // one family, since an empty array would make index 0 throw ArrayIndexOutOfBoundsException.
      fn = allFontName[0];
    }
    return fn;
  }
  
  public Object[][] getContents() {
      // The installed fonts are scanned again on every call, so each call pays for a full pass
      // over the family names.
      String fn = getDefaultFontName();
      // put font name into content table
      contentTable[0][1] = fn; // Font name
      // Returns this instance's own array rather than a copy, so the font name written above stays
      // in the table for later readers of the same object.
      return contentTable;
  }
}
