/*
 * An InputFilter for amount fields. It judges each insertion by appending it to the current text
 * and splitting the result on dots. Returning null or source keeps the input, and returning ""
 * rejects it. The filter ignores dstart and dend, so every insertion is checked as if it went at
 * the end.
 */
package core.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import core.android.log.KLog;

final
class LengthLimitFilter implements InputFilter {
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		KLog.d("source=" + source);
		// 删除等特殊字符，直接返回
		if ("".equals(source.toString())) {
			return null;
		}
		String toValue=dest.toString()+source;
		KLog.d("toValue=" + toValue);
		//验证小数点精度，保证末2位
		String[] array = toValue.split("\\.", -1);
		KLog.d("长度:" + array.length);
		switch(array.length)
		{
			case 2:
				//验证末2位
				KLog.d(".之后的数值:" + array[1]);
				// "3.1" plus "4" gives decimals "14" and is kept; "3.14" plus "1" gives three
				// decimals and is rejected.
				if(array[1].length()!=2)
				{
					//末2位不足，返回值
					if(array[1].length()<2)
						return null;
					else//小数点位数超过2位，增长为空
						return "";
				}
				return source;
			case 1:
				//验证整型位是否超过限定长度
				KLog.d("整数位:" + array[0]);
				// With a limit of 8, "1234567" plus "8" is kept, while "12345678" plus "9" is
				// rejected.
				if(array[0].length()!=MoneyInputUtils.integerLength)
				{
					if(array[0].length()>MoneyInputUtils.integerLength)
						return "";
					else
						return null;
				}
				return source;
		}
		// Two or more dots give three or more parts, and such input is rejected.
		return "";
	}
}
