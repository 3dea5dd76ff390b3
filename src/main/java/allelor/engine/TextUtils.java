/*
 * Static string helpers: listing repeated characters and converting a string's bytes to and from
 * uppercase hexadecimal text.
 */
package allelor.engine;

// 文本处理类
public class TextUtils {

   // 寻找到所有重复字符列表
   public static String findRepeatedChars(String source) {
      String result = "";
      int len = source.length();
      for (int i = 0; i < len; i++) {
         char aChar = source.charAt(i);
         // A character is appended once per later match, for example "aaa" gives "aaa".
         for (int j = i + 1; j < len; j++) {
            if (aChar == source.charAt(j)) {
               result += String.valueOf(aChar);
            }
         }
      }
      return result;
   }

   // 把字符串的字节转为十六进制字符串
   public static String toHex(String source) {
      String hs = "";
      // getBytes uses the platform default charset, so the hex text depends on it; each byte gives
      // two uppercase digits, for example "A" gives "41".
      byte bts[] = source.getBytes();
      for (byte bt : bts) {
         char[] saChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
         char[] chars = { saChar[bt >>> 4 & 0x0f], saChar[bt & 0x0f] };

         String temp = new String(chars);

         hs = hs + temp;
      }
      return hs;
   }

   public static String fromHex(String source) {
      // Reads two hex digits per byte and drops a trailing odd digit; the bytes are decoded with
      // the platform default charset, matching toHex on the same platform.
      int len = source.length() / 2;
      byte[] bts = new byte[len];
      for (int i = 0; i < len; i++) {
         bts[i] = (byte) Integer.parseInt(source.substring(i * 2, (i + 1) * 2), 16);
      }
      return new String(bts);
   }

}
