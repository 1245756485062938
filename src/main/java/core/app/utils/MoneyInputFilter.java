package core.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import core.android.log.KLog;

final
class MoneyInputFilter implements InputFilter {
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		KLog.d("source=" + source);
		// 删除等特殊字符，直接返回
		if ("".equals(source.toString())) {
			return null;
		}
		// The new text is always appended to the end of dest, whatever the cursor position.
		String toValue=dest.toString()+source;
		KLog.d("toValue=" + toValue);
		//验证小数点精度，保证末2位
		String[] array = toValue.split("\\.", -1);
		KLog.d("长度:" + array.length);
		// null keeps the input and "" drops it. "12.34" plus "5" gives decimals "345" and is
		// dropped; "12." splits into two parts, the second empty.
		switch(array.length)
		{
			case 2:
				//验证末2位
				KLog.d(".之后的数值:" + array[1]);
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
				//验证整型位是否>7
				KLog.d("整数位:" + array[0]);
				if(array[0].length()!=7)
				{
					if(array[0].length()>7)
						return "";
					else
						return null;
				}
				return source;
		}
		return "";
	}
}
