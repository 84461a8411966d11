package br.com.prinevex.middleware.integration.dao.helper;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Leitura e escrita dos XMLs trocados com o middleware, comum a todos os helpers.
 *
 * Os nomes dos elementos sao os nomes das propriedades dos DTOs. Um objeto (ou um Map) e um
 * elemento com um filho por propriedade; uma lista (ou uma propriedade array ou List) e um
 * elemento com um filho por item, de qualquer nome.
 */
public abstract class XmlDAOHelper {

	/**
	 * The reader picks a pattern by text length (19, 16, 10 or 5 characters) and the writer picks
	 * one by index. The lengths must stay distinct and the order fixed.
	 */
	private static final String[] FORMATOS_DATA = { "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "HH:mm" };

	/**
	 * Le o objeto que e a raiz do XML.
	 */
	protected <T> T lerObjeto(String xml, Class<T> tipo) throws Exception {
		// The root's tag name is ignored; only its children are matched to properties.
		return preencher(raiz(xml), tipo);
	}

	/**
	 * Le o objeto do primeiro elemento com esse nome; null quando nao ha o elemento.
	 */
	protected <T> T lerObjeto(String xml, String elemento, Class<T> tipo) throws Exception {
		// The search covers the root and all its descendants in document order, so a nested
		// element with the same name can be found first.
		Element encontrado = elemento(raiz(xml), elemento);
		return encontrado == null ? null : preencher(encontrado, tipo);
	}

	/**
	 * Le os filhos da raiz do XML como itens da lista.
	 */
	protected <T> T[] lerLista(String xml, Class<T> tipo) throws Exception {
		return preencherArray(raiz(xml), tipo);
	}

	/**
	 * Le os filhos do primeiro elemento com esse nome como itens da lista; vazia quando nao ha o
	 * elemento.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T[] lerLista(String xml, String elemento, Class<T> tipo) throws Exception {
		Element encontrado = elemento(raiz(xml), elemento);
		// Returns an empty array of the requested type, never null, when the element is missing.
		return encontrado == null ? (T[]) Array.newInstance(tipo, 0) : preencherArray(encontrado, tipo);
	}

	/**
	 * Texto do primeiro elemento com esse nome (a propria raiz, se tiver o nome), ou null.
	 */
	protected String lerValor(String xml, String elemento) throws Exception {
		Element encontrado = elemento(raiz(xml), elemento);
		// Blank or whitespace-only text gives null. Text of nested elements is included.
		return encontrado == null ? null : StringUtils.trimToNull(encontrado.getTextContent());
	}

	/**
	 * Indicador do primeiro elemento com esse nome: "S", "1" ou "true" sao verdadeiros.
	 */
	protected Boolean lerIndicador(String xml, String elemento) throws Exception {
		Element encontrado = elemento(raiz(xml), elemento);
		// A missing element gives FALSE, and an element with blank text gives null.
		return encontrado == null ? Boolean.FALSE : (Boolean) converter(encontrado, Boolean.class, Boolean.class);
	}

	/**
	 * Copia as propriedades de mesmo nome e tipo da origem para o destino.
	 */
	protected <T> T copiar(Object origem, T destino) throws Exception {
		if (origem == null) {
			return destino;
		}
		for (PropertyDescriptor propriedade : propriedades(destino.getClass())) {
			Method escrita = propriedade.getWriteMethod();
			Method leitura = leitura(origem.getClass(), propriedade.getName());
			// Types are compared boxed. An int getter can feed an Integer setter, but a Long
			// getter never feeds an Integer setter.
			if (escrita != null && leitura != null
					&& caixa(escrita.getParameterTypes()[0]).isAssignableFrom(caixa(leitura.getReturnType()))) {
				Object valor = leitura.invoke(origem);
				// Null values are skipped, so existing values in destino survive the copy.
				if (valor != null) {
					escrita.invoke(destino, valor);
				}
			}
		}
		return destino;
	}

	/**
	 * Escreve os objetos como filhos do elemento raiz, cada um no elemento item.
	 */
	protected String escreverLista(String raiz, String item, Object[] objetos) throws Exception {
		StringBuilder xml = new StringBuilder("<").append(raiz).append(">");
		// A null array still writes the empty root, e.g. "<produtos></produtos>".
		if (objetos != null) {
			for (Object objeto : objetos) {
				escrever(xml, item, objeto);
			}
		}
		return xml.append("</").append(raiz).append(">").toString();
	}

	/**
	 * Escreve o objeto no elemento raiz.
	 */
	protected String escreverObjeto(String raiz, Object objeto) throws Exception {
		// A null objeto writes nothing and returns "".
		StringBuilder xml = new StringBuilder();
		escrever(xml, raiz, objeto);
		return xml.toString();
	}

	private Element raiz(String xml) throws Exception {
		// A new factory is created on every call. Malformed XML throws from parse.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	private Element elemento(Element raiz, String nome) {
		if (raiz.getTagName().equals(nome)) {
			return raiz;
		}
		// getElementsByTagName walks all descendants, not just direct children.
		NodeList nos = raiz.getElementsByTagName(nome);
		return nos.getLength() == 0 ? null : (Element) nos.item(0);
	}

	private List<Element> filhos(Element elemento) {
		List<Element> filhos = new ArrayList<Element>();
		// Only element nodes count. Text, whitespace and comments between items are skipped, so
		// indentation does not create empty items.
		for (Node no = elemento.getFirstChild(); no != null; no = no.getNextSibling()) {
			if (no instanceof Element) {
				filhos.add((Element) no);
			}
		}
		return filhos;
	}

	@SuppressWarnings("unchecked")
	private <T> T[] preencherArray(Element elemento, Class<T> tipo) throws Exception {
		List<Element> filhos = filhos(elemento);
		T[] array = (T[]) Array.newInstance(tipo, filhos.size());
		for (int i = 0; i < array.length; i++) {
			// The child's tag name is not checked; position alone decides the index.
			array[i] = (T) converter(filhos.get(i), tipo, tipo);
		}
		return array;
	}

	private <T> T preencher(Element elemento, Class<T> tipo) throws Exception {
		// tipo needs a public no-argument constructor.
		T objeto = tipo.newInstance();
		for (Element filho : filhos(elemento)) {
			// Tags with no matching setter are ignored. A repeated tag calls the setter again, so
			// the last one wins.
			PropertyDescriptor propriedade = propriedade(tipo, filho.getTagName());
			if (propriedade != null && propriedade.getWriteMethod() != null) {
				Method escrita = propriedade.getWriteMethod();
				Object valor = converter(filho, escrita.getParameterTypes()[0], escrita.getGenericParameterTypes()[0]);
				// A null value leaves the property at its default instead of setting it to null.
				if (valor != null) {
					escrita.invoke(objeto, valor);
				}
			}
		}
		return objeto;
	}

	private Object converter(Element elemento, Class<?> tipo, Type generico) throws Exception {
		// Containers are handled before text because getTextContent would merge the text of all
		// children.
		if (tipo.isArray()) {
			return preencherArray(elemento, tipo.getComponentType());
		}
		if (List.class.isAssignableFrom(tipo)) {
			// List properties must declare their item type, e.g. List<Teste>. The cast fails for a
			// raw List.
			Class<?> item = (Class<?>) ((ParameterizedType) generico).getActualTypeArguments()[0];
			List<Object> lista = new ArrayList<Object>();
			for (Element filho : filhos(elemento)) {
				lista.add(converter(filho, item, item));
			}
			return lista;
		}
		if (Map.class.isAssignableFrom(tipo)) {
			Map<String, Object> mapa = new LinkedHashMap<String, Object>();
			for (Element filho : filhos(elemento)) {
				// Each entry holds the child's trimmed text, with nested elements flattened into
				// it. A repeated tag keeps its first position but takes the last value.
				mapa.put(filho.getTagName(), StringUtils.trimToNull(filho.getTextContent()));
			}
			return mapa;
		}
		String texto = StringUtils.trimToNull(elemento.getTextContent());
		Class<?> caixa = caixa(tipo);
		// String is tested before nested children, so a String property with child elements gets
		// their concatenated text.
		if (caixa == String.class) {
			return texto;
		}
		// An element with children, or an empty element of a bean type, becomes a new instance
		// rather than null.
		if (!filhos(elemento).isEmpty() || (texto == null && !simples(caixa))) {
			return preencher(elemento, tipo);
		}
		// Empty text for a number, Boolean or Date yields null, so the setter is skipped.
		if (texto == null) {
			return null;
		}
		if (caixa == Long.class) {
			// Non-integer or out-of-range text throws NumberFormatException. Examples are "1.5",
			// or "99999999999" for Integer.
			return Long.valueOf(texto);
		}
		if (caixa == Integer.class) {
			return Integer.valueOf(texto);
		}
		if (caixa == Short.class) {
			return Short.valueOf(texto);
		}
		if (caixa == Double.class) {
			return Double.valueOf(texto);
		}
		if (caixa == Boolean.class) {
			// "true" or "S" in any case, or exactly "1", are true. Any other text is false, never
			// null.
			return Boolean.valueOf("true".equalsIgnoreCase(texto) || "S".equalsIgnoreCase(texto) || "1".equals(texto));
		}
		if (caixa == BigDecimal.class) {
			return new BigDecimal(texto);
		}
		if (caixa == BigInteger.class) {
			return new BigInteger(texto);
		}
		if (caixa == Date.class) {
			return data(texto);
		}
		// Text for any other type, such as an enum or Character, ends here.
		throw new IllegalArgumentException("Tipo nao suportado: " + tipo.getName());
	}

	private Date data(String texto) throws ParseException {
		for (String formato : FORMATOS_DATA) {
			// Only the first pattern with the same length is tried. With lenient parsing off, an
			// impossible day or month throws instead of rolling over.
			if (formato.length() == texto.length()) {
				SimpleDateFormat sdf = new SimpleDateFormat(formato);
				sdf.setLenient(false);
				return sdf.parse(texto);
			}
		}
		// Any other length fails here. For example, "9:05" has 4 characters.
		throw new ParseException("Data invalida: " + texto, 0);
	}

	/**
	 * A data no formato que o leitor aceita: sem a hora quando e meia-noite, so a hora quando nao tem
	 * dia (01/01/1970, como le "HH:mm"), e com os segundos quando os tem.
	 */
	private String data(Date data) {
		// Uses the default time zone, the same one the parser uses, so a written value reads back
		// to the same wall-clock time without its milliseconds.
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data);
		int segundos = calendario.get(Calendar.HOUR_OF_DAY) * 3600 + calendario.get(Calendar.MINUTE) * 60
				+ calendario.get(Calendar.SECOND);
		// This is the day that "HH:mm" parses to.
		boolean semDia = calendario.get(Calendar.YEAR) == 1970 && calendario.get(Calendar.DAY_OF_YEAR) == 1;
		// 00:00:00 gives "dd/MM/yyyy", 14:30:00 gives "dd/MM/yyyy HH:mm" and 14:30:15 gives the
		// full pattern. A time on the "HH:mm" day is written as "HH:mm", which drops its seconds.
		// Midnight is tested first, so midnight on that day is written with the date.
		String formato = segundos == 0 ? FORMATOS_DATA[2] : semDia ? FORMATOS_DATA[3]
				: segundos % 60 == 0 ? FORMATOS_DATA[1] : FORMATOS_DATA[0];
		return new SimpleDateFormat(formato).format(data);
	}

