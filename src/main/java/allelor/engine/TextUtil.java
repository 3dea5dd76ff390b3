package allelor.engine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

public class TextUtil {

    /**
     * ファイル中にtoken_strに指定された文字列が存在するか調べる。allがfalseなら一つ存在すれば true、
     * allがtrueならすべてのtokenが存在すれば true である。各行は \r\n で連結して検索する。
     * 
     * @param file_path
     * @param token_str
     * @param insensitive
     *            true (大文字小文字を無視)
     * @param delimiter
     *            token_strの登録句の分離デリミタ 複数文字可 tokenの切れ目に適用
     * @param threshold
     *            先頭から読み込む範囲 (threshold-1 行まで) -1 :全体
     * @param all
     *            false(1つでもtokenが存在すれば true) true(すべてのtokenが存在すれば true)
     * @return boolean
     */
    public boolean containsTokens(boolean insensitive, String file_path,
			String token_str, String delimiter, int threshold, boolean all) {
		boolean registered = false;
		String record = "";

		File file = new File(file_path);
		if (!file.exists()) {
			return registered;
		}
		if (token_str == null || token_str.length() == 0) {
			return registered;
		}
		
		BufferedReader reader = null;
		try {
            reader = new BufferedReader(
                            new InputStreamReader(
                            new BufferedInputStream(
                            new FileInputStream(file)), 
                            System.getProperty("file.encoding")));

			String line = reader.readLine();
			int counter = 1;
			if ( threshold == -1 ) {
				for (; line != null; line = reader.readLine() ) {
					// Each line is joined with \r\n whatever the file's own line ending, so tokens
					// containing \r\n can match across line breaks.
					record = record + line + "\r\n";
				}
			} else {
				// Only lines 1 to threshold-1 are read; threshold 1 or 0 reads nothing, which then
				// returns false through the empty-record check.
				for (; line != null && counter < threshold; line = reader.readLine(), counter++) {
					record = record + line + "\r\n";
				}
			}
			
		} catch (IOException ex) {
			return registered;

		} finally {
			try {
				if (reader != null) {
					reader.close(); // 使い終わったら，必ず閉じること．
				}
			} catch (IOException e) {
			}
		}

		int record_len = record.length();
		if (record_len == 0) {
			return registered;
		} else {
			// Every character of delimiter separates tokens on its own, and empty tokens are
			// skipped, so ",;" splits on either a comma or a semicolon.
			StringTokenizer token = new StringTokenizer(token_str, delimiter);
			int stringtoken = token.countTokens();
			int foundtoken = 0;
			String token_er = "";
			while (token.hasMoreTokens()) { // トークンを扱うループ
				String search_token = token.nextToken();
				int token_len = search_token.length();
				// When token_len exceeds record_len this count is zero or negative, so the loop is
				// skipped and the token counts as not found.
				int searching = record_len - token_len + 1;
				for (int s = 0; s < searching; s++) {
					if (record.regionMatches(insensitive, s, search_token,
							0, token_len)) {
						// With all false the first match returns true at once; with all true each
						// token counts once, because the break stops at its first hit.
						if (!all) {  // anyload
							return true; 

						} else {    // allload
							token_er = token_er + search_token
									+ delimiter;
							foundtoken++;
							break;
						}
					}
				}
			}
			// Reached with all false only when no token matched; stringtoken is then nonzero
			// unless token_str held only delimiter characters, in which case 0 == 0 gives true.
			if (stringtoken == foundtoken) registered = true;
		}
		return registered;
	}    
    
