/*
 * Parses localized number text into an exact BigDecimal through a DecimalFormat supplied by the
 * caller.
 */
package br.com.prinevex.portal.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import org.apache.commons.lang.StringUtils;

public class NumberUtils {

	public static BigDecimal toBigDecimal(String numero, NumberFormat numberFormat) throws ParseException {
		final DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
		// Changes the caller's format permanently. With a format using ',' for decimals, "
		// 1.234,56 " gives 1234.56.
		decimalFormat.setParseBigDecimal(true);
		final Number number = numberFormat.parse(StringUtils.trim(numero));
		return new BigDecimal(number.toString());
	}
}
