package br.com.prinevex.portal;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.integration.dto.Usuario;

/**
 * A aplicacao como o web.xml a monta: os listeners iniciados uma vez, e cada URL passando pelos
 * filtros ate o servlet que o web.xml mapeia para ela, uma instancia por servlet, como no container.
 */
public final class AplicacaoWeb {

	/**
	 * This path is relative to the working directory, so the tests must run from the directory
	 * that contains 002_portal.
	 */
	public static final String WEBAPP = "002_portal/src/main/webapp";

	/**
	 * The context and the parsed web.xml are static, so listeners run once per JVM. Servlets are
	 * kept per instance.
	 */
	private static MockServletContext contexto;
	private static Document webXml;

	private final Map<String, Servlet> servlets = new HashMap<String, Servlet>();

	public AplicacaoWeb() throws Exception {
		iniciar();
	}

	/**
	 * This is synchronized and guarded by the null check so concurrent instances start the
	 * listeners only once. contexto is set before the listeners run, so a listener that throws is
	 * not run again by a later instance.
	 */
	private static synchronized void iniciar() throws Exception {
		if (contexto != null) {
			return;
		}
		webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(WEBAPP, "WEB-INF/web.xml"));
		contexto = new MockServletContext(WEBAPP, new FileSystemResourceLoader());
		contexto.setContextPath("/PrinevexPortalWeb");
		for (Element listener : elementos(webXml.getDocumentElement(), "listener")) {
			ServletContextListener instancia = (ServletContextListener) Class.forName(texto(listener, "listener-class")).newInstance();
			instancia.contextInitialized(new ServletContextEvent(contexto));
		}
	}

	public MockHttpServletRequest requisicao(String url) {
		// Every request is a POST. The servlet path is the bare URL, which executar uses to find
		// the servlet.
		MockHttpServletRequest req = new MockHttpServletRequest(contexto, "POST", "/PrinevexPortalWeb" + url);
		req.setContextPath("/PrinevexPortalWeb");
		req.setServletPath(url);
		return req;
	}

	/**
	 * Requisicao de um usuario logado, na pagina do seu perfil.
	 */
	public MockHttpServletRequest requisicao(String url, HttpSession sessao, String perfil, String pagina) {
		MockHttpServletRequest req = requisicao(url);
		req.setSession(sessao);
		// The page name is the corporate prefix followed by the profile, as in
		// "PrinevexPortal_Corporativo/RepresentanteTecnico".
		req.setParameter("pagename", "PrinevexPortal_Corporativo/" + perfil);
		req.setParameter("page", pagina);
		return req;
	}

	/**
	 * Requisicao da acao de um usuario logado, na pagina do seu perfil, com os parametros dados aos
	 * pares (nome, valor, ...).
	 */
	public MockHttpServletRequest acao(String url, HttpSession sessao, String perfil, String pagina, String acao, String... parametros) {
		return parametros(requisicao(url, sessao, perfil, pagina), acao, parametros);
	}

	/**
	 * Requisicao da acao sem a pagina (como a dos formularios JSON), na sessao dada, com os parametros
	 * dados aos pares (nome, valor, ...).
	 */
	public MockHttpServletRequest acaoSemPagina(String url, HttpSession sessao, String acao, String... parametros) {
		MockHttpServletRequest req = requisicao(url);
		req.setSession(sessao);
		return parametros(req, acao, parametros);
	}

	private static MockHttpServletRequest parametros(MockHttpServletRequest req, String acao, String... parametros) {
		req.setParameter("acao", acao);
		// Parameters come in name and value pairs. An odd count throws
		// ArrayIndexOutOfBoundsException when reading the last name.
		for (int i = 0; i < parametros.length; i += 2) {
			req.setParameter(parametros[i], parametros[i + 1]);
		}
		return req;
	}

	/**
	 * Entra no portal pelo login, com um usuario das respostas do middleware; devolve a sessao.
	 */
	public HttpSession login(String usuario, String tipoUsuario) throws Exception {
		// With a null session, the login request creates its own session. getSession afterwards
		// returns the session the login filled in.
		MockHttpServletRequest req = acaoSemPagina("/LoginUsuarioServletHelper", null, "1", "usuario", usuario, "login", usuario, "senha", "senha",
				"tipoUsuario", tipoUsuario);
		executar(req);
		return req.getSession();
	}

	/**
	 * Entra no portal e passa o usuario ao codigo de cliente dado: o middleware responde pelo codigo,
	 * e a alguns deles com erro.
	 */
	public HttpSession login(String usuario, String tipoUsuario, long codigoCliente) throws Exception {
		HttpSession sessao = login(usuario, tipoUsuario);
		// This changes the user object stored in the session, so every later request in this
		// session sends the new code.
		usuario(sessao).setCodigoCliente(codigoCliente);
		return sessao;
	}

	/**
	 * O usuario logado na sessao, para lhe trocar o codigo de cliente ou o id que o middleware recebe.
	 */
	public static Usuario usuario(HttpSession sessao) {
		return (Usuario) sessao.getAttribute("PrinevexUser");
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> lista(MockHttpServletRequest req, String atributo) {
		// The cast is unchecked. A wrong T fails only where an element is used.
		return (List<T>) req.getAttribute(atributo);
	}

	/**
	 * O valor, pela expressao XPath, do XML que a ultima chamada do servico levou ao middleware no
	 * parametro dado.
	 */
	public static String enviadoNoXml(String servico, int parametro, String expressao) throws Exception {
		// parametro is a zero-based index into the arguments of the last call to that service, and
		// that argument must be an XML String.
		String xml = (String) MiddlewareServicesLocator.getParametros(servico)[parametro];
		return XPathFactory.newInstance().newXPath().evaluate(expressao, new InputSource(new StringReader(xml)));
	}

	public MockHttpServletResponse executar(MockHttpServletRequest req) throws Exception {
		MockHttpServletResponse resp = new MockHttpServletResponse();
		List<Filter> filtros = new ArrayList<Filter>();
		// Filters are created and initialized on every call, in the order of their filter
		// elements. Every filter runs whatever its filter-mapping says.
		for (Element filtro : elementos(webXml.getDocumentElement(), "filter")) {
			Filter instancia = (Filter) Class.forName(texto(filtro, "filter-class")).newInstance();
			instancia.init(new MockFilterConfig(contexto, texto(filtro, "filter-name")));
			filtros.add(instancia);
		}
		new MockFilterChain(servlet(req.getServletPath()), filtros.toArray(new Filter[filtros.size()])).doFilter(req, resp);
		return resp;
	}

	/**
	 * O servlet que o web.xml mapeia para a URL: a mesma instancia que atende as requisicoes.
	 */
	public Servlet servlet(String url) throws Exception {
		String nome = null;
		// Only an exact url-pattern match counts, and the last match wins. With no match, nome
		// stays null and the exception below is thrown.
		for (Element mapeamento : elementos(webXml.getDocumentElement(), "servlet-mapping")) {
			if (url.equals(texto(mapeamento, "url-pattern"))) {
				nome = texto(mapeamento, "servlet-name");
			}
		}
		if (!servlets.containsKey(nome)) {
			for (Element servlet : elementos(webXml.getDocumentElement(), "servlet")) {
				if (texto(servlet, "servlet-name").equals(nome)) {
					Servlet instancia = (Servlet) Class.forName(texto(servlet, "servlet-class")).newInstance();
					// The config gets only the servlet name. The servlet's init-param values are
					// not passed on.
					instancia.init(new MockServletConfig(contexto, nome));
					servlets.put(nome, instancia);
				}
			}
		}
		if (servlets.get(nome) == null) {
			throw new IllegalArgumentException("Nenhum servlet mapeado para " + url);
		}
		return servlets.get(nome);
	}

	/**
	 * Poe o DAO no campo do servlet que atende a URL. So para o que o middleware de teste nao responde:
	 * excecoes que os delegates nunca lancam, ou respostas diferentes do mesmo servico numa requisicao.
	 */
	public void trocarDAO(String url, String campo, Object dao) throws Exception {
		Servlet servlet = servlet(url);
		// getDeclaredField looks only in the servlet's own class, not in its superclasses. The
		// replacement stays for every later request to this instance.
		Field campoDAO = servlet.getClass().getDeclaredField(campo);
		campoDAO.setAccessible(true);
		campoDAO.set(servlet, dao);
	}

	private static List<Element> elementos(Element pai, String tag) {
		List<Element> elementos = new ArrayList<Element>();
		// getElementsByTagName searches all descendants, not only direct children.
		NodeList nos = pai.getElementsByTagName(tag);
		for (int i = 0; i < nos.getLength(); i++) {
			elementos.add((Element) nos.item(i));
		}
		return elementos;
	}

	private static String texto(Element elemento, String tag) {
		// This takes the first matching descendant, trimmed. A missing tag throws
		// NullPointerException.
		return elemento.getElementsByTagName(tag).item(0).getTextContent().trim();
	}
}