	private void escrever(StringBuilder xml, String nome, Object valor) throws Exception {
		// A null value writes no element at all, so the reader leaves the property at its default.
		if (valor == null) {
			return;
		}
		xml.append("<").append(nome).append(">");
		if (valor.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(valor); i++) {
				// Items are always named "item". The reader ignores item names, so this
				// round-trips.
				escrever(xml, "item", Array.get(valor, i));
			}
		} else if (valor instanceof Collection) {
			for (Object item : (Collection<?>) valor) {
				escrever(xml, "item", item);
			}
		} else if (valor instanceof Date) {
			// Date is tested before simples, which also accepts Date, so dates use the reader's
			// formats instead of Date.toString.
			xml.append(data((Date) valor));
		} else if (simples(valor.getClass())) {
			// Escaped so that &, < and quotes in the text cannot break the XML.
			xml.append(StringEscapeUtils.escapeXml(String.valueOf(valor)));
		} else {
			for (PropertyDescriptor propriedade : propriedades(valor.getClass())) {
				Method leitura = leitura(valor.getClass(), propriedade.getName());
				if (leitura != null) {
					escrever(xml, propriedade.getName(), leitura.invoke(valor));
				}
			}
		}
		xml.append("</").append(nome).append(">");
	}

	private boolean simples(Class<?> tipo) {
		// These types are written as text. An empty element of any other type reads back as a new
		// object.
		return tipo == String.class || Number.class.isAssignableFrom(tipo) || tipo == Boolean.class || tipo == Date.class;
	}

	private Class<?> caixa(Class<?> tipo) {
		if (!tipo.isPrimitive()) {
			return tipo;
		}
		// boolean, int, long and short map to their wrappers; every other primitive maps to
		// Double.
		return tipo == boolean.class ? Boolean.class : tipo == int.class ? Integer.class : tipo == long.class ? Long.class
				: tipo == short.class ? Short.class : Double.class;
	}

	private PropertyDescriptor[] propriedades(Class<?> tipo) throws Exception {
		// Stopping at Object leaves out getClass, so no "class" element is written or read.
		BeanInfo info = Introspector.getBeanInfo(tipo, Object.class);
		return info.getPropertyDescriptors();
	}

	private PropertyDescriptor propriedade(Class<?> tipo, String nome) throws Exception {
		for (PropertyDescriptor propriedade : propriedades(tipo)) {
			if (propriedade.getName().equals(nome)) {
				return propriedade;
			}
		}
		return null;
	}

	/**
	 * O getter da propriedade, aceitando "is" tambem para Boolean.
	 */
	private Method leitura(Class<?> tipo, String nome) throws Exception {
		PropertyDescriptor propriedade = propriedade(tipo, nome);
		if (propriedade != null && propriedade.getReadMethod() != null) {
			return propriedade.getReadMethod();
		}
		try {
			// Introspector only accepts "is" getters for primitive boolean, so an isX getter
			// returning Boolean is looked up by hand.
			return tipo.getMethod("is" + StringUtils.capitalize(nome));
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
