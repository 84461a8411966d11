package br.com.prinevex.portal.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.servlet.http.HttpSession;

import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Usuario;

/**
 * O representante tecnico dos testes de estoque e remessa: o do login (codigo 3001) ou, com outro
 * codigo, aquele a quem o middleware responde com erro (3999).
 */
final class RepresentanteTecnico {

	static final long SEM_ESTOQUE = 3999L;

	private RepresentanteTecnico() {
	}

	static HttpSession entrar(AplicacaoWeb aplicacao, long codigo) throws Exception {
		HttpSession sessao = aplicacao.login("representante", "RT");
		((Usuario) sessao.getAttribute("PrinevexUser")).setCodigoCliente(codigo);
		return sessao;
	}

	/**
	 * Requisicao da pagina do representante ao servlet, com a acao e os parametros (nome, valor, ...).
	 */
	static MockHttpServletRequest requisicao(AplicacaoWeb aplicacao, HttpSession sessao, Class<?> servlet, String pagina, String acao,
			String... parametros) {
		MockHttpServletRequest req = aplicacao.requisicao("/" + servlet.getSimpleName(), sessao, "RepresentanteTecnico", pagina);
		req.setParameter("acao", acao);
		for (int i = 0; i < parametros.length; i += 2) {
			req.setParameter(parametros[i], parametros[i + 1]);
		}
		return req;
	}

	/**
	 * Poe o DAO no campo do servlet que o web.xml mapeia, para ver o que o servlet lhe entrega.
	 */
	static void trocarDAO(AplicacaoWeb aplicacao, Class<?> servlet, String campo, Object dao) throws Exception {
		Method instancia = AplicacaoWeb.class.getDeclaredMethod("servlet", String.class);
		instancia.setAccessible(true);
		Field campoDAO = servlet.getDeclaredField(campo);
		campoDAO.setAccessible(true);
		campoDAO.set(instancia.invoke(aplicacao, "/" + servlet.getSimpleName()), dao);
	}
}
