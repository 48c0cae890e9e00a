/*
 * Turns each asterisk into a blank line, for example "a*b" becomes "a\n\nb".
 */
package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublicFun {
	//替换字符串的特定字符;
	public static String replaceSign(String str){
		Pattern p = Pattern.compile("\\*");
		Matcher m = p.matcher(str);
		return m.replaceAll("\n\n");
	}
}
