/*
 * Renders any value as an HTML fragment, choosing the layout by its shape. html and celula both
 * send arrays and collections to lista and simple values to texto, and read other objects through
 * propriedades. propriedades returns a Map's entries, or a bean's readable properties, in a
 * LinkedHashMap. lista builds a single table whose columns are the union of keys across items.
 * celula flattens nested objects into one line of text, so a cell never holds a second property
 * table.
 */
package br.com.prinevex.portal.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.time.DateUtils;

/**
 * Escreve um atributo das paginas como HTML simples: uma lista vira tabela (uma linha por item, uma
 * coluna por propriedade preenchida), um objeto vira tabela de propriedade e valor, um valor vira
 * texto.
 */
public final class TabelaHtml {

	private TabelaHtml() {
	}

	public static String html(Object valor) throws Exception {
		if (valor == null) {
			return "";
		}
		// Checked before simples, so a collection of strings becomes a list rather than one
		// escaped text.
		if (valor.getClass().isArray() || valor instanceof Collection) {
			return lista(itens(valor));
		}
		if (simples(valor)) {
			return texto(valor);
		}
		StringBuilder html = new StringBuilder("<table border=\"1\">");
		for (Map.Entry<String, Object> propriedade : propriedades(valor).entrySet()) {
			// Properties with a null value get no row, so an object whose properties are all null
			// yields an empty table.
			if (propriedade.getValue() != null) {
				html.append("<tr><th>").append(propriedade.getKey()).append("</th><td>")
						.append(celula(propriedade.getValue())).append("</td></tr>");
			}
		}
		return html.append("</table>").toString();
	}

	private static String lista(List<Object> itens) throws Exception {
		if (itens.isEmpty()) {
			return "<p>Nenhum registro.</p>";
		}
		// Only the first item decides the layout: if it is simple, every item is written as a list
		// entry.
		if (simples(itens.get(0))) {
			StringBuilder html = new StringBuilder("<ul>");
			for (Object item : itens) {
				html.append("<li>").append(texto(item)).append("</li>");
			}
			return html.append("</ul>").toString();
		}
		List<Map<String, Object>> linhas = new ArrayList<Map<String, Object>>();
		List<String> colunas = new ArrayList<String>();
		for (Object item : itens) {
			Map<String, Object> linha = propriedades(item);
			for (Map.Entry<String, Object> propriedade : linha.entrySet()) {
				// Columns are collected across all items, in first-seen order, and only for keys
				// with a non-null value in some item. For example, items {a=1, b=null} and {b=2}
				// give columns a and b, with rows (1, empty) and (empty, 2).
				if (propriedade.getValue() != null && !colunas.contains(propriedade.getKey())) {
					colunas.add(propriedade.getKey());
				}
			}
			linhas.add(linha);
		}
		StringBuilder html = new StringBuilder("<table border=\"1\"><tr>");
		for (String coluna : colunas) {
			html.append("<th>").append(coluna).append("</th>");
		}
		html.append("</tr>");
		for (Map<String, Object> linha : linhas) {
			html.append("<tr>");
			for (String coluna : colunas) {
				// A key missing from this row gives null from get, which celula turns into an
				// empty cell.
				html.append("<td>").append(celula(linha.get(coluna))).append("</td>");
			}
			html.append("</tr>");
		}
		return html.append("</table>").toString();
	}

	/**
	 * Numa celula, um objeto aparece como "propriedade: valor" de suas propriedades preenchidas, e um
	 * objeto dentro dele como "propriedade: (...)".
	 */
	private static String celula(Object valor) throws Exception {
		if (valor == null) {
			return "";
		}
		if (valor.getClass().isArray() || valor instanceof Collection) {
			return lista(itens(valor));
		}
		if (simples(valor)) {
			return texto(valor);
		}
		StringBuilder html = new StringBuilder();
		for (Map.Entry<String, Object> propriedade : propriedades(valor).entrySet()) {
			Object item = propriedade.getValue();
			// Arrays and collections inside an object are left out of the cell, and a nested
			// object recurses into celula.
			String texto = item == null || item.getClass().isArray() || item instanceof Collection ? ""
					: simples(item) ? texto(item) : celula(item);
			// Properties that render as empty text are dropped, so no "key: " pair is written
			// without a value.
			if (texto.length() > 0) {
				// Parentheses mark nesting: {nome=Ana, endereco={rua=X}} becomes "nome: Ana;
				// endereco: (rua: X)".
				html.append(html.length() == 0 ? "" : "; ").append(propriedade.getKey()).append(": ")
						.append(simples(item) ? texto : "(" + texto + ")");
			}
		}
		return html.toString();
	}

	private static List<Object> itens(Object valor) {
		if (valor instanceof Collection) {
			return new ArrayList<Object>((Collection<?>) valor);
		}
		List<Object> itens = new ArrayList<Object>();
		// Array.get boxes primitive elements, so an int[] yields Integer items.
		for (int i = 0; i < Array.getLength(valor); i++) {
			itens.add(Array.get(valor, i));
		}
		return itens;
	}

	private static Map<String, Object> propriedades(Object objeto) throws Exception {
		Map<String, Object> propriedades = new LinkedHashMap<String, Object>();
		if (objeto instanceof Map) {
			for (Map.Entry<?, ?> entrada : ((Map<?, ?>) objeto).entrySet()) {
				propriedades.put(String.valueOf(entrada.getKey()), entrada.getValue());
			}
			return propriedades;
		}
		// Stopping introspection at Object leaves out the class property that getClass would add.
		for (PropertyDescriptor propriedade : Introspector.getBeanInfo(objeto.getClass(), Object.class).getPropertyDescriptors()) {
			Method leitura = propriedade.getReadMethod();
			// The Introspector takes an is-prefixed getter only for a primitive boolean, so a
			// Boolean property read through isX has no read method here. The method is looked up
			// by name instead, and a property with neither getter is skipped.
			if (leitura == null) {
				try {
					leitura = objeto.getClass().getMethod("is" + propriedade.getName().substring(0, 1).toUpperCase()
							+ propriedade.getName().substring(1));
				} catch (NoSuchMethodException e) {
					continue;
				}
			}
			propriedades.put(propriedade.getName(), leitura.invoke(objeto));
		}
		return propriedades;
	}

	private static boolean simples(Object valor) {
		return valor instanceof CharSequence || valor instanceof Number || valor instanceof Boolean
				|| valor instanceof Date || valor instanceof Character || valor instanceof Enum;
	}

	private static String texto(Object valor) {
		if (valor instanceof Date) {
			// truncate to Calendar.DATE zeroes the hour, minute, second and millisecond. Only a
			// Date exactly at midnight equals its truncation and prints as the day alone; any
			// other time also prints hours and minutes.
			boolean meiaNoite = DateUtils.truncate((Date) valor, Calendar.DATE).equals(valor);
			return new SimpleDateFormat(meiaNoite ? "dd/MM/yyyy" : "dd/MM/yyyy HH:mm").format((Date) valor);
		}
		// Every other simple value is HTML-escaped, so "<b>" is written as "&lt;b&gt;".
		return StringEscapeUtils.escapeHtml(String.valueOf(valor));
	}
}