	/**
	 * ファイル中のbeforeに指定された文字列をafterに置換してファイルに書き戻す.
	 * 置換が一つもなければ書き込まずに false を返す.
	 * 
	 * @param file_path
	 * @param insensitive
	 *            true (大文字小文字を無視)
	 * @param before
	 *            置換文字列
	 * @param after
	 *            置換後の文字列
	 */
	public boolean replaceInFile(boolean insensitive, String file_path,    
			String before, String after) {
		boolean registered = false;
		String record = "";

		File file = new File(file_path);
		if (!file.exists()) {
			return registered;
		}
		if (before == null || after == null) {
			return registered;
		}
        
		try { // open of the file
            BufferedReader reader = new BufferedReader(
                                  new InputStreamReader(
                                  new BufferedInputStream(
                                  new FileInputStream(file)), 
                                  System.getProperty("file.encoding")));

			try {
				String line = reader.readLine();
				for ( ;line != null; line = reader.readLine() ) {
					record = record + line + "\r\n";
				}
			} finally {
				reader.close();
			}

			int record_len = record.length();
			if (record_len == 0) {
				return registered;

			} else {
				int beforelen = before.length();
				int afterlen = after.length();
				
				for (int s = 0; s < record.length(); s++) {
					// If before is empty it matches at every position, so after is inserted before
					// each character.
					if (record.regionMatches(insensitive, s, before, 0, beforelen)) {
						record = record.substring(0, s) + after + record.substring(s + beforelen);
						// The scan resumes just after the inserted text, so it is never replaced
						// again. Example: before "abc", after "x", a match at s=5 resumes at 6.
						// An empty before also skips the character after the insertion.
						s = s + afterlen - Math.min(beforelen, 1);
						registered = true;
					}
				}
			}

			if (registered) {
	            // Writes with the platform default charset, while the read used the file.encoding
	            // property; the file is written only when at least one replacement was made.
	            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream( new FileOutputStream( file ) ) ) );
				try {
					writer.write(record);
				} finally {
					writer.close();
				}
			}				

		} catch (IOException ex) {
			// A failed read or write has not updated the file.
			return false;
		} 

		return registered;
	}

    /* 文字列の置換メソッド  
     * str 元の文字列
     * replaceBefore 置換文字列
     * replaceAfter  置換後文字列 */
    public static String replaceRecursive(String str, String replaceBefore, String replaceAfter) {
		String res_str = "";
		if (str != null && !str.equals("") && replaceAfter != null && replaceBefore != null
				&& !replaceBefore.equals("")) {
			int start=0;
			int len_replaceBefore = replaceBefore.length();
			
			int position = 0;
			if ((position = str.indexOf(replaceBefore)) != -1) { // 最初に見つかった場合
				// Recurses once per occurrence, so a string with very many matches builds a deep
				// call stack.
				res_str = str.substring(start, position) + replaceAfter + replaceRecursive( str.substring(position + len_replaceBefore), replaceBefore, replaceAfter); 
			} else {
				res_str = str; // replaceBeforがstrない場合
			}					
		} else {
			res_str = str;
		}			
		return res_str;
	}
	
	public String replaceSubstring(String str, String replaceBefore, String replaceAfter) {
		int start = 0;
		int position = 0;
		int len_replaceBefore = replaceBefore.length();
		String res_str = "";
		// An empty replaceBefore would match without advancing, so the string is kept as it is.
		if (len_replaceBefore == 0)
			return str;
		while (position < str.length()) {
			if ((str.substring(position).startsWith(replaceBefore))) {// 一致した場合
				res_str += str.substring(start, position) + replaceAfter;
				position = position + len_replaceBefore;
				start = position;
			} else {
				position++;
			}
		}
		res_str += str.substring(start);// 余り部分追加
		return res_str;
	}
	
	public static String replaceAllFast(String in, String pattern, String replacement) {
		if (in == null)
			return null;
		// First check whether we should do anything at all.
		int idx = in.indexOf(pattern, 0);
		if (idx >= 0) {
			char[] nstr = in.toCharArray();
			char[] nrep = replacement.toCharArray();
			int patLen = pattern.length();

			StringBuffer sb = new StringBuffer(nstr.length);
			sb.append(nstr, 0, idx).append(nrep);

			int opos = idx + patLen;
			int npos = opos;
			// The test is > 0 rather than >= 0; it stays correct because opos is at least patLen,
			// so a later match is never at index 0.
			while ((idx = in.indexOf(pattern, opos)) > 0) {
				sb.append(nstr, npos, idx - npos).append(nrep);
				opos = idx + patLen;
				npos = opos;
			}
			sb.append(nstr, npos, nstr.length - npos);

			return sb.toString();

		} else {
			return in;
		}
	}

	/* 文字列の置換メソッド 正規表現を利用しないバージョン
	 * str 元の文字列
	 * pattern 置換文字列
	 * replacement 置換後文字列
	 */
	public static String replaceAllSplit(String str, String pattern, String replacement) {
		if ((pattern == null) || (pattern.equals("")))
			return str;
		
		String ResultString = "";
		int indx = 0;
		int plen = pattern.length();
		// The remainder is cut after each match, so replaced text is never searched again.
		while ((indx = str.indexOf(pattern)) != -1) {
			ResultString = ResultString + str.substring(0, indx) + replacement;
			str = str.substring(indx + plen);
		}
		return ResultString + str;
	} 
	  
	/**
     * 文字列中の区切り文字列を置換文字列に全部変換する
     * 
     * @param delimiter
     * @param replacement
     * @param line
     * @return String
     */
    public String replaceTokens(String delimiter, String replacement,
            String line) {
        StringBuffer buf = new StringBuffer("");
        // With returnDelims true each delimiter character comes back as its own token, so only a
        // single-character delimiter can equal token.
        StringTokenizer st = new StringTokenizer(line, delimiter, true);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token.equals(delimiter)) {
                buf.append(replacement);
            } else {
                buf.append(token);
            }
        }
        return buf.toString();
    }

    public static void main(String[] args) {
        new TextUtil();
    }
    
}
