/*
 * Static helpers for amount input. applyMoneyFilter installs the single shared MoneyInputFilter.
 * applyLengthFilter writes its limit into the static integerLength, which the single shared
 * LengthLimitFilter reads, so the latest call sets the limit for every field using that filter.
 * setFilters replaces a field's whole filter array, which drops any filters set before.
 */
package core.app.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;

public class MoneyInputUtils {

    /**
     * 金钱过滤
     */
    public static InputFilter moneyFilter = new MoneyInputFilter();

	/**
	 * 给EditText加过滤器
	 */
	public static void applyMoneyFilter(EditText editText) {
		editText.setFilters(new InputFilter[] { moneyFilter });
	}

    /**
     * 检测钱是否正确
     */
    public static String formatMoney(String money) {
        if (money == null) {
            return "";
        }
        // Example: "¥1,234.5" keeps "1234.5" and returns "1234.50", and "1.005" rounds half up to
        // "1.01". Input with no digits, ".", or "1.2.3" returns "".
        StringBuffer sb = new StringBuffer();
        for (char ch : money.toCharArray()) {
            if (Character.isDigit(ch)) {
                sb.append(ch);
            } else if ('.' == ch) {
                sb.append(".");
            }
        }
        if (sb.length() > 0){
            try {
                BigDecimal bigDecimal = new BigDecimal(sb.toString());
                return String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
            } catch (Exception ex) {
                System.out.println("获取金额失败 mayMoney=" + sb);
            }
        }
        return "";
    }

    /**
     * 金钱过滤
     */
    static InputFilter lengthFilter = new LengthLimitFilter();

    /**
     * Stays 8 until applyLengthFilter sets a new value.
     */
    static int integerLength = 8;

	/**
	 * 给EditText加过滤器
     */
	public static void applyLengthFilter(EditText editText,int len) {
        integerLength=len;
		editText.setFilters(new InputFilter[] { lengthFilter });
	}
}
